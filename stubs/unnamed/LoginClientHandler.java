// Stand-in for the game engine's handler of the login packets that the server sends.
package unnamed;

public interface LoginClientHandler extends ExtendedPacketVisitor {
    void handleKeyExchange(KeyExchangePacket packet);
}
