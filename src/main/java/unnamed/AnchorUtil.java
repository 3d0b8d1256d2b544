package unnamed;

public class AnchorUtil {
    public static Bounds getBounds(Anchor anchor) {
        return Bounds.valueOf(anchor.name().substring(0, anchor.name().indexOf('_')));
    }

    /**
     * The anchor of the cell under the mouse, in the screen's three by three grid whose bottom
     * middle cell is cut in two halves.
     */
    public static Anchor getAnchor(int mouseX, int mouseY, MapScaler scaler) {
        int column = Math.min(2, mouseX * 3 / scaler.getWidth());
        int row = Math.min(2, mouseY * 3 / scaler.getHeight());
        if (column == 1 && row == 2) {
            return mouseX < scaler.getWidth() / 3 + scaler.getWidth() / 6 ? Anchor.MIDDLE_BOTTOM_LEFT : Anchor.MIDDLE_BOTTOM_RIGHT;
        }
        return Anchor.valueOf(new String[] {"LEFT", "MIDDLE", "RIGHT"}[column] + "_" + new String[] {"TOP", "MIDDLE", "BOTTOM"}[row]);
    }

    /** The top left corner of the cell under the mouse. */
    public static float[] getOffsets(int mouseX, int mouseY, MapScaler scaler) {
        Anchor anchor = getAnchor(mouseX, mouseY, scaler);
        float x = anchor == Anchor.MIDDLE_BOTTOM_RIGHT ? scaler.getWidth() / 3 + scaler.getWidth() / 6 : Math.min(2, mouseX * 3 / scaler.getWidth()) * (scaler.getWidth() / 3);
        return new float[] {x, Math.min(2, mouseY * 3 / scaler.getHeight()) * (scaler.getHeight() / 3)};
    }

    /**
     * Where the widget's centre lies from the corner of the cell under the mouse when it stands at
     * its anchor's place, so that the widget is dragged by its centre.
     */
    public static float[] getWidgetOffsets(ScalableWidget widget, int mouseX, int mouseY, MapScaler scaler) {
        float scale = (Float) widget.scaleSetting.getValue();
        float[] place = widget.computeBounds(scaler, false);
        float[] cell = getOffsets(mouseX, mouseY, scaler);
        return new float[] {place[0] * scale - cell[0] + widget.scaleX * scale / 2.0F, place[1] * scale - cell[1] + widget.scaleY * scale / 2.0F};
    }
}
