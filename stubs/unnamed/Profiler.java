// Stand-in for the game engine's texture atlases: the blocks' and the items'.
package unnamed;

public class Profiler {
    public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation spriteLocation = new ResourceLocation("textures/atlas/items.png");
}
