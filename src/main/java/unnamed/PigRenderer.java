package unnamed;

public class PigRenderer extends LivingRenderer
{
	 private static final ResourceLocation SADDLE_TEXTURE = new ResourceLocation("textures/entity/pig/pig_saddle.png");
	 private static final ResourceLocation pigTexture0 = new ResourceLocation("textures/entity/pig/pig.png");
	 
    public PigRenderer(ModelBase renderer, ModelBase model, float scale)
    {
	      super(renderer,scale);	      
	      setRenderPassModel(model);
    }
    
    protected int renderSaddle(PigEntity entity, int p_177148_2_, float p_177148_3_)
    {
        if (p_177148_2_ == 0  && entity.isSaddled())
        {
            this.bindTexture(SADDLE_TEXTURE);
            return 1;
        }
        else
        {
            return -1;
        }
    }
 
    
    protected ResourceLocation getSaddleTexture(PigEntity Entity)
    {
        return pigTexture0;
    }
    
	@Override
	public int shouldRenderPass(ChunkCache p_177148_1_, int p_177148_2_, float p_177148_3_) 
	{		
		return renderSaddle((PigEntity) p_177148_1_, p_177148_2_, p_177148_3_);
	}

	@Override
	public ResourceLocation getEntityTexture(Entity p_efq_1_) 
	{
		return getSaddleTexture((PigEntity) p_efq_1_);
	}
}
