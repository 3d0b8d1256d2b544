/*
 * Poses and draws models in an opened window and checks the angles, pivots and boxes that render
 * leaves on their parts. Head yaw and pitch are passed in degrees and stored in radians, so
 * expected values are multiplied by DEGREE. The boss test calls setLivingAnimations before render
 * and reads the private heads array through reflection. The box test reads the vertices collected
 * by ParticleTest.drawn.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Models are posed and drawn through render(entity, limb swing, swing amount, age, head yaw, head pitch, scale). */
class ModelTest {
    /**
     * One degree in radians, 1 / 57.295776, used to convert the degree inputs into the expected
     * stored angles.
     */
    private static final float DEGREE = 1.0F / 57.295776F;

    @BeforeAll
    static void openWindow() throws Exception {
        // The fixture game is created and the window opened once for the whole class, before any
        // test draws.
        ClientFixture.game = HostExample.makeGame();
        ClientFixture.openWindow();
    }

    @Test
    void fourLeggedModelSwingsItsLegsInPairsAndTurnsItsHead() {
        PigModel pig = new PigModel();
        ChunkCache entity = new ChunkCache();
        // A limb swing of 1 with amount 0.5 gives cos(0.6662) × 1.4 × 0.5 to the right front and
        // left back legs, and the negative of that to the other pair. Yaw 90 and pitch 45 go to
        // the head.
        pig.render(entity, 1.0F, 0.5F, 10.0F, 90.0F, 45.0F, 0.0625F);
        assertEquals(90.0F * DEGREE, pig.head.rotateAngleY, 1e-6);
        assertEquals(45.0F * DEGREE, pig.head.rotateAngleX, 1e-6);
        float swing = (float) Math.cos(0.6662F) * 1.4F * 0.5F;
        assertEquals(swing, pig.rightArm.rotateAngleX, 1e-6);
        assertEquals(swing, pig.leftLeg.rotateAngleX, 1e-6);
        assertEquals(-swing, pig.leftArm.rotateAngleX, 1e-6);
        assertEquals(-swing, pig.rightLeg.rotateAngleX, 1e-6);
        // The head and its snout, cut from the model's 64 x 32 texture; the legs 6 high.
        assertEquals(2, pig.head.boxes.size());
        assertEquals(12.0F, pig.head.rotationPointY);
        assertEquals(18.0F, pig.rightLeg.rotationPointY);

        HeadModel head = new HeadModel();
        head.render(entity, 0.0F, 0.0F, 0.0F, -30.0F, 10.0F, 0.0625F);
        assertEquals(-30.0F * DEGREE, head.head.rotateAngleY, 1e-6);
        assertEquals(10.0F * DEGREE, head.head.rotateAngleX, 1e-6);
    }

    @Test
    void boxesAreCutFromTheirPartsTextureLayout() {
        // The chest's knob: 2 x 4 x 1 pixels, 1/16 block each, from the corner of its 128 x 64 texture.
        BoxModel chest = new BoxModel();
        // The part's pivot is zeroed so the vertices show the box alone at scale 1/16. The
        // expected ranges are x from -1/16 to 1/16, y from -1/8 to 1/8, z from -15/16 to -14/16, u
        // from 0 to 2/128 and v from 0 to 4/64.
        chest.tipPart.rotationPointX = chest.tipPart.rotationPointY = chest.tipPart.rotationPointZ = 0.0F;
        List<float[]> vertices = ParticleTest.drawn(() -> chest.tipPart.render(0.0625F));
        float[][] expected = {{-0.0625F, 0.0625F}, {-0.125F, 0.125F}, {-0.9375F, -0.875F}, {0.0F, 2.0F / 128.0F}, {0.0F, 4.0F / 64.0F}};
        for (int i = 0; i < expected.length; i++) {
            int coordinate = i;
            assertEquals(expected[i][0], vertices.stream().mapToDouble(vertex -> vertex[coordinate]).min().getAsDouble(), 1e-3);
            assertEquals(expected[i][1], vertices.stream().mapToDouble(vertex -> vertex[coordinate]).max().getAsDouble(), 1e-3);
        }
    }

    @Test
    void bossHeadsTurnWithTheirYawAndNodWithTheirPitch() throws Exception {
        WitherModel boss = new WitherModel();
        AngleHistory entity = new AngleHistory();
        entity.renderYawOffset = 30.0F;
        entity.headYaw[0] = 120.0F;
        entity.headPitch[0] = -20.0F;
        // Head 0 follows the yaw and pitch passed to render. Head 1 takes headYaw[0] less
        // renderYawOffset, 120 − 30 = 90, and takes headPitch[0], which is -20.
        boss.setLivingAnimations(entity, 0.0F, 0.0F, 0.0F);
        boss.render(entity, 0.0F, 0.0F, 0.0F, 45.0F, 15.0F, 0.0625F);
        Field field = WitherModel.class.getDeclaredField("heads");
        field.setAccessible(true);
        ModelRenderer[] heads = (ModelRenderer[]) field.get(boss);
        assertEquals(45.0F * DEGREE, heads[0].rotateAngleY, 1e-6);
        assertEquals(15.0F * DEGREE, heads[0].rotateAngleX, 1e-6);
        assertEquals(90.0F * DEGREE, heads[1].rotateAngleY, 1e-6);
        assertEquals(-20.0F * DEGREE, heads[1].rotateAngleX, 1e-6);
    }

    @Test
    void slimeSegmentsPulseWithItsAge() {
        SlimeModel slime = new SlimeModel();
        // At age 5, segment i gets scaleZ = 0.2 sin(1.5 + i) + 0.4, which lies between 0.2 and
        // 0.6. Every segment sits at height 15 and the body at 8.
        slime.render(new ChunkCache(), 0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0625F);
        for (int i = 0; i < slime.segments.length; i++) {
            assertEquals(0.2F * (float) Math.sin(5.0F * 0.3F + i) + 0.4F, slime.segments[i].scaleZ, 1e-6);
            assertEquals(15.0F, slime.segments[i].rotationPointY);
        }
        assertEquals(8.0F, slime.body.rotationPointY);
    }
}
