// Stand-in for the game engine's entity model: the size of its texture, whether it is drawn as a child,
// and the hooks that pose its parts for a frame and draw them.
package unnamed;

public class ModelBase {
    public int textureWidth = 64;
    public int textureHeight = 32;
    public boolean isChild;
    // The chest model's lid, knob and base.
    public ModelRenderer upperPart;
    public ModelRenderer tipPart;
    public ModelRenderer lowerPart;

    public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
    }

    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity3 entity) {
    }

    public void setLivingAnimations(ChunkCache entity, float limbSwing, float limbSwingAmount, float partialTicks) {
    }
}
