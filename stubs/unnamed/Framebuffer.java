// Stand-in for the game engine's framebuffer object. The stand-in game draws straight to the window
// (BlendState.isFboEnabled() is false), so binding, clearing and drawing it leave the window as it is.
package unnamed;

public class Framebuffer {
    public Framebuffer(int width, int height, boolean depth) {
    }

    public void setFramebufferFilter(int filter) {
    }

    public void framebufferClear() {
    }

    public void bindFramebuffer(boolean viewport) {
    }

    public void unbindFramebuffer() {
    }

    public void framebufferRender(int width, int height) {
    }
}
