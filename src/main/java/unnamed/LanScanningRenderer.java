/*
 * Draws a non-interactive list entry: a localized scanning message with a three-dot animation
 * beneath it. Both lines are centred across the scaled screen width rather than within the entry's
 * x and width.
 */
package unnamed;

public class LanScanningRenderer implements EntryRenderer {

    private final GameClient minecraft;

    public LanScanningRenderer() {
        minecraft = GameClient.getInstance();
    }

    @Override
    public void render(int index, int x, int y, int width, int height,
                       Tessellator tessellator, int mouseX, int mouseY, boolean selected) {

        // Centres the title vertically on the entry; the animation line is drawn one font height
        // below it.
        int top = y + height / 2 - minecraft.fontRenderer.fontHeight / 2;

        // "scanning for lan server" entry title
        minecraft.fontRenderer.drawString(
                LocalizedText.translate("lanServer.scanning"),
                minecraft.scaledResolution.getWidth() / 2 -
                        minecraft.fontRenderer.getStringWidth(
                                LocalizedText.translate("lanServer.scanning")) / 2,
                top, 16777215);

        // progress bar
        String s;
        // Each phase lasts 300 time units, and cases 1 and 3 share a frame, so the big O moves
        // left, middle, right, middle; e.g. time 1000 gives 1000 / 300 = 3, phase 3, "o O o".
        switch ((int)(GameClient.getTime() / 300L % 4L)) {
            case 0: default:
                s = "O o o";
                break;
            case 1:
            case 3:
                s = "o O o";
                break;
            case 2:
                s = "o o O";
        }

        minecraft.fontRenderer.drawString(s, minecraft.scaledResolution.getWidth() / 2 -
                minecraft.fontRenderer.getStringWidth(s) / 2,
                top + minecraft.fontRenderer.fontHeight, 8421504);
    }

    @Override
    public boolean isMouseOver(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        return false;
    }

    @Override
    public void mouseReleased(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {}
}
