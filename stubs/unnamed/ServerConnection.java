// Stand-in for the game engine's entry of a server (the one the game is connected to, or one on the
// multiplayer screen): its address and name, and what its last ping told.
package unnamed;

public class ServerConnection {
    public final String host;
    public final String name;
    public final int port;
    public long ping;
    public String motd;
    public String playerList;

    public ServerConnection(String host, String name, int port) {
        this.host = host;
        this.name = name;
        this.port = port;
    }
}
