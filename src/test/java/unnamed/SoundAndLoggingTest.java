/*
 * Checks four separate parts. A sound player counts a source as playing while it preloads or is
 * paused. A weighted pool picks by weight and scales the pick by each pool it passes through. A
 * progress logger limits how often it writes. A region converter lists the old-format files in a
 * folder.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.StringWriter;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import paulscode.sound.Source;

class SoundAndLoggingTest {
    @Test
    void aSourcePlaysWhilePlayingPausedOrLoading() {
        // Reaches the sound player through a fresh handler and its sound manager.
        SoundPlayer player = new SoundHandler().soundManager.soundSystem;
        Source source = new Source();
        player.soundLibrary.getSources().put("music", source);
        // A new Source is neither preloading nor paused, and a name with no source reports false.
        assertFalse(player.playing("music") || player.playing("other"));
        source.preLoad = true;
        assertTrue(player.playing("music"));
        source.preLoad = false;
        source.isPaused = true;
        assertTrue(player.playing("music"));
    }

    @Test
    void aPickChoosesByWeightAndScalesPitchAndVolumeOfACopy() {
        // Pool arguments are location, pitch 2.0 and volume 0.5. Results take location, pitch,
        // volume and weight, so "never" has weight 0 and cannot be picked.
        WeightedPool inner = new WeightedPool(new ResourceLocation("step"), 2.0, 0.5, null);
        inner.add(new SpawnResult(new ResourceLocation("never"), 1.0, 1.0, 0));
        inner.add(new SpawnResult(new ResourceLocation("stone"), 1.0, 0.8, 3));
        WeightedPool pool = new WeightedPool(new ResourceLocation("walk"), 1.5, 1.0, null);
        pool.add(inner);
        for (int i = 0; i < 20; i++) {
            // Expected pitch is 1.0 × 2.0 × 1.5 = 3.0 and volume 0.8 × 0.5 × 1.0 = 0.4. Twenty
            // picks show that the stored entry is not changed by scaling.
            SpawnResult picked = pool.pick();
            assertEquals("minecraft:stone", picked.location.toString());
            assertEquals(3.0, picked.getX(), 1e-9, "pitch scaled by both pools, not again on the next pick");
            assertEquals(0.4, picked.getY(), 1e-9);
        }
        // A pool with no entries returns the shared NullResult.
        assertSame(NullResult.INSTANCE, new WeightedPool(new ResourceLocation("none"), 1, 1, null).pick());
    }

    @Test
    void conversionProgressIsLoggedAtMostOnceASecond() throws Exception {
        StringWriter out = new StringWriter();
        // Sends the logger's output into a StringWriter so the test can read what was logged.
        Appender appender = WriterAppender.createAppender(null, null, out, "progress", false, true);
        appender.start();
        Logger logger = (Logger) GameServer.logger;
        // Keeps the previous level so the finally block can restore it.
        Level level = logger.getLevel();
        logger.addAppender(appender);
        logger.setLevel(Level.INFO);
        try {
            ProgressLogger progress = new ProgressLogger(null);
            // A full second passes between construction and the first call, and 40% is expected to
            // be logged at once.
            Thread.sleep(1000);
            long start = System.currentTimeMillis();
            progress.setProgress(40);
            progress.setProgress(41);
            assertTrue(out.toString().startsWith("Converting... 40%"));
            // 41% may appear only if a second had passed between the two calls.
            assertTrue(System.currentTimeMillis() - start >= 1000 || !out.toString().contains("41%"), "the second call came within the second");
        } finally {
            logger.removeAppender(appender);
            logger.setLevel(level);
        }
    }

    @Test
    void oldRegionFilesAreListed(@TempDir File region) throws Exception {
        for (String name : new String[] {"r.0.0.mcr", "r.0.1.mca", "r.1.0.mcr"}) {
            new File(region, name).createNewFile();
        }
        // Only .mcr names are returned, and the .mca file is not. The names are sorted because the
        // returned order is not fixed.
        assertEquals(List.of("r.0.0.mcr", "r.1.0.mcr"), List.of(new McrManager().convertMapFormat(region)).stream().sorted().toList());
    }
}
