/*
 * Places a scalable on-screen element relative to an anchor and manages its event subscriptions. A
 * Float scale setting feeds renderAtOffset, which scales the OpenGL matrix and then translates it
 * to an anchor-derived position plus a per-widget offset. computeBounds repeats the same anchor
 * arithmetic to report that position without drawing. Consumers stored by registerListener reach
 * the game's event bus only when setActive or setVisible turns the pressed flag on, and are
 * unsubscribed when it turns off, so they must be stored before activation to take effect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

public class ScalableWidget implements Module {

    protected GameClient gameClient;
    private boolean hovered = false;
    private boolean holdable = false;
    private String text;
    /**
     * True exactly while the stored consumers are subscribed to the event bus; setActive,
     * setVisible and setHoldable are the only writers.
     */
    private boolean pressed = false;
    /**
     * Copied from pressed at the end of setActive; setVisible compares against it but does not
     * update it.
     */
    public boolean active = false;

    private Anchor anchor;
    public Anchor defaultAnchor;

    /**
     * Extra offset added after the anchor position; setSize also records it in defaultX/defaultY,
     * setOffset does not.
     */
    private float x = 0;
    public float defaultX = 0;
    private float y = 0;
    public float defaultY = 0;
    private boolean hoverable = true;
    public boolean defaultHoverable = true;
    /**
     * The element's extent, used as the offset that pulls right, bottom and centred anchors back
     * inside the screen.
     */
    public float scaleX = 0;
    public float scaleY = 0;
    public boolean interactive = true;
    private List children;
    private List listeners;
    public BooleanSetting scaleSetting;

    /**
     * Keyed by event class, so each class holds one consumer and a second registration for the
     * same class replaces the first.
     */
    private Map listenerMap;

    private ElementType type;
    private ResourceLocation texture;
    private float textureWidth;
    private float textureHeight;
    private float textScale;
    private String textValue;

    public ScalableWidget(String text) {
        this.text = text;
        this.listenerMap = new HashMap();
        this.gameClient = GameClient.getInstance();

        this.children = new ArrayList();
        this.listeners = new ArrayList();

        // Scale setting
        this.scaleSetting = new BooleanSetting(this, "Scale").setDefaultValue(1.0F).setRange(0.5F, 1.5F);
    }

    protected <T> void registerListener(Class<T> c, Consumer<T> consumer) {
        // Only stores the pair; a widget that is already active does not subscribe this consumer
        // until it is deactivated and activated again.
        this.listenerMap.put(c, consumer);
    }

    protected void registerAllListeners() {
        Set<Map.Entry> es = this.listenerMap.entrySet();
        for (Map.Entry e : es) {
            Game
                    .getInstance()
                    .getEventBus()
                    .subscribe((Class) e.getKey(), (Consumer) e.getValue());
        }
    }

    protected void unregisterAllListeners() {
        Set<Map.Entry> es = this.listenerMap.entrySet();
        for (Map.Entry e : es) {
            Game.getInstance().getEventBus().unsubscribe((Class) e.getKey(), (Consumer) e.getValue());
        }
    }

    public void setVisible(boolean b) {
        // The refresh is requested before the listener state changes, and only when the requested
        // state differs from active.
        if (b != this.active) {
            this.gameClient.refresh();
        }
        if (b) {
            if (!this.pressed) {
                this.pressed = true;
                this.registerAllListeners();
            }
        } else {
            if (this.pressed) {
                this.pressed = false;
                this.unregisterAllListeners();
            }
        }
    }

    public void setActive(boolean b) {
        if (b) {
            if (!this.pressed) {
                this.pressed = true;
                this.registerAllListeners();
            }
        } else {
            if (this.pressed) {
                this.pressed = false;
                this.unregisterAllListeners();
            }
        }
        // Keeps active equal to pressed, so a repeated setActive(true) neither resubscribes nor
        // changes active.
        this.active = this.pressed;
    }

    public void setOffset(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float x, float y) {
        this.x = x;
        this.y = y;
        this.defaultX = x;
        this.defaultY = y;
    }

    public void setRenderOffset(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
    }

    public boolean isHovered() {
        return this.hovered;
    }

    public void setHovered(boolean b) {
        this.hovered = b;
    }

    public boolean isHoldable() {
        return this.holdable;
    }

    public void setHoldable(boolean b) {
        this.holdable = b;
        // Turning holding off while pressed goes through setVisible(false), which unsubscribes
        // every stored consumer.
        if (!b && this.isPressed()) {
            this.setVisible(false);
        }
    }

    public boolean isPressed() {
        return this.pressed;
    }

    public String getText() {
        return this.text;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public List getChildren() {
        return this.children;
    }

    public List getListeners() {
        return this.listeners;
    }

    public void renderAt(MapScaler scaler) {
        this.renderAtOffset(scaler, this.scaleX, this.scaleY);
    }

    /**
     * The anchor must be set first, because a switch on a null enum throws NullPointerException.
     * The scale and the two translations stay on the current OpenGL matrix for whatever is drawn
     * next.
     */
    public void renderAtOffset(MapScaler scaler, float offsetX, float offsetY) {
        float x = 0.0F;
        float y = 0.0F;
        GL11.glScalef(
                (Float) this.scaleSetting.getValue(),
                (Float) this.scaleSetting.getValue(),
                (Float) this.scaleSetting.getValue()
        );

        // Offsets are scaled to screen units so the anchor arithmetic below works in unscaled
        // screen space.
        offsetX *= (Float) this.scaleSetting.getValue();
        offsetY *= (Float) this.scaleSetting.getValue();

        // Where the literal 2 appears it keeps that margin from the screen edge; the default
        // branch leaves the position at 0,0.
        switch (this.anchor) {
            case LEFT_TOP:
                x = 2;
                y = 2;
                break;
            case LEFT_BOTTOM:
                x = 2;
                y = scaler.getHeight() - offsetY - 2;
                break;
            case LEFT_MIDDLE:
                x = 2;
                y = scaler.getHeight() / 2.0F - offsetY / 2.0F;
                break;
            case MIDDLE_TOP:
                x = scaler.getWidth() / 2.0F - offsetX / 2.0F;
                y = 2;
                break;
            case MIDDLE_MIDDLE:
                x = scaler.getWidth() / 2.0F - offsetX / 2.0F;
                y = scaler.getHeight() / 2.0F - offsetY / 2.0F;
                break;
            case MIDDLE_BOTTOM_LEFT:
                x = scaler.getWidth() / 2.0F - offsetX;
                y = scaler.getHeight() - offsetY - 2;
                break;
            case MIDDLE_BOTTOM_RIGHT:
                x = scaler.getWidth() / 2.0F;
                y = scaler.getHeight() - offsetY - 2;
                break;
            case RIGHT_TOP:
                x = scaler.getWidth() - offsetX - 2;
                y = 2;
                break;
            case RIGHT_MIDDLE:
                x = scaler.getWidth() - offsetX;
                y = scaler.getHeight() / 2.0F - offsetY / 2.0F;
                break;
            case RIGHT_BOTTOM:
                x = scaler.getWidth() - offsetX;
                y = scaler.getHeight() - offsetY;
                break;
            default:
                break;
        }

        // Dividing by the scale undoes the glScalef above, so the element lands at the computed
        // screen position. Example: width 400, scale 0.5, scaleX 100, RIGHT_TOP gives offsetX 50,
        // x = 400 - 50 - 2 = 348, translated by 696 scaled units, which is 348 on screen.
        GL11.glTranslatef(x / (Float) this.scaleSetting.getValue(),
                y / (Float) this.scaleSetting.getValue(), 0.0f);
        // The widget's own offset goes through the same division, so it is also measured in screen
        // units.
        GL11.glTranslatef(this.x / (Float) this.scaleSetting.getValue(),
                this.y / (Float) this.scaleSetting.getValue(), 0.0f);
    }

    /**
     * Mirrors the anchor logic of renderAtOffset using scaleX and scaleY, and returns the position
     * in scaled units, the same total that renderAtOffset translates to. With the example above
     * and this.x 10, offset true gives (348 + 10) / 0.5 = 716; offset false ignores the widget
     * offset.
     */
    public float[] computeBounds(MapScaler scaler, boolean offset) {
        float x = 0.0F;
        float y = 0.0F;

        float offsetX = this.scaleX * (Float) this.scaleSetting.getValue();
        float offsetY = this.scaleY * (Float) this.scaleSetting.getValue();

        switch (this.anchor) {
            case LEFT_TOP:
                x = 2;
                y = 2;
                break;
            case LEFT_BOTTOM:
                x = 2;
                y = scaler.getHeight() - offsetY - 2;
                break;
            case LEFT_MIDDLE:
                x = 2;
                y = scaler.getHeight() / 2.0F - offsetY / 2.0F;
                break;
            case MIDDLE_TOP:
                x = scaler.getWidth() / 2.0F - offsetX / 2.0F;
                y = 2;
                break;
            case MIDDLE_MIDDLE:
                x = scaler.getWidth() / 2.0F - offsetX / 2.0F;
                y = scaler.getHeight() / 2.0F - offsetY / 2.0F;
                break;
            case MIDDLE_BOTTOM_LEFT:
                x = scaler.getWidth() / 2.0F - offsetX;
                y = scaler.getHeight() - offsetY - 2;
                break;
            case MIDDLE_BOTTOM_RIGHT:
                x = scaler.getWidth() / 2.0F;
                y = scaler.getHeight() - offsetY - 2;
                break;
            case RIGHT_TOP:
                x = scaler.getWidth() - offsetX - 2;
                y = 2;
                break;
            case RIGHT_MIDDLE:
                x = scaler.getWidth() - offsetX;
                y = scaler.getHeight() / 2.0F - offsetY / 2.0F;
                break;
            case RIGHT_BOTTOM:
                x = scaler.getWidth() - offsetX;
                y = scaler.getHeight() - offsetY;
                break;
            default:
                break;
        }

        return new float[]{(x + (offset ? this.x : 0.0F)) / (Float) this.scaleSetting.getValue(),
                (y + (offset ? this.y : 0.0F)) / (Float) this.scaleSetting.getValue()};
    }

    public boolean isInteractive() {
        // Reports the flag written by setHoverable and setPressable, not the public interactive
        // field.
        return this.hoverable;
    }

    public Anchor getAnchor() {
        return this.anchor;
    }

    public void setAnchor(Anchor anchor) {
        // Refresh is asked for whenever the new anchor differs from the default, even if it equals
        // the current anchor.
        if (anchor != this.defaultAnchor) {
            this.gameClient.refresh();
        }
        this.anchor = anchor;
    }

    public void setDefaultAnchor(Anchor anchor) {
        // Sets both fields without a refresh, which makes it the way to give a widget its starting
        // anchor.
        this.anchor = anchor;
        this.defaultAnchor = anchor;
    }

    public Bounds getBounds() {
        return AnchorUtil.getBounds(this.anchor);
    }

    protected void initTexture(ResourceLocation texture, int width, int height) {
        // Switching to a texture leaves any earlier text value and scale in place; only type
        // changes which one applies.
        this.type = ElementType.RESOURCE;
        this.texture = texture;
        this.textureWidth = width;
        this.textureHeight = height;
    }

    protected void initText(String value, float scale) {
        this.type = ElementType.TEXT;
        this.textValue = value;
        this.textScale = scale;
    }

    public ElementType getElementType() {
        return this.type;
    }

    public ResourceLocation getTexture() {
        return this.texture;
    }

    public float getWidth() {
        // The texture's declared size, 0 until initTexture runs, not the layout extent in scaleX
        // and scaleY.
        return this.textureWidth;
    }

    public float getHeight() {
        return this.textureHeight;
    }

    public String getTextValue() {
        return this.textValue;
    }

    public float getTextScale() {
        return this.textScale;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    public void setHoverable(boolean hoverable) {
        // Compared against the default rather than the current value, matching setAnchor.
        if (hoverable != this.defaultHoverable) {
            this.gameClient.refresh();
        }
        this.hoverable = hoverable;
    }

    public void setPressable(boolean pressable) {
        // Sets the current and default flags together without asking for a refresh.
        this.hoverable = pressable;
        this.defaultHoverable = pressable;
    }
}
