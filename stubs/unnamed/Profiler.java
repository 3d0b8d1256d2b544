// Stand-in for the game engine's profiler: the sections that are open now. It also names the block and
// item texture atlases, where the renderers look them up.
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler {
    public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation spriteLocation = new ResourceLocation("textures/atlas/items.png");
    public final Deque<String> sections = new ArrayDeque<>();

    // Whether the profiler records; a crash report then tells its open sections.
    public boolean enabled;

    public String getDescription() {
        return String.join(".", (Iterable<String>) this.sections::descendingIterator);
    }

    public void startSection(String name) {
        this.sections.push(name);
    }

    public void endSection() {
        this.sections.pop();
    }
}
