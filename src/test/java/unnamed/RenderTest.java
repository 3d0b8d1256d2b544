/*
 * Checks, with real OpenGL in the game window, how the shared entity render dispatcher picks a
 * renderer for each entity class and what those renderers draw. Each test captures its vertices
 * through ParticleTest.drawn after scaling the scene by a quarter, so one block reads 0.25. The
 * draw helpers also record the texture bound last, which the tests compare with the id that
 * binding a named texture gives. setUp must run first: it hands the dispatcher the game's world,
 * textures, font, player and settings, and puts the render origin at zero.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** Entities are drawn through the game's render manager, set up for the frame as the game does. */
class RenderTest {
    private final EntityRenderDispatcher dispatcher = EntityRenderDispatcher.instance;
    private GameClient game;
    private int bound;

    @BeforeEach
    void setUp() throws Exception {
        this.game = ClientFixture.startInWindow();
        this.dispatcher.setupRender(this.game.world, this.game.getTextureManager(), this.game.fontRenderer, this.game.player, null, this.game.gameSettings, 0.0F);
        // Zeroing the static camera position makes an entity's world coordinates its drawn
        // coordinates, which the position checks below rely on.
        EntityRenderDispatcher.renderPosX = EntityRenderDispatcher.renderPosY = EntityRenderDispatcher.renderPosZ = 0.0;
    }

    /** What the entity's renderer draws at the origin, a quarter of its size; keeps the texture bound last. */
    private List<float[]> draw(RendererBase renderer, Entity3 entity) {
        return this.draw(renderer, entity, 0.25F);
    }

    /**
     * Each call overwrites bound, so it holds the texture of the latest draw.
     */
    private List<float[]> draw(RendererBase renderer, Entity3 entity, float scale) {
        return ParticleTest.drawn(() -> {
            GL11.glScalef(scale, scale, scale);
            renderer.doRender(entity, 0.0, 0.0, 0.0, 0.0F, 0.0F);
            this.bound = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        });
    }

    /**
     * Binds the named texture and reads back the id GL then reports, for comparison with bound.
     */
    private int texture(String path) {
        this.game.getTextureManager().bindTexture(new ResourceLocation(path));
        return GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
    }

    /**
     * Spread of the chosen vertices along one axis, max minus min; with no vertex matching, both
     * sides default to 0 and so does the extent. The 0.6-wide hit box at quarter scale gives 0.15.
     */
    private static float extent(List<float[]> vertices, int axis, Predicate<float[]> which) {
        return (float) (vertices.stream().filter(which).mapToDouble(vertex -> vertex[axis]).max().orElse(0.0)
                - vertices.stream().filter(which).mapToDouble(vertex -> vertex[axis]).min().orElse(0.0));
    }

    @Test
    void eachEntityClassFindsItsRendererThroughItsSuperclasses() throws Exception {
        assertTrue(this.dispatcher.getRenderer(PigEntity.class) instanceof PigRenderer);
        assertTrue(this.dispatcher.getRenderer(ScaledMobEntity.class) instanceof ZombieRenderer);
        assertTrue(this.dispatcher.getRenderer(EntityEnderman.class) instanceof EndermanRenderer);
        assertTrue(this.dispatcher.getRenderer(LivingEntity.class) instanceof SkeletonRenderer);
        assertTrue(this.dispatcher.getRenderer(SlimeRenderState.class) instanceof SlimeRenderer);
        assertTrue(this.dispatcher.getRenderer(RenderEntries.EntityClass51.class) instanceof SpriteRenderer);
        // The local player's class has no entry: it takes the player's, and keeps it.
        assertSame(this.dispatcher.getRenderer(EntityPlayer.class), this.dispatcher.getRenderer(this.game.player));
        // Particle and Entity3 resolve to the very same renderer instance.
        assertSame(this.dispatcher.getRenderer(Entity3.class), this.dispatcher.getRenderer(Particle.class));
        // The private renderers map is read by reflection to show that Entity2 has a key of its
        // own.
        Field renderers = EntityRenderDispatcher.class.getDeclaredField("renderers");
        renderers.setAccessible(true);
        assertTrue(((Map<?, ?>) renderers.get(this.dispatcher)).containsKey(Entity2.class));
    }

