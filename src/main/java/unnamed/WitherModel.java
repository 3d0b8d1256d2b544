/*
 * A model with three heads and three body pieces, all built in the constructor from boxes on a
 * 64×64 texture. setLivingAnimations turns the two side heads from the entity's stored yaw and
 * pitch history. setRotationAngles sways two body pieces with age and turns the centre head.
 * render applies those angles and then draws every head before every body piece.
 */
package unnamed;

public class WitherModel extends ModelBase {

	private ModelRenderer[] bodyBoxes;
	private ModelRenderer[] heads;

	public int getTextureWidth() {
		return 32;
	}

	public WitherModel() {
		this.textureWidth = 64;
		this.textureHeight = 64;
		this.bodyBoxes = new ModelRenderer[3];
		this.bodyBoxes[0] = new ModelRenderer(this, 0, 16);
		this.bodyBoxes[0].addBox(-10.0F, 3.9F, -0.5F, 20, 3, 3);
		// This piece gets no texture offset in its constructor. Each addBox below takes the offset
		// set just before it, so the three 11×2×2 bars share the region at 24,22.
		this.bodyBoxes[1] = (new ModelRenderer(this)).setTextureSize(this.textureWidth, this.textureHeight);
		this.bodyBoxes[1].setRotationPoint(-2.0F, 6.9F, -0.5F);
		this.bodyBoxes[1].setTextureOffset(0, 22).addBox(0.0F, 0.0F, 0.0F, 3, 10, 3);
		this.bodyBoxes[1].setTextureOffset(24, 22).addBox(-4.0F, 1.5F, 0.5F, 11, 2, 2);
		this.bodyBoxes[1].setTextureOffset(24, 22).addBox(-4.0F, 4.0F, 0.5F, 11, 2, 2);
		this.bodyBoxes[1].setTextureOffset(24, 22).addBox(-4.0F, 6.5F, 0.5F, 11, 2, 2);
		this.bodyBoxes[2] = new ModelRenderer(this, 12, 22);
		this.bodyBoxes[2].addBox(0.0F, 0.0F, 0.0F, 3, 6, 3);
		this.heads = new ModelRenderer[3];
		this.heads[0] = new ModelRenderer(this, 0, 0);
		this.heads[0].addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
		this.heads[1] = new ModelRenderer(this, 32, 0);
		this.heads[1].addBox(-4.0F, -4.0F, -4.0F, 6, 6, 6);
		// The two smaller heads pivot at Y -8 and Y 10, both at Z 4, and share the texture region
		// at 32,0.
		this.heads[1].rotationPointY = -8.0F;
		this.heads[1].rotationPointZ = 4.0F;
		this.heads[2] = new ModelRenderer(this, 32, 0);
		this.heads[2].addBox(-4.0F, -4.0F, -4.0F, 6, 6, 6);
		this.heads[2].rotationPointY = 10.0F;
		this.heads[2].rotationPointZ = 4.0F;
	}

	@Override
	public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		ModelRenderer[] boxes = this.heads;
		int count = boxes.length;

		int i;
		ModelRenderer box;
		for (i = 0; i < count; ++i) {
			box = boxes[i];
			box.render(scale);
		}

		boxes = this.bodyBoxes;
		count = boxes.length;

		for (i = 0; i < count; ++i) {
			box = boxes[i];
			box.render(scale);
		}
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity3 entity) {
		// One sine drives both sway angles, so they move in step. With swing between -1 and 1,
		// bodyBoxes[1] turns between 0.015π and 0.115π radians and bodyBoxes[2] between 0.165π and
		// 0.365π.
		float swing = MathHelper.sin(ageInTicks * 0.1F);
		this.bodyBoxes[1].rotateAngleY = (0.065F + 0.05F * swing) * 3.1415927F;
		// The pivot is moved 10 units along the sine and cosine of bodyBoxes[1]'s angle from (-2,
		// 6.9, -0.5). At angle 0 this gives (-2, 6.9, 9.5).
		this.bodyBoxes[2].setRotationPoint(-2.0F, 6.9F + MathHelper.sin(this.bodyBoxes[1].rotateAngleY) * 10.0F, -0.5F + MathHelper.cos(this.bodyBoxes[1].rotateAngleY) * 10.0F);
		this.bodyBoxes[2].rotateAngleY = (0.265F + 0.1F * swing) * 3.1415927F;
		// Dividing by 57.295776, which is 180/π, turns degrees into radians.
		this.heads[0].rotateAngleY = headYaw / 57.295776F;
		this.heads[0].rotateAngleX = headPitch / 57.295776F;
	}

	@Override
	public void setLivingAnimations(ChunkCache entity, float limbSwing, float limbSwingAmount, float partialTicks) {
		// The cast requires the entity to also be an AngleHistory, otherwise a ClassCastException
		// is thrown.
		AngleHistory history = (AngleHistory) entity;

		for (int i = 1; i < 3; ++i) {
			// Side heads 1 and 2 read history slots 0 and 1. Yaw is taken relative to
			// renderYawOffset before it is converted to radians.
			this.heads[i].rotateAngleY = (history.getYaw(i - 1) - entity.renderYawOffset) / 57.295776F;
			this.heads[i].rotateAngleX = history.getPitch(i - 1) / 57.295776F;
		}
	}
}
