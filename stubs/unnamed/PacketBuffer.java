// Stand-in for the game engine's packet buffer under the name that most game packets use: the
// buffer is DataStream; the game makes its buffers as PacketBuffers, so that each is both.
package unnamed;

public class PacketBuffer extends DataStream {
}
