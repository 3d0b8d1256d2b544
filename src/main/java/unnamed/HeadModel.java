/*
 * Builds a model with one cube part and draws it turned by the yaw and pitch it is given. The
 * no-argument constructor uses texture offset (0, 35) on a 64x64 texture, and render sets the
 * cube's angles before drawing it at the given scale.
 */
package unnamed;

public class HeadModel extends ModelBase {
    public ModelRenderer head;

    public HeadModel() {
        this(0, 35, 64, 64);
    }

    public HeadModel(int textureOffsetX, int textureOffsetY, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        head = new ModelRenderer(this, textureOffsetX, textureOffsetY);
        // Spans -4..4 on x and z and -8..0 on y, so the cube lies wholly on the negative-y side of
        // its pivot at the origin.
        head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0f);
        head.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw,
            float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        head.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw,
            float headPitch, float scale, Entity3 entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        // degrees to radians
        head.rotateAngleY = headYaw / 57.295776F;
        head.rotateAngleX = headPitch / 57.295776F;
    }
}
