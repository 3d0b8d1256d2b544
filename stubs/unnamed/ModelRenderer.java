// Stand-in for the game engine's model part under the name that most models use; it is ModelPart.
package unnamed;

public class ModelRenderer extends ModelPart {
    public ModelRenderer(ModelBase model) {
        super(model, 0, 0);
    }

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
        super(model, textureOffsetX, textureOffsetY);
    }

    @Override
    public ModelRenderer setTextureSize(int width, int height) {
        super.setTextureSize(width, height);
        return this;
    }
}
