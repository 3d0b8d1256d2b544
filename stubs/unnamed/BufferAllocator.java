// Stand-in for the game engine's GL buffer allocation.
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;

public class BufferAllocator {
    public static FloatBuffer createFloatBuffer(int size) {
        return BufferUtils.createFloatBuffer(size);
    }
}
