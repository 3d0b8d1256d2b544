// Stand-in for the game engine's enderman: the block it carries (air when none) with its metadata, and
// whether it screams.
package unnamed;

public class EntityEnderman extends EntityLiving {
    public Block carriedBlock = Blocks.air;
    public int carriedData;
    public boolean screaming;

    public Block getCarriedBlock() {
        return this.carriedBlock;
    }

    public int getCarriedData() {
        return this.carriedData;
    }

    public boolean isScreaming() {
        return this.screaming;
    }
}
