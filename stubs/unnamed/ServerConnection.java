// Stand-in for the game engine's entry of the server the game is connected to.
package unnamed;

public class ServerConnection {
    public final String host;
    public final String name;
    public final int port;

    public ServerConnection(String host, String name, int port) {
        this.host = host;
        this.name = name;
        this.port = port;
    }
}
