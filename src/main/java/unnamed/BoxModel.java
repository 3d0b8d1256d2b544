package unnamed;

public class BoxModel extends ModelBase {

    public BoxModel() {
        upperPart = new ModelRenderer(this, 0, 0).setTextureSize(128, 64);
        upperPart.addBox(0f, -5f, -14f, 30, 5, 14, 0);
        upperPart.pivotX = 1;
        upperPart.pivotY = 7;
        upperPart.pivotZ = 15;

        tipPart = new ModelRenderer(this, 0, 0).setTextureSize(128, 64);
        tipPart.addBox(-1f, -2f, -15f, 2, 4, 1, 0);
        tipPart.pivotX = 16;
        tipPart.pivotY = 7;
        tipPart.pivotZ = 15;

        lowerPart = new ModelRenderer(this, 0, 19).setTextureSize(128, 64);
        lowerPart.addBox(0f, 0f, 0f, 30, 10, 14, 0);
        lowerPart.pivotX = 1;
        lowerPart.pivotY = 6;
        lowerPart.pivotZ = 1;
    }
}
