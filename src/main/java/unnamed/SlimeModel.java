/*
 * Builds a cube body with nine thin upright segments on a three-by-three grid, and animates the
 * segments by pulsing their depth scale over time. render updates the animation, lifts the model
 * by 0.6 and draws the body, then the segments.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class SlimeModel extends ModelBase {
  ModelRenderer body;
  ModelRenderer[] segments = new ModelRenderer[9];

  public SlimeModel() {
    int yOffset = 16;
    this.body = new ModelRenderer(this, 0, 0);
    this.body.addBox(-8.0F, -8.0F, -8.0F, 16, 16, 16);
    this.body.rotationPointY += (24 - yOffset);
    // The fixed seed gives each segment the same height, 8 to 14, every time a model is built.
    Random rand = new Random(1660L);

    for (int index = 0; index < this.segments.length; ++index) {
      this.segments[index] = new ModelRenderer(this, 0, 0);
      // Odd rows shift by half a step. For example, index 4 gives ((1 - 0.5 + 0.25) - 1) * 5 =
      // -1.25.
      float offsetX = ((index % 3 - index / 3 % 2 * 0.5F + 0.25F) / 2.0F * 2.0F - 1.0F) * 5.0F;
      float offsetZ = ((index / 3) / 2.0F * 2.0F - 1.0F) * 5.0F;
      int sizeY = rand.nextInt(7) + 8;
      this.segments[index].addBox(-1.0F, 0.0F, -1.0F, 2, sizeY, 2);
      this.segments[index].rotationPointX = offsetX;
      this.segments[index].rotationPointZ = offsetZ;
      this.segments[index].rotationPointY = 31 - yOffset;
    }
  }

  @Override
  public void setRotationAngles(float float1, float float2, float time, float float4, float float5, float scale,
      Entity3 entity) {
    for (int seg = 0; seg < this.segments.length; ++seg) {
      // scaleZ swings between 0.2 and 0.6, and each segment's phase is offset by its index.
      this.segments[seg].scaleZ = 0.2F * MathHelper.sin(time * 0.3F + seg) + 0.4F;
    }
  }

  @Override
  public void render(Entity3 entity, float float1, float float2, float time, float float4, float float5, float scale) {
    this.setRotationAngles(float1, float2, time, float4, float5, scale, entity);

    GL11.glPushMatrix();
    GL11.glTranslatef(0.0F, 0.6F, 0.0F);
    this.body.render(scale);

    for (ModelRenderer seg : this.segments) {
      seg.render(scale);
    }
    GL11.glPopMatrix();
  }

}
