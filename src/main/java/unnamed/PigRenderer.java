/*
 * Renders a pig with one fixed texture and, for a saddled pig, an extra model pass that uses the
 * saddle texture.
 */
package unnamed;

public class PigRenderer extends LivingRenderer
{
	 private static final ResourceLocation SADDLE_TEXTURE = new ResourceLocation("textures/entity/pig/pig_saddle.png");
	 private static final ResourceLocation PIG_TEXTURE = new ResourceLocation("textures/entity/pig/pig.png");
	 
    public PigRenderer(ModelBase renderer, ModelBase model, float scale)
    {
	      super(renderer,scale);	      
	      setRenderPassModel(model);
    }
    
    protected int renderSaddle(PigEntity entity, int pass, float partialTicks)
    {
        // Only pass 0 of a saddled pig binds the saddle texture and returns 1; every other case
        // returns -1.
        if (pass == 0  && entity.isSaddled())
        {
            this.bindTexture(SADDLE_TEXTURE);
            return 1;
        }
        else
        {
            return -1;
        }
    }
 
    
    protected ResourceLocation getPigTexture(PigEntity entity)
    {
        return PIG_TEXTURE;
    }
    
	@Override
	public int shouldRenderPass(ChunkCache entity, int pass, float partialTicks) 
	{		
		// Both overrides cast to PigEntity, so any other entity type throws ClassCastException.
		return renderSaddle((PigEntity) entity, pass, partialTicks);
	}

	@Override
	public ResourceLocation getEntityTexture(Entity entity) 
	{
		return getPigTexture((PigEntity) entity);
	}
}
