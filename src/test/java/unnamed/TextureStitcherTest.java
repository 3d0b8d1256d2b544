/*
 * Checks how TextureStitcher packs sprites into one atlas: each test adds FrameStats sprites,
 * calls stitch, and only after that reads the atlas size, the sprites' places and rotation, or
 * expects a StitchException when they cannot fit.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** The atlas stitch, as the game's texture map runs it on reload. */
class TextureStitcherTest {
    /**
     * Stitches count identical sprites named sprite0, sprite1 and so on into an atlas capped at
     * max on both sides; stitch runs only once every sprite has been added.
     */
    private static TextureStitcher stitch(int count, int width, int height, int max) {
        TextureStitcher stitcher = new TextureStitcher(max, max, true, 0, 0);
        for (int i = 0; i < count; i++) {
            stitcher.addSprite(new FrameStats("sprite" + i, width, height));
        }
        stitcher.stitch();
        return stitcher;
    }

    @Test
    void spritesArePackedIntoTheSmallestAtlasThatHoldsThemEachInAPlaceOfItsOwn() {
        // Four 16x16 sprites cover 1024 pixels, exactly 32x32, so the atlas stays at 32 although
        // 256 is allowed.
        TextureStitcher stitcher = stitch(4, 16, 16, 256);
        assertEquals(32, stitcher.getWidth());
        assertEquals(32, stitcher.getHeight());
        Set<List<Integer>> places = new HashSet<>();
        for (Object sprite : stitcher.getSprites()) {
            FrameStats placed = (FrameStats) sprite;
            assertEquals(32, placed.atlasWidth);
            // Set.add returns false for an origin already taken, so two sprites on one place fail
            // here.
            assertTrue(places.add(List.of(placed.originX, placed.originY)));
        }
        assertEquals(Set.of(List.of(0, 0), List.of(16, 0), List.of(0, 16), List.of(16, 16)), places);
    }

    @Test
    void aWideSpriteIsTurnedToFitBesideATallOne() {
        TextureStitcher stitcher = new TextureStitcher(64, 64, true, 0, 0);
        stitcher.addSprite(new FrameStats("tall", 16, 32));
        stitcher.addSprite(new FrameStats("wide", 32, 16));
        stitcher.stitch();
        // A 16x32 and a 32x16 sprite fill 32x32 only when the wide one is turned upright beside
        // the tall one, so exactly one is marked rotated.
        assertEquals(32, stitcher.getWidth());
        assertEquals(32, stitcher.getHeight());
        List sprites = stitcher.getSprites();
        assertEquals(1, sprites.stream().filter(sprite -> ((FrameStats) sprite).rotated).count());
    }

    @Test
    void spritesBeyondTheMaximumSizeRaiseTheStitchError() {
        // Seventeen 16x16 sprites need 4352 pixels, more than the 4096 of a 64x64 atlas.
        StitchException error = assertThrows(StitchException.class, () -> stitch(17, 16, 16, 64));
        assertTrue(error.getMessage().startsWith("Unable to fit: sprite"), error.getMessage());
        assertTrue(error.getMessage().contains("atlasMax: 64x64"));
        assertThrows(StitchException.class, () -> stitch(1, 128, 16, 64));
    }

    @Test
    void aSpriteOpeningANewColumnIsCheckedAgainstTheAtlasHeight() {
        assertEquals(32, stitch(2, 16, 64, 64).getWidth(), "two full-height columns side by side");
        // The atlas is 256 wide but only 16 high, and a 32x32 sprite is taller than that whichever
        // way it is turned, so the spare width does not help.
        TextureStitcher flat = new TextureStitcher(256, 16, true, 0, 0);
        flat.addSprite(new FrameStats("block", 32, 32));
        assertThrows(StitchException.class, flat::stitch, "higher than the atlas may grow");
    }
}
