// Stand-in for the game engine's AI target task as entity filters see it: whether a living entity is a
// target that its owner may take. It keeps only its owner: any other living entity is suitable.
package unnamed;

public class ChunkFilter {
    private final ChunkCache owner;

    public ChunkFilter(ChunkCache owner) {
        this.owner = owner;
    }

    public boolean test(ChunkCache target, boolean checkSight) {
        return target != this.owner;
    }
}
