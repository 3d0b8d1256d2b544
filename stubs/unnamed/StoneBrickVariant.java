// Stand-in for the game engine's stronghold doors: an opening or iron bars.
package unnamed;

public enum StoneBrickVariant {
    OPENING(Blocks.air), GRATES(Blocks.BARS);

    public final Block block;

    StoneBrickVariant(Block block) {
        this.block = block;
    }
}
