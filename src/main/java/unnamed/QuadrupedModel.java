/*
 * Builds a four-legged model from a head, a body and four limbs whose length is set by armSize,
 * poses them from the walk cycle and head angles, and draws them, a child with a full-size head
 * and a half-size body.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class QuadrupedModel extends ModelBase {
   public ModelPart head = new ModelPart(this, 0, 0);
   public ModelPart body;
   public ModelPart rightArm;
   public ModelPart leftArm;
   public ModelPart rightLeg;
   public ModelPart leftLeg;
   protected float yOffset = 8.0F;
   protected float zOffset = 4.0F;

   public QuadrupedModel(int armSize, float scale) {
      this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
      // Pivots depend on armSize so limbs hanging from y = 24 - armSize end at y = 24; with
      // armSize 6 the limbs pivot at 18, the head at 12 and the body at 11.
      this.head.setRotationPoint(0.0F, 18 - armSize, -6.0F);
      this.body = new ModelPart(this, 28, 8);
      this.body.addBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, scale);
      this.body.setRotationPoint(0.0F, 17 - armSize, 2.0F);
      this.rightArm = new ModelPart(this, 0, 16);
      this.rightArm.addBox(-2.0F, 0.0F, -2.0F, 4, armSize, 4, scale);
      // The arm pair sits at z = 7 and the leg pair at z = -5, on the head's side.
      this.rightArm.setRotationPoint(-3.0F, 24 - armSize, 7.0F);
      this.leftArm = new ModelPart(this, 0, 16);
      this.leftArm.addBox(-2.0F, 0.0F, -2.0F, 4, armSize, 4, scale);
      this.leftArm.setRotationPoint(3.0F, 24 - armSize, 7.0F);
      this.rightLeg = new ModelPart(this, 0, 16);
      this.rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, armSize, 4, scale);
      this.rightLeg.setRotationPoint(-3.0F, 24 - armSize, -5.0F);
      this.leftLeg = new ModelPart(this, 0, 16);
      this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, armSize, 4, scale);
      this.leftLeg.setRotationPoint(3.0F, 24 - armSize, -5.0F);
   }

   @Override
   public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      if(this.isChild) {
         float childScale = 2.0F;
         GL11.glPushMatrix();
         // A child's head is drawn at full size but shifted by yOffset and zOffset, while the body
         // and limbs are halved and shifted down 24 units of scale.
         GL11.glTranslatef(0.0F, this.yOffset * scale, this.zOffset * scale);
         this.head.render(scale);
         GL11.glPopMatrix();
         GL11.glPushMatrix();
         GL11.glScalef(1.0F / childScale, 1.0F / childScale, 1.0F / childScale);
         GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
         this.body.render(scale);
         this.rightArm.render(scale);
         this.leftArm.render(scale);
         this.rightLeg.render(scale);
         this.leftLeg.render(scale);
         GL11.glPopMatrix();
      } else {
         this.head.render(scale);
         this.body.render(scale);
         this.rightArm.render(scale);
         this.leftArm.render(scale);
         this.rightLeg.render(scale);
         this.leftLeg.render(scale);
      }

   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entity) {
      float radToDeg = 57.295776F;
      // Head angles arrive in degrees and are divided by degrees per radian; the body gets a
      // quarter turn about x, so its 16-long box lies flat.
      this.head.rotateAngleX = headPitch / 57.295776F;
      this.head.rotateAngleY = netHeadYaw / 57.295776F;
      this.body.rotateAngleX = 1.5707964F;
      // Diagonal pairs swing together: right arm with left leg, and left arm with right leg half a
      // cycle later, each up to 1.4 radians times limbSwingAmount.
      this.rightArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.leftArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
      this.rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
      this.leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
   }
}
