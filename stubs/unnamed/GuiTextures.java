// Stand-in for the game engine's GUI texture names.
package unnamed;

public class GuiTextures {
    public static final ResourceLocation optionsBackground = new ResourceLocation("textures/gui/options_background.png");
}
