package unnamed;

/**
 * A part of the client's widgets and cosmetics; a toggleable one can also be transparent.
 */
public interface WidgetElement {
}
