package unnamed;

public class AnchorUtil {
    public static Bounds getBounds(Anchor anchor) {
        return Bounds.valueOf(anchor.name().substring(0, anchor.name().indexOf('_')));
    }
}
