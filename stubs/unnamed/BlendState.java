// Stand-in for the game engine's GL helper: blend state and the light-map texture unit.
package unnamed;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class BlendState {
    public static final int GL_TEXTURE1 = GL13.GL_TEXTURE1;

    public static void setBlendFunc(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(srcColor, dstColor, srcAlpha, dstAlpha);
    }

    public static void glMultiTexCoord2f(int target, float s, float t) {
        GL13.glMultiTexCoord2f(target, s, t);
    }

    // The stand-in game draws straight to the window, without framebuffer objects.
    public static boolean isFboEnabled() {
        return false;
    }
}
