/*
 * A button shown only while its widget is not pressed; a click opens a placement screen for
 * anchored widgets, and otherwise plays a click sound and shows the widget.
 */
package unnamed;

@Deprecated
public class PlaceWidgetButton extends ButtonWidget {

  public PlaceWidgetButton(int id, float scale, int x, int y, int width, int height) {
    super(id, scale, x, y, width, height);
  }

  @Override
  public boolean isVisible(ScalableWidget widget) {
    return !widget.isPressed();
  }

  @Override
  public void onClick(ScalableWidget widget) {
    // A widget with a null anchor, or whose text matches the fixed name ignoring case, takes the
    // sound-and-show branch instead.
    if (widget.getAnchor() != null && !widget.getText().equalsIgnoreCase("Zans Minimap")) {
      if (!widget.isPressed()) {
        GameClient.getInstance().displayScreen(new WidgetPlacementScreen(InteractiveScreen.instance, widget));
      }
    } else {
      if (!widget.isPressed()) {
        GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1.0F));
        widget.setVisible(true);
      }
    }
  }

}
