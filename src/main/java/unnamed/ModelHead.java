package unnamed;

public class ModelHead extends QuadrupedModel
{
    public ModelHead()
    {
        this(0.0F);
    }

    public ModelHead(float scale)
    {
        super(6, scale);
        this.head.setTextureOffset(16, 16).addBox(-2.0F, 0.0F, -9.0F, 4, 3, 1, scale);
        this.yOffset = 4.0F;
    }
}