    @Test
    void anEntityIsDrawnAtItsPlaceBetweenTicksWithItsShadowAndHitBox() {
        PigEntity pig = new PigEntity();
        // prevPosX stays 0, so at partial tick 0.5 the pig is drawn at x 1. At quarter scale that
        // makes every part's average x 0.25, as the loop below checks.
        pig.posX = 2.0;
        pig.ticksExisted = 1;
        EntityRenderDispatcher.debugBoxes = true;
        List<float[]> drawn = ParticleTest.drawn(() -> {
            GL11.glScalef(0.25F, 0.25F, 0.25F);
            this.dispatcher.shouldRender(pig, 0.5F);
        });
        // The flag is static, so it is put back right after the draw to keep the hit box out of
        // other tests.
        EntityRenderDispatcher.debugBoxes = false;
        // The three parts are told apart only by vertex fields 5 and 6, as these predicates test
        // them.
        Predicate<float[]> box = vertex -> vertex[5] == 1;
        Predicate<float[]> shadow = vertex -> vertex[5] == 0 && vertex[6] == 0.5F;
        Predicate<float[]> model = vertex -> vertex[5] == 0 && vertex[6] == 1.0F;
        // Halfway between x 0 and 2: the hit box 0.6 wide and 1.8 high, the shadow 1.4 wide, on the ground.
        assertEquals(0.6F * 0.25F, extent(drawn, 0, box), 1e-3);
        assertEquals(1.8F * 0.25F, extent(drawn, 1, box), 1e-3);
        assertEquals(1.4F * 0.25F, extent(drawn, 0, shadow), 1e-3);
        assertEquals(0.0F, extent(drawn, 1, shadow), 1e-3);
        for (Predicate<float[]> part : List.of(box, shadow, model)) {
            assertEquals(0.25, drawn.stream().filter(part).mapToDouble(vertex -> vertex[0]).average().getAsDouble(), 1e-3);
        }
    }

    @Test
    void aSaddledPigIsDrawnAgainWithItsSaddle() {
        PigEntity pig = new PigEntity();
        RendererBase pigs = this.dispatcher.getRenderer(pig);
        // Vertex count of the unsaddled pig; with the saddle the count doubles, and the saddle
        // texture is the last one bound.
        int plain = this.draw(pigs, pig).size();
        assertEquals(this.texture("textures/entity/pig/pig.png"), this.bound);
        pig.saddled = true;
        assertEquals(2 * plain, this.draw(pigs, pig).size());
        assertEquals(this.texture("textures/entity/pig/pig_saddle.png"), this.bound);
    }

    @Test
    void endermanCarriesItsBlockAndGlowingEyes() {
        EntityEnderman enderman = new EntityEnderman();
        LivingRenderer endermen = (LivingRenderer) this.dispatcher.getRenderer(enderman);
        // Its model stand-in draws nothing: the eyes' pass is what binds the last texture.
        assertTrue(this.draw(endermen, enderman).isEmpty());
        assertEquals(this.texture("textures/entity/enderman/enderman_eyes.png"), this.bound);
        assertFalse(((EndermanModel) endermen.mainModel).isCarrying);
        // Giving it a block makes the model draw vertices and sets its carrying flag, and the
        // block atlas becomes the last texture bound.
        enderman.carriedBlock = Blocks.stone;
        assertFalse(this.draw(endermen, enderman).isEmpty());
        assertTrue(((EndermanModel) endermen.mainModel).isCarrying);
        assertEquals(this.texture("textures/atlas/blocks.png"), this.bound);
    }

    @Test
    void slimeAndGiantAreScaledBySizeAndScale() {
        SlimeRenderState slime = new SlimeRenderState();
        RendererBase slimes = this.dispatcher.getRenderer(slime);
        Predicate<float[]> all = vertex -> true;
        float small = extent(this.draw(slimes, slime), 0, all);
        slime.size = 3;
        // Size 3 makes the drawn width three times that of the size-1 draw.
        assertEquals(3.0F * small, extent(this.draw(slimes, slime), 0, all), 1e-2);
        assertEquals(this.texture("textures/entity/slime/magmacube.png"), this.bound);

        // A renderer built here with a factor of 6, registered with the dispatcher before it
        // draws.
        ZombieRenderer giants = new ZombieRenderer(new HeadModel(), 0.5F, 6.0F);
        giants.register(this.dispatcher);
        // The head model is 8 pixels wide: half a block, six times.
        assertEquals(3.0F * 0.05F, extent(this.draw(giants, new ScaledMobEntity(this.game.world), 0.05F), 0, all), 1e-3);
        assertEquals(this.texture("textures/entity/zombie/zombie.png"), this.bound);
    }

