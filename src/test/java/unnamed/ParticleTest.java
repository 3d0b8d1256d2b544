/*
 * Drives the game's particle manager the way the game does. Particles go in with addEffect, each
 * updateEffects call moves them on by one tick and drops the dead ones from the effects list, and
 * renderParticles draws them. The tick tests read position, motion, texture cell, colour and death
 * from the particles' fields. The draw tests run renderParticles inside drawn, which captures
 * through GL feedback the vertices it would send. They then check each vertex's place, texture
 * coordinates and alpha.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** The game's particle manager ticks and draws the particles, as the game does each tick and frame. */
class ParticleTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own game and
     * world.
     */
    private final GameClient game = HostExample.makeGame();
    /**
     * This is the game's own manager, so particles added here are in the same list the game ticks
     * and draws.
     */
    private final ParticleManager particles = this.game.effectRenderer;

    /** Ticks the particles until this one is gone; returns how many ticks it lived. */
    private int ticksToDie(Particle particle) {
        // The count includes the update that removed the particle, so one that dies on its first
        // update gives 1, and one never added gives 0. The loop has no cap, so a particle that
        // never leaves keeps it running.
        int ticks = 0;
        while (this.particles.effects.contains(particle)) {
            this.particles.updateEffects();
            ticks++;
        }
        return ticks;
    }

    @Test
    void particlesMoveSlowAndDieAtTheirAge() {
        // The water fills cell 0,64,0, and the bubble below sits at its centre, 0.5,64.5,0.5.
        // Without water a bubble dies at once, as a later test shows.
        this.game.world.setBlock(0, 64, 0, Blocks.water);
        BubbleParticle bubble = new BubbleParticle(this.game.world, 0.5, 64.5, 0.5, 0.0, 0.0, 0.0);
        // With the motion zeroed after construction, the first update's rise comes from that
        // update alone: y goes from 64.5 to 64.502, and that 0.002 of motion is then scaled by
        // 0.85.
        bubble.motionX = bubble.motionY = bubble.motionZ = 0.0;
        SparkParticle spark = new SparkParticle(this.game.world, 0.0, 80.0, 0.0, 1.0F, 1.0F, 1.0F);
        // With motionX 1.0, one update moves the spark from x 0 to 1 and only then leaves 0.96 of
        // the speed, so movement comes before the slowdown.
        spark.motionX = 1.0;
        spark.motionY = 0.5;
        PortalParticle portal = new PortalParticle(this.game.world, 0.0, 90.0, 0.0, 2.0, 0.0, 0.0);
        // List.of fixes the order, so index i in all matches index i in ages in the death check
        // below.
        List<Particle> all = List.of(bubble, spark, portal);
        List<Integer> ages = new ArrayList<>();
        for (Particle particle : all) {
            this.particles.addEffect(particle);
            // Each age is read once the particle is added and before any update, so the check
            // below uses the value each particle was given.
            ages.add(particle.maxAge);
        }

        this.particles.updateEffects();
        assertEquals(1.0, spark.posX, 1e-9);
        assertEquals(0.96, spark.motionX, 1e-6);
        // 8 / ages.get(1) is integer division on the spark's age, so an age of 4 expects cell 7 -
        // 2 = 5, and any age above 8 expects 7.
        assertEquals(7 - 8 / ages.get(1), spark.texX);
        // The bubble rises and slows in its water.
        assertEquals(64.502, bubble.posY, 1e-6);
        assertEquals(0.002 * 0.85, bubble.motionY, 1e-6);
        // The portal particle starts out along its motion, above its start, and is pulled back to it.
        assertEquals(2.0, portal.posX, 1e-9);
        assertEquals(91.0, portal.posY, 1e-9);

        // Each dies on the tick after it reaches its age.
        for (int tick = 2; !this.particles.effects.isEmpty(); tick++) {
            this.particles.updateEffects();
            for (int i = 0; i < all.size(); i++) {
                assertEquals(tick <= ages.get(i), this.particles.effects.contains(all.get(i)));
            }
        }
        // After its last update the portal particle is back at its start, 0,90,0.
        assertEquals(0.0, portal.posX, 1e-9);
        assertEquals(90.0, portal.posY, 1e-9);
    }

    @Test
    void emitterSpawnsItsBurstEachTickUntilItsEnd() {
        // The emitter's bursts land in the world's spawnedParticles list, one Object[] per
        // particle, with a name at index 0 and x and y at 1 and 2.
        ExplosionEmitter emitter = new ExplosionEmitter(this.game.world, 10.0, 70.0, 10.0, 0.0, 0.0, 0.0);
        this.particles.addEffect(emitter);
        this.particles.updateEffects();
        // One update gives one burst of 6.
        assertEquals(6, this.game.world.spawnedParticles.size());
        for (Object[] spawned : this.game.world.spawnedParticles) {
            assertEquals("largeexplode", spawned[0]);
            assertEquals(10.0, (double) spawned[1], 4.0);
            assertEquals(70.0, (double) spawned[2], 4.0);
            assertEquals(0.0, (double) spawned[4]);
        }
        // Seven more updates remove the emitter, and the removing update still bursts: 8 updates ×
        // 6 = 48 records.
        assertEquals(7, this.ticksToDie(emitter));
        assertEquals(48, this.game.world.spawnedParticles.size());
        // Record 47 is the last of the eighth burst; its index 4 is 7/8, where the first burst
        // gave 0.
        assertEquals(7.0 / 8.0, (double) this.game.world.spawnedParticles.get(47)[4], 1e-6);
    }

    @Test
    void splittingSparkSplitsThenFadesToItsCustomColour() {
        // The manager is passed in so the spark can add the particles it splits into.
        SplittingParticle spark = new SplittingParticle(this.game.world, 0.0, 80.0, 0.0, 0.0, 0.0, 0.0, this.particles);
        spark.setColor(0xFF0000);
        spark.setCustomColor(0x0000FF);
        spark.setSplits(true);
        this.particles.addEffect(spark);
        // life is read before any update; half of it, by integer division, is how many updates run
        // first.
        int life = spark.maxAge;
        for (int tick = 0; tick < life / 2; tick++) {
            this.particles.updateEffects();
        }
        // After half its life the manager holds more than 10 effects, all of them
        // SplittingParticle, while the first spark is still fully opaque.
        assertTrue(this.particles.effects.size() > 10);
        assertTrue(this.particles.effects.stream().allMatch(particle -> particle instanceof SplittingParticle));
        assertEquals(1.0F, spark.particleAlpha);
        // Four more updates start the fade: alpha drops below 1, and the colour has moved more
        // than halfway from red toward the custom blue.
        for (int tick = 0; tick < 4; tick++) {
            this.particles.updateEffects();
        }
        assertTrue(spark.particleAlpha < 1.0F);
        assertTrue(spark.particleRed < 0.5F && spark.particleBlue > 0.5F);
    }

    @Test
    void bubbleDiesOutOfWaterAndRainInsideABlock() {
        // This test places no water, so the bubble is gone after one update.
        BubbleParticle bubble = new BubbleParticle(this.game.world, 0.5, 64.5, 0.5, 0.0, 0.0, 0.0);
        this.particles.addEffect(bubble);
        assertEquals(1, this.ticksToDie(bubble));

        // Rock fills cell 0,63,0. The rain drop at y 63.99 is inside it and falling, and it dies
        // on its first update.
        this.game.world.setBlock(0, 63, 0, new Block(Material.rock));
        RainParticle rain = new RainParticle(this.game.world, 0.5, 63.99, 0.5);
        rain.motionY = -0.5;
        rain.particleAge = 100;
        this.particles.addEffect(rain);
        assertEquals(1, this.ticksToDie(rain));
        RainParticle inAir = new RainParticle(this.game.world, 0.5, 80.0, 0.5);
        // Both drops get age 100, so the block around them is the only difference.
        inAir.particleAge = 100;
        this.particles.addEffect(inAir);
        // rise is read before the update, and the expected y is 80 + rise - 0.06. With a rise of
        // 0.1 the drop ends at 80.04, so it moves by its motion less 0.06.
        double rise = inAir.motionY;
        this.particles.updateEffects();
        assertFalse(inAir.isDead);
        assertEquals(80.0 + rise - 0.06, inAir.posY, 1e-6);
    }

    @Test
    void blockParticleTakesItsBlocksColour() {
        // The block is rock with colour 0x80FF00: red 128, green 255, blue 0. Each channel is
        // scaled by 0.6, so red is 0.6 × 128 / 255 ≈ 0.301, green is 0.6 and blue is 0.
        Block grass = new Block(Material.rock);
        grass.color = 0x80FF00;
        TintedParticle crumb = new TintedParticle(this.game.world, 0.0, 64.0, 0.0, 0.1, 0.0, 0.0, grass, 0);
        assertEquals(0.6F * 128 / 255, crumb.particleRed, 1e-6);
        assertEquals(0.6F, crumb.particleGreen, 1e-6);
        assertEquals(0.0F, crumb.particleBlue);
        assertEquals(1, crumb.getFXLayer());
    }

    @Test
    void particlesAreDrawnAsTexturedQuadsFacingTheCamera() throws Exception {
        // The game must be set before the window opens, and drawn needs the GL context that the
        // window provides.
        ClientFixture.game = this.game;
        ClientFixture.openWindow();
        this.game.world.setBlock(0, 64, 0, Blocks.water);
        // The bubble is at x 0.25, level with the viewer at y 64. Scale 2 makes its quad 0.4 wide,
        // so each corner lies 0.2 off the centre in y and z.
        BubbleParticle bubble = new BubbleParticle(this.game.world, 0.25, 64.0, 0.0, 0.0, 0.0, 0.0);
        bubble.particleScale = 2.0F;
        this.particles.addEffect(bubble);
        EntityPlayer view = new EntityPlayer("Viewer");
        view.posY = view.prevPosY = 64.0;
        view.rotationYaw = 90.0F;

        List<float[]> vertices = drawn(() -> this.particles.renderParticles(view, 0.0F));
        assertFalse(vertices.isEmpty());
        for (float[] vertex : vertices) {
            // Across the camera's view at the particle's place, 0.4 wide: its cell (index 32) of the particle atlas.
            assertEquals(0.25, vertex[0], 1e-3);
            assertEquals(0.2, Math.abs(vertex[1]), 1e-3);
            assertEquals(0.2, Math.abs(vertex[2]), 1e-3);
            // Index 32 in a 16-wide atlas is row 2, column 0. So s starts at 0 and t at 2/16 =
            // 0.125, and each spans 0.0624375, a sixteenth less 0.0000625.
            assertTrue(vertex[3] == 0.0F || Math.abs(vertex[3] - 0.0624375F) < 1e-6);
            assertTrue(Math.abs(vertex[4] - 0.125F) < 1e-6 || Math.abs(vertex[4] - 0.1874375F) < 1e-6);
        }
    }

    @Test
    void explosionAndFootprintDrawThemselves() throws Exception {
        ClientFixture.game = this.game;
        ClientFixture.openWindow();
        // These offsets are static and shared by every particle, so they are zeroed here to leave
        // positions unshifted.
        Particle.interpPosX = Particle.interpPosY = Particle.interpPosZ = 0.0;
        ExplosionParticle explosion = new ExplosionParticle(this.game.getTextureManager(), this.game.world, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
        FootprintParticle footprint = new FootprintParticle(this.game.getTextureManager(), this.game.world, 0.0, -0.5, 0.0);
        this.particles.addEffect(explosion);
        this.particles.addEffect(footprint);
        List<float[]> vertices = drawn(() -> {
            // Scaling by 0.2 inside the draw fits both particles into drawn's -1..1 box. The
            // explosion's half-width of 2 comes back as 0.4, the footprint's y of -0.5 as -0.1,
            // and its half-width of 0.125 as 0.025.
            GL11.glScalef(0.2F, 0.2F, 0.2F);
            this.particles.renderParticles(new EntityPlayer("Viewer"), 0.0F);
        });
        for (float[] vertex : vertices) {
            // Alpha tells the two apart: the explosion draws at 1, the footprint at 0.2.
            if (vertex[6] == 1.0F) {
                // The explosion's first frame, 4 wide across the view.
                assertEquals(0.4F, Math.abs(vertex[0]), 1e-3);
                assertEquals(0.4F, Math.abs(vertex[1]), 1e-3);
                // The product is zero only when s is 0 or 0.24975, so one assert accepts either
                // edge.
                assertEquals(0.0F, vertex[3] * (vertex[3] - 0.24975F), 1e-6);
            } else {
                // The footprint lies flat on the ground, faint.
                assertEquals(0.2F, vertex[6], 1e-6);
                assertEquals(-0.1F, vertex[1], 1e-3);
                assertEquals(0.025F, Math.abs(vertex[0]), 1e-3);
                assertEquals(0.025F, Math.abs(vertex[2]), 1e-3);
            }
        }
        // The loop above passes on an empty list, so this checks that both particles drew
        // something.
        assertTrue(vertices.stream().anyMatch(vertex -> vertex[6] != 1.0F) && vertices.stream().anyMatch(vertex -> vertex[6] == 1.0F));
    }

    /**
     * What a draw sends to GL, read back in GL's feedback mode with the matrices and the viewport set so
     * that each vertex comes back as drawn (to a thousandth): x, y, z, its texture's s, t, 1 for a line's
     * end or 0 for a polygon's corner, and its alpha.
     */
    static List<float[]> drawn(Runnable draw) {
        // Everything this method changes, including the viewport, culling and matrix mode, is
        // saved here and restored by glPopAttrib below.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        // With this box and a 2-by-2 viewport at the origin, window x and y are the drawn values
        // plus 1. Under the default depth range, depth is (1 - z) / 2: z 0.2 comes back as 0.4,
        // and 1 - 2 × 0.4 gives 0.2 again.
        GL11.glOrtho(-1.0, 1.0, -1.0, 1.0, -1.0, 1.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glViewport(0, 0, 2, 2);
        // Culled polygons never reach the feedback buffer, so culling is turned off to keep
        // back-facing quads.
        GL11.glDisable(GL11.GL_CULL_FACE);
        // The buffer holds 65536 floats. If a draw writes more, glRenderMode returns a negative
        // count and the loop below reads nothing.
        FloatBuffer buffer = BufferUtils.createFloatBuffer(1 << 16);
        // With GL_3D_COLOR_TEXTURE each vertex takes 11 floats: x, y, z, then red, green, blue,
        // alpha, then s, t, r, q.
        GL11.glFeedbackBuffer(GL11.GL_3D_COLOR_TEXTURE, buffer);
        // In feedback mode nothing reaches the screen; GL writes tokens and vertices to the buffer
        // instead.
        GL11.glRenderMode(GL11.GL_FEEDBACK);
        draw.run();
        // Leaving feedback mode returns how many floats were written.
        int size = GL11.glRenderMode(GL11.GL_RENDER);
        // The model-view matrix, the current mode, is popped first, then the projection, so each
        // push above is matched.
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopAttrib();
        List<float[]> vertices = new ArrayList<>();
        // Each entry starts with a token. A line carries two vertices and no count, a polygon is
        // followed by its vertex count, and any other token fails the assert.
        for (int i = 0; i < size;) {
            int token = (int) buffer.get(i++);
            boolean line = token == GL11.GL_LINE_TOKEN || token == GL11.GL_LINE_RESET_TOKEN;
            assertTrue(line || token == GL11.GL_POLYGON_TOKEN);
            int count = line ? 2 : (int) buffer.get(i++);
            for (int v = 0; v < count; v++, i += 11) {
                // This undoes the window mapping set up above and keeps s, t and alpha from
                // offsets 7, 8 and 6, with 1 or 0 marking a line.
                vertices.add(new float[] {buffer.get(i) - 1.0F, buffer.get(i + 1) - 1.0F, 1.0F - 2.0F * buffer.get(i + 2), buffer.get(i + 7), buffer.get(i + 8), line ? 1 : 0, buffer.get(i + 6)});
            }
        }
        return vertices;
    }
}
