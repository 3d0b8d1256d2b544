/*
 * A quadruped model with six-unit legs and a 4x3x1 box set against the head's -z face.
 */
package unnamed;

public class PigModel extends QuadrupedModel
{
    public PigModel()
    {
        this(0.0F);
    }

    public PigModel(float scale)
    {
        super(6, scale);
        this.head.setTextureOffset(16, 16).addBox(-2.0F, 0.0F, -9.0F, 4, 3, 1, scale);
        this.yOffset = 4.0F;
    }
}
