package unnamed;

/**
 * A friend of the player: their id and name, status text, the server they play on, whether they are
 * online, since when they have been offline and their online status. Made with builder().
 */
public class Friend {
   private final String playerId;
   private final String name;
   private final String status;
   private final String server;
   private final boolean online;
   private final long offlineSince;
   private final OnlineStatus onlineStatus;

   Friend(String playerId, String name, String status, String server, boolean online, long offlineSince, OnlineStatus onlineStatus) {
      this.playerId = playerId;
      this.name = name;
      this.status = status;
      this.server = server;
      this.online = online;
      this.offlineSince = offlineSince;
      this.onlineStatus = onlineStatus;
   }

   public static FriendBuilder builder() {
      return new FriendBuilder();
   }

   public String getPlayerId() {
      return this.playerId;
   }

   public String getName() {
      return this.name;
   }

   public String getStatus() {
      return this.status;
   }

   public String getServer() {
      return this.server;
   }

   public boolean isOnline() {
      return this.online;
   }

   public long getOfflineSince() {
      return this.offlineSince;
   }

   public OnlineStatus getOnlineStatus() {
      return this.onlineStatus;
   }
}