    @Test
    void witherSkeletonIsLargerWithItsOwnTexture() {
        LivingEntity skeleton = new LivingEntity();
        SkeletonRenderer skeletons = (SkeletonRenderer) this.dispatcher.getRenderer(skeleton);
        assertEquals(new ResourceLocation("textures/entity/skeleton/skeleton.png"), skeletons.getEntityTexture(skeleton));
        skeleton.skeletonType = 1;
        assertEquals(new ResourceLocation("textures/entity/skeleton/wither_skeleton.png"), skeletons.getEntityTexture(skeleton));
        FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        // The callback sees skeletonType 1 from above. With the identity loaded first, matrix
        // element 0 is its x scale, 1.2, and the push and pop keep its change off the shared
        // matrix.
        skeletons.preRenderCallback(skeleton, 0.0F);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
        GL11.glPopMatrix();
        assertEquals(1.2F, matrix.get(0), 1e-6);
    }

    @Test
    void fireballIsAnIconTurnedToTheCamera() {
        ExplosiveFireball fireball = new ExplosiveFireball(this.game.world);
        // A camera yaw of 180 leaves the quad in the x-y plane at z 0, as the loop checks.
        this.dispatcher.entityYaw = 180.0F;
        List<float[]> quad = this.draw(this.dispatcher.getRenderer(fireball), fireball);
        // Twice its size: 2 wide, from half a block below its place; the whole of the item's icon.
        for (float[] vertex : quad) {
            // At quarter scale, x of ±0.25 is 1 block either side and y of -0.125 and 0.375 is
            // half a block below and 1.5 above. vertex[3]*(vertex[3]-1) is 0 only when that field
            // is 0 or 1.
            assertEquals(0.25F, Math.abs(vertex[0]), 1e-3);
            assertTrue(Math.abs(vertex[1] + 0.125F) < 1e-3 || Math.abs(vertex[1] - 0.375F) < 1e-3);
            assertEquals(0.0F, vertex[2], 1e-3);
            assertEquals(0.0F, vertex[3] * (vertex[3] - 1.0F), 1e-6);
        }
        assertEquals(this.texture("textures/atlas/items.png"), this.bound);
    }

    @Test
    void pickedUpEntityFliesToItsCollector() {
        PigEntity item = new PigEntity();
        EntityPlayer collector = new EntityPlayer("Collector");
        // Both the current and previous x are 4, so the collector stands at x 4 for any partial
        // tick; the pig it picks up stays at x 0.
        collector.posX = collector.prevPosX = 4.0;
        FadingParticle pickup = new FadingParticle(this.game.world, item, collector, 0.0F);
        this.game.effectRenderer.addEffect(pickup);
        // After this one update, partial tick 0.5 puts the pickup at 1.5 of its three ticks.
        this.game.effectRenderer.updateEffects();
        Particle.interpPosX = Particle.interpPosY = Particle.interpPosZ = 0.0;
        // A quarter of the way after one and a half of its three ticks.
        List<float[]> drawn = ParticleTest.drawn(() -> {
            GL11.glScalef(0.25F, 0.25F, 0.25F);
            pickup.renderParticle(Tessellator.instance, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        });
        // A quarter of the 4 blocks to the collector is 1 block, which is 0.25 at quarter scale.
        assertEquals(0.25, drawn.stream().mapToDouble(vertex -> vertex[0]).average().getAsDouble(), 1e-3);
        // Two more updates reach the third tick, after which the effect has left the list.
        this.game.effectRenderer.updateEffects();
        this.game.effectRenderer.updateEffects();
        assertTrue(this.game.effectRenderer.effects.isEmpty());
    }
}
