/*
 * Captures a widget's position, scale setting and anchor when built, along with a sprite and two
 * frame counts, so that restore can later put back the anchor, position and scale taken at that
 * moment.
 */
package unnamed;

class WidgetSnapshot {
   protected ScalableWidget widget;
   
   protected float startX;
   protected float startY;
   protected float scale;
   
   protected float offsetX;
   protected float offsetY;
   
   protected int frames;
   protected int duration;
   
   protected ResourceLocation sprite;
   protected Anchor anchor;
   
   final InteractiveScreen screen;
   
   public WidgetSnapshot(InteractiveScreen screen, ScalableWidget widget, ResourceLocation sprite, int duration, int frames) {
      this.screen = screen;
      this.widget = widget;
      this.startX = widget.getX();
      this.startY = widget.getY();
      // Both offsets are the widget's scaleX and scaleY multiplied by the scale setting as read
      // now. For example, 40 × 1.5 gives 60.
      this.offsetX = widget.scaleX * (Float) widget.scaleSetting.getValue();
      this.offsetY = widget.scaleY * (Float) widget.scaleSetting.getValue();
      this.duration = duration;
      this.frames = frames;
      this.sprite = sprite;
      this.scale = (Float) widget.scaleSetting.getValue();
      this.anchor = widget.getAnchor();
   }

   /** Puts the widget back where it was, at its scale then. */
   public void restore() {
      this.widget.setAnchor(this.anchor);
      this.widget.setOffset(this.startX, this.startY);
      this.widget.scaleSetting.setValue(this.scale);
   }
}
