// Stand-in for the game engine's particle manager: the particles alive in the world, ticked each tick
// (dead ones dropped) and drawn each frame turned to the camera, those of an atlas in one batch per atlas.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParticleManager {
    private static final ResourceLocation PARTICLE_ATLAS = new ResourceLocation("textures/particle/particles.png");
    public final List<Particle> effects = new ArrayList<>();
    private final TextureManager textureManager;

    public ParticleManager(TextureManager textureManager) {
        this.textureManager = textureManager;
    }

    public void addEffect(Particle particle) {
        this.effects.add(particle);
    }

    public void updateEffects() {
        // A particle may add others while it ticks; they tick from the next tick on.
        for (Particle particle : new ArrayList<>(this.effects)) {
            particle.onUpdate();
        }
        this.effects.removeIf(particle -> particle.isDead);
    }

    public void renderParticles(Entity view, float partialTicks) {
        float yaw = view.rotationYaw * (float) Math.PI / 180.0F;
        float pitch = view.rotationPitch * (float) Math.PI / 180.0F;
        float rotX = MathHelper.cos(yaw);
        float rotZ = MathHelper.sin(yaw);
        float rotYZ = -rotZ * MathHelper.sin(pitch);
        float rotXY = rotX * MathHelper.sin(pitch);
        float rotXZ = MathHelper.cos(pitch);
        Particle.interpPosX = view.prevPosX + (view.posX - view.prevPosX) * partialTicks;
        Particle.interpPosY = view.prevPosY + (view.posY - view.prevPosY) * partialTicks;
        Particle.interpPosZ = view.prevPosZ + (view.posZ - view.prevPosZ) * partialTicks;
        Tessellator tessellator = Tessellator.instance;
        for (int layer = 0; layer < 4; layer++) {
            if (layer < 3) {
                this.textureManager.bindTexture(layer == 1 ? Profiler.BLOCK_ATLAS : PARTICLE_ATLAS);
                tessellator.startDrawingQuads();
            }
            for (Particle particle : this.effects) {
                if (particle.getFXLayer() == layer) {
                    particle.renderParticle(tessellator, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
                }
            }
            if (layer < 3) {
                tessellator.draw();
            }
        }
    }
}
