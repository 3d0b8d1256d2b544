// Stand-in for the game engine's server pinger. It asks a server for its status the old way: it
// sends 0xFE 0x01, the server answers 0xFF, a length (a short) and that many UTF-16 characters,
// "\u00a71", protocol, version, description, players online and the most players, each after a NUL.
// It fills the server's entry with the description, the players and the time that the answer took.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class StatusPinger {
    public void ping(ServerConnection server) throws IOException {
        InetAddress address = InetAddress.getByName(server.host);
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, server.port), 3000);
            socket.setSoTimeout(3000);
            socket.getOutputStream().write(new byte[] {(byte) 0xFE, 1});
            DataInputStream in = new DataInputStream(socket.getInputStream());
            if (in.readUnsignedByte() != 0xFF) {
                throw new IOException("not a status answer");
            }
            char[] text = new char[in.readShort()];
            for (int i = 0; i < text.length; i++) {
                text[i] = in.readChar();
            }
            String[] parts = new String(text).split("\u0000");
            if (parts.length != 6 || !parts[0].equals("\u00a71")) {
                throw new IOException("not a status answer");
            }
            server.ping = System.currentTimeMillis() - start;
            server.motd = parts[3];
            server.playerList = parts[4] + "/" + parts[5];
        }
    }
}
