package unnamed;

class WidgetSnapshot {
   protected ScalableWidget emitter;
   
   protected float startX;
   protected float startY;
   protected float scale;
   
   protected float offsetX;
   protected float offsetY;
   
   protected int frames;
   protected int duration;
   
   protected ResourceLocation sprite;
   protected Anchor light;
   
   final InteractiveScreen world;
   
   public WidgetSnapshot(InteractiveScreen world, ScalableWidget emitter, ResourceLocation sprite, int duration, int frames) {
      this.world = world;
      this.emitter = emitter;
      this.startX = emitter.getX();
      this.startY = emitter.getY();
      this.offsetX = emitter.scaleX * (Float) emitter.scaleSetting.getValue();
      this.offsetY = emitter.scaleY * (Float) emitter.scaleSetting.getValue();
      this.duration = duration;
      this.frames = frames;
      this.sprite = sprite;
      this.scale = (Float) emitter.scaleSetting.getValue();
      this.light = emitter.getAnchor();
   }

   /** Puts the widget back where it was, at its scale then. */
   public void restore() {
      this.emitter.setAnchor(this.light);
      this.emitter.setOffset(this.startX, this.startY);
      this.emitter.scaleSetting.setValue(this.scale);
   }
}
