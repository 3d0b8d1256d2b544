/*
 * Tests the countdown, charge, fade and timed-entry classes against the wall clock. tick and
 * updateProgress give progress from 0 to 1, reset and startAt set where a run begins, and
 * setMaxTicks and force control repeats. The charge and fade factors rise and then fall, and timed
 * entries report delay and fading. Most checks move startTime back rather than waiting, but the
 * fade test also sleeps.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The timers' clock is the wall clock: the tests move a timer's start back instead of waiting. */
class AnimationTimerTest {
    @Test
    void aTimerProgressesFromZeroToOneAndIsFinishedWhenItsTimeIsUp() {
        CountdownTimer timer = new CountdownTimer(1000L);
        assertFalse(timer.isStarted());
        // Before reset the timer has not started, and tick reports 0 instead of a progress value
        // computed from an unset start.
        assertEquals(0.0F, timer.tick());
        timer.reset();
        timer.startTime -= 500L;
        // The 0.02 tolerance covers the milliseconds that pass between shifting the start and
        // calling tick.
        assertEquals(0.5F, timer.tick(), 0.02F);
        assertTrue(timer.isActive());
        assertFalse(timer.isFinished());
        // 500 + 600 = 1100 ms, which is past the 1000 ms length, so tick clamps to 1 and
        // getElapsed to 1000.
        timer.startTime -= 600L;
        assertTrue(timer.isFinished());
        assertEquals(1.0F, timer.tick());
        assertEquals(1000L, timer.getElapsed());
        timer.reset();
        assertEquals(0.0F, timer.tick(), 0.02F);
    }

    @Test
    void startAtBeginsPartWayAndUpdateProgressReversesTheDirection() {
        CountdownTimer timer = new CountdownTimer(1000L);
        timer.startAt(0.75F);
        // With a 1000 ms length started at 0.75, the expected remaining time is 750 ms, not 1000 −
        // 750 = 250.
        assertEquals(750L, timer.getClampedRemaining(), 20L, "it has as long to run as it took to come");
        CountdownTimer hover = new CountdownTimer(1000L);
        assertEquals(0.0F, hover.updateProgress(true), 0.02F);
        hover.startTime -= 400L;
        assertEquals(0.4F, hover.updateProgress(true), 0.02F);
        assertEquals(0.4F, hover.updateProgress(false), 0.02F, "going back starts from where it stood");
        hover.startTime -= 100L;
        // Going back from 0.4, a further 100 ms removes 0.1, which leaves 0.3.
        assertEquals(0.3F, hover.updateProgress(false), 0.02F);
    }

    @Test
    void aTimerRepeatsUpToItsMaximumTicksOrWhenForced() {
        CountdownTimer timer = new CountdownTimer(100L);
        timer.setMaxTicks(2);
        timer.reset();
        // With maxTicks 2, shifting two full lengths back still reports 1.0 from the first round,
        // and the timer is not finished because a second round starts.
        timer.startTime -= 200L;
        assertEquals(1.0F, timer.tick());
        assertFalse(timer.isFinished(), "the second round began");
        timer.startTime -= 200L;
        timer.tick();
        assertTrue(timer.isFinished());
        // force lets a finished timer run again past its maximum.
        timer.force();
        timer.tick();
        assertFalse(timer.isFinished());
    }

    @Test
    void theFadeFactorRisesToOneThenFallsTowards015AtTheEnd() throws InterruptedException {
        ChargeScaler charge = new ChargeScaler(null, 1000L);
        FadeTimer cache = new FadeTimer(null, 1000L);
        charge.reset();
        cache.reset();
        // The rise lasts a fifth of 1000 ms, which is 200 ms, so the 250 ms sleep ends after it.
        // Moving the start back 500 ms more puts both timers near 1000 ms after the second sleep,
        // inside the last 400 ms, where the factor falls.
        assertEquals(0.15F, charge.getSpeedFactor(), 0.05F, "it rises from 0.15 over a fifth of the time");
        assertEquals(0.15F, cache.getDecayFactor(), 0.05F);
        Thread.sleep(250L);
        assertTrue(charge.isFastFinished());
        assertTrue(cache.isFadeInFinished());
        assertEquals(1.0F, charge.getSpeedFactor());
        assertEquals(1.0F, cache.getDecayFactor());
        charge.startTime -= 500L;
        cache.startTime -= 500L;
        charge.getSpeedFactor();
        cache.getDecayFactor();
        Thread.sleep(250L);
        float end = charge.getSpeedFactor();
        assertTrue(end < 0.9F && end >= 0.15F, "it falls over the last four tenths: " + end);
        assertEquals(end, cache.getDecayFactor(), 0.05F);
    }

    @Test
    void aTimedEntryIsDelayedThenFadesBeforeItsEnd() {
        TimedEntry entry = new TimedEntry("saved", NotificationType.INFO, 1.0F, 0L, 100L, 1000L);
        assertEquals(5000L, entry.getDuration(), "no duration gives five seconds");
        assertTrue(entry.isDelayed());
        assertFalse(entry.isFading());
        TimedEntry ending = new TimedEntry("saved", NotificationType.INFO, 1.0F, 1000L, 0L, 1500L);
        assertFalse(ending.isDelayed());
        assertTrue(ending.isFading());
    }
}
