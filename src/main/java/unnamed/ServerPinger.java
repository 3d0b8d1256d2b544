/*
 * Pings the owning screen's server data through the game's pinger. If that fails, it sets ping to
 * -1 and writes a dark-red message to motd, with separate wording for an unresolvable hostname and
 * for any other error.
 */
package unnamed;

import java.net.UnknownHostException;

class ServerPinger implements Runnable {
    final ServerSelectionScreen owner;

    ServerPinger(ServerSelectionScreen screen) {
        this.owner = screen;
    }

    @Override
    public void run() {
        try {
            owner.game.getServerPinger().ping(owner.serverData);
        } catch (UnknownHostException unknownhostexception) {
            owner.serverData.ping = -1L;
            owner.serverData.motd = TextFormatting.DARK_RED + "Can\'t resolve hostname";
        } catch (Exception exception) {
            owner.serverData.ping = -1L;
            owner.serverData.motd = TextFormatting.DARK_RED + "Can\'t connect to server.";
        }
    }
}
