// Stand-in for the game engine's GL buffer allocator: direct buffers in the platform's byte order.
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;

public class BufferAllocator {
    public static FloatBuffer createFloatBuffer(int size) {
        return BufferUtils.createFloatBuffer(size);
    }
}
