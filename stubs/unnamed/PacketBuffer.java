// Stand-in for the game engine's packet buffer under the name that most packets use; see DataStream.
package unnamed;

public class PacketBuffer extends DataStream {
}
