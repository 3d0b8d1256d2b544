package unnamed;

public class FriendBuilder {
   private String playerId;
   private String name;
   private String status;
   private String server;
   private boolean online;
   private long offlineSince;
   private OnlineStatus onlineStatus;

   FriendBuilder() {
   }

   public FriendBuilder playerId(String playerId) {
      this.playerId = playerId;
      return this;
   }

   public FriendBuilder name(String name) {
      this.name = name;
      return this;
   }

   public FriendBuilder status(String status) {
      this.status = status;
      return this;
   }

   public FriendBuilder server(String server) {
      this.server = server;
      return this;
   }

   public FriendBuilder online(boolean online) {
      this.online = online;
      return this;
   }

   public FriendBuilder offlineSince(long offlineSince) {
      this.offlineSince = offlineSince;
      return this;
   }

   public FriendBuilder onlineStatus(OnlineStatus onlineStatus) {
      this.onlineStatus = onlineStatus;
      return this;
   }

   public Friend build() {
      return new Friend(this.playerId, this.name, this.status, this.server, this.online, this.offlineSince, this.onlineStatus);
   }

   @Override
   public String toString() {
      return "Friend.FriendBuilder(playerId=" + this.playerId + ", name=" + this.name
            + ", status=" + this.status + ", server=" + this.server + ", online="
            + this.online + ", offlineSince=" + this.offlineSince + ", onlineStatus="
            + this.onlineStatus + ")";
   }
}
