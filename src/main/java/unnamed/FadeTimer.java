/*
 * A countdown that also gives its owner a fade factor. A fade-in Cooldown lasts 20% of the
 * duration, at most 1500 ms. A fade-out Cooldown lasts 40%, at most 5000 ms. The fade-out starts
 * once the clamped remaining time falls within its length.
 */
package unnamed;

class FadeTimer extends CountdownTimer
{
    private Cooldown fadeInTimer;
    private Cooldown fadeOutTimer;

    final ChunkCache owner;
    
    FadeTimer(ChunkCache chunkCache, long duration)
    {
        super(duration);
        owner = chunkCache;
        // For 10000 ms: min(2000, 3000) = 2000, then min with 1500 gives 1500.
        fadeInTimer = new Cooldown(Math.min((long)Math.min(duration * 0.2f, 3000.0f), 1500l));
        fadeOutTimer = new Cooldown(Math.min((long)(duration * 0.4f), 5000l));
    }
    
    @Override
    public void reset()
    {
        super.reset();
        if (!fadeInTimer.isStarted()) fadeInTimer.reset();
    }

    boolean isFadeInFinished()
    {
        return fadeInTimer.isFinished();
    }

    // Fades in while the short timer runs, then fades down to 0.15 over the long timer.
    float getDecayFactor()
    {
        if (!fadeInTimer.isStarted()) fadeInTimer.reset();
        if (fadeInTimer.isActive())
        {
            // Keeps the fade-in at 0.15 or above, the same level the fade-out ends at.
            return Math.max(fadeInTimer.tick(), 0.15f);
        }
        else
        {
            if (getClampedRemaining() <= fadeOutTimer.getDuration())
            {
                if (!fadeOutTimer.isStarted()) fadeOutTimer.reset();
                // Falls linearly from 1 to 0.15 as the fade-out timer runs from 0 to 1.
                return 1.0f - 0.85f * fadeOutTimer.tick();
            }
            return 1f;
        }
    }
}
