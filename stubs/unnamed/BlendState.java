// Stand-in for the game engine's GL blend state helper.
package unnamed;

import org.lwjgl.opengl.GL14;

public class BlendState {
    public static void setBlendFunc(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(srcColor, dstColor, srcAlpha, dstAlpha);
    }

    // The stand-in game draws straight to the window, without framebuffer objects.
    public static boolean isFboEnabled() {
        return false;
    }
}
