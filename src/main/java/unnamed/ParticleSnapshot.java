package unnamed;

class ParticleSnapshot {
   protected ScalableWidget emitter;
   
   protected float startX;
   protected float startY;
   protected float scale;
   
   protected float offsetX;
   protected float offsetY;
   
   protected int frames;
   protected int duration;
   
   protected Sprite sprite;
   protected Anchor light;
   
   final InteractiveScreen world;
   
   public ParticleSnapshot(InteractiveScreen world, ScalableWidget emitter, Sprite sprite, int duration, int frames) {
      this.world = world;
      this.emitter = emitter;
      this.startX = emitter.getX();
      this.startY = emitter.getY();
      this.offsetX = emitter.scaleX * (Float) emitter.scaleSupplier.get();
      this.offsetY = emitter.scaleY * (Float) emitter.scaleSupplier.get();
      this.duration = duration;
      this.frames = frames;
      this.sprite = sprite;
      this.scale = (Float) emitter.scaleSupplier.get();
      this.light = emitter.getLight();
   }
}
