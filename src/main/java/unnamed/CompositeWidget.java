/*
 * Forwards input and lifecycle events to a fixed list of child widgets in list order. Press,
 * initialize, tick and typed characters reach every child; release and drag stop at the first
 * child returning true, and return false without calling any child when the last flag is false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class CompositeWidget extends Widget {

    /**
     * A copy of the constructor's list, so later changes to the passed list are not seen, but
     * getChildren hands out this list itself.
     */
    protected final List children;

    public CompositeWidget(final List list) {
        this.children = new ArrayList<>();
        this.children.addAll(list);
    }

    @Override
    public void onPress(final float width, final float height, final boolean active) {
        for (final Widget e : (List<Widget>) this.children) {
            // A press is forwarded as mouseClicked on each child, not as onPress.
            e.mouseClicked(width, height, active);
        }
    }

    @Override
    public void initialize() {
        this.children.forEach((Consumer<Widget>) Widget::initialize);
    }

    @Override
    public void tick() {
        this.children.forEach((Consumer<Widget>) Widget::tick);
    }

    @Override
    public void charTyped(final char c, final int n) {
        this.children.forEach((Consumer<Widget>) widget -> widget.charTyped(c, n));
    }

    @Override
    public boolean mouseReleased(final float x, final float y, final int n, final boolean b) {
        if (!b) {
            return false;
        }
        boolean ret = false;
        for (final Widget e : (List<Widget>) this.children) {
            if (ret) {
                break;
            }
            ret = e.mouseReleased(x, y, n, b);
        }
        return ret;
    }

    @Override
    public boolean mouseDragged(final float x, final float y, final int n, final boolean b) {
        if (!b) {
            return false;
        }
        boolean ret = false;
        for (final Widget e : (List<Widget>) this.children) {
            if (ret) {
                break;
            }
            ret = e.mouseDragged(x, y, n, b);
        }
        return ret;
    }

    public List getChildren() {
        return this.children;
    }

}
