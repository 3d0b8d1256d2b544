/*
 * Builds a three-piece box model on a 128 by 64 texture: a 30x5x14 upper slab, a 2x4x1 tip and a
 * 30x10x14 lower body.
 */
package unnamed;

public class BoxModel extends ModelBase {

    public BoxModel() {
        upperPart = new ModelRenderer(this, 0, 0).setTextureSize(128, 64);
        upperPart.addBox(0f, -5f, -14f, 30, 5, 14, 0);
        upperPart.rotationPointX = 1;
        upperPart.rotationPointY = 7;
        upperPart.rotationPointZ = 15;

        // The tip uses the upper slab's Y and Z pivot, and X 16 puts it mid-slab (1 + 15).
        tipPart = new ModelRenderer(this, 0, 0).setTextureSize(128, 64);
        tipPart.addBox(-1f, -2f, -15f, 2, 4, 1, 0);
        tipPart.rotationPointX = 16;
        tipPart.rotationPointY = 7;
        tipPart.rotationPointZ = 15;

        lowerPart = new ModelRenderer(this, 0, 19).setTextureSize(128, 64);
        lowerPart.addBox(0f, 0f, 0f, 30, 10, 14, 0);
        lowerPart.rotationPointX = 1;
        lowerPart.rotationPointY = 6;
        lowerPart.rotationPointZ = 1;
    }
}
