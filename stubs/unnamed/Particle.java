// Stand-in for the game engine's particle: an entity with a colour, alpha, size, age and a cell of the
// 16x16 particle texture atlas. By default each tick it falls by its gravity, moves, slows and dies at
// its maximum age, and each frame it is drawn as one textured quad turned to the camera.
package unnamed;

import java.util.Random;

public class Particle extends Entity3 {
    // The camera's place this frame: particles are drawn relative to it.
    public static double interpPosX;
    public static double interpPosY;
    public static double interpPosZ;
    public World world;
    protected Random rand = new Random();
    public float particleRed = 1.0F;
    public float particleGreen = 1.0F;
    public float particleBlue = 1.0F;
    public float particleAlpha = 1.0F;
    public float particleScale = 1.0F;
    public float particleGravity;
    public int particleAge;
    public int maxAge = 20;
    public boolean isCollided;
    protected int texX;
    protected int texY;
    // Where in a block's texture a block particle takes its piece from, in quarters.
    protected float subX = this.rand.nextFloat() * 3.0F;
    protected float subY = this.rand.nextFloat() * 3.0F;
    // A sprite of the block atlas that the particle is cut from instead of its atlas cell.
    protected StatValues customSprite;

    public Particle(World world, double x, double y, double z) {
        this(world, x, y, z, 0.0D, 0.0D, 0.0D);
    }

    public Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this.world = this.worldObj = world;
        this.setSize(0.2F, 0.2F);
        this.posX = this.prevPosX = x;
        this.posY = this.prevPosY = y;
        this.posZ = this.prevPosZ = z;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.particleAge++ >= this.maxAge) {
            this.setDead();
        }
        this.motionY -= 0.04D * this.particleGravity;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.98D;
    }

    // The vectors are the camera's right (rotX, 0, rotZ) and up (rotYZ, rotXZ, rotXY) directions.
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
        float u1 = this.texX / 16.0F;
        float u2 = u1 + 0.0624375F;
        float v1 = this.texY / 16.0F;
        float v2 = v1 + 0.0624375F;
        float scale = 0.1F * this.particleScale;
        float x = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
        float y = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
        float z = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
        tessellator.setColorRGBAF(this.particleRed, this.particleGreen, this.particleBlue, this.getAlpha(partialTicks));
        tessellator.setBrightness(this.getBrightnessForRender(partialTicks));
        tessellator.addVertexWithUV(x - rotX * scale - rotYZ * scale, y - rotXZ * scale, z - rotZ * scale - rotXY * scale, u1, v2);
        tessellator.addVertexWithUV(x - rotX * scale + rotYZ * scale, y + rotXZ * scale, z - rotZ * scale + rotXY * scale, u1, v1);
        tessellator.addVertexWithUV(x + rotX * scale + rotYZ * scale, y + rotXZ * scale, z + rotZ * scale + rotXY * scale, u2, v1);
        tessellator.addVertexWithUV(x + rotX * scale - rotYZ * scale, y - rotXZ * scale, z + rotZ * scale - rotXY * scale, u2, v2);
    }

    // 0: drawn from the particle atlas, 1: from the block atlas, 3: the particle binds and draws itself.
    public int getFXLayer() {
        return 0;
    }

    // The box that it collides with.
    public BoundingBox2 getRenderLayer() {
        return this.boundingBox;
    }

    // Whether other entities bump into it.
    public boolean isOpaque() {
        return true;
    }

    public void setParticleTextureIndex(int index) {
        this.texX = index % 16;
        this.texY = index / 16;
    }

    public void setColor(float red, float green, float blue) {
        this.particleRed = red;
        this.particleGreen = green;
        this.particleBlue = blue;
    }

    public void setAlpha(float alpha) {
        this.particleAlpha = alpha;
    }

    public float getAlpha(float partialTicks) {
        return this.particleAlpha;
    }
}
