// Stand-in for the game engine's game settings.
package unnamed;

public class GameSettings extends ControlInputs {
    public static final String RENDER_DISTANCE = "renderDistance";

    public int guiScale;
    public int thirdPersonView;
    public float renderDistance = 8.0F;
    public boolean advancedTooltips;
    // Touch input: a screen takes one press until it is released.
    public boolean multiSelect;
    // Set while the game hides its overlays; waypoint labels are then not drawn.
    public boolean shadowsEnabled;
    // The chat: who is shown, its opacity, whether colours are kept, and its size (0 to 1 of the range).
    public ChatVisibility chatVisibility = ChatVisibility.FULL;
    public float chatOpacity = 1.0F;
    public boolean chatColors = true;
    public float chatWidth = 1.0F;
    public float chatHeightFocused = 1.0F;
    public float chatHeightUnfocused = 0.44366196F;
    public float chatScale = 1.0F;
    public String language = LanguageMap.DEFAULT;
    public boolean forceUnicodeFont;

    public float getFloat(String option) {
        if (RENDER_DISTANCE.equals(option)) {
            return this.renderDistance;
        }
        throw new IllegalArgumentException(option);
    }

    public String getOptionText(GameOption option) {
        return LocalizedText.translate(option.key) + ": " + LocalizedText.translate(this.forceUnicodeFont ? "options.on" : "options.off");
    }

    // The stand-in game keeps its settings in memory only.
    public void save() {
    }
}
