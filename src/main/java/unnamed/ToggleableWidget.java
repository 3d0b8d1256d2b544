/*
 * A widget with geometry that also reports whether it is transparent.
 */
package unnamed;

public interface ToggleableWidget extends WidgetElement, PartGeometry {
  public boolean isTransparent();
}
