package unnamed;

class FadeTimer extends CountdownTimer
{
    private Cooldown shortCache;
    private Cooldown longCache;

    final ChunkCache owner;
    
    FadeTimer(ChunkCache chunkCache, long duration)
    {
        super((long)(duration * 1.0f));
        owner = chunkCache;
        shortCache = new Cooldown(Math.min((long)Math.min(duration * 0.2f, 3000.0f), 1500l));
        longCache = new Cooldown(Math.min((long)(duration * 0.4f), 5000l));
    }
    
    @Override
    public void reset()
    {
        super.reset();
        if (!shortCache.isStarted()) shortCache.reset();
    }

    boolean easedProgress()
    {
        return shortCache.isFinished();
    }

    // Fades in while the short timer runs, then fades down to 0.15 over the long timer.
    float getDecayFactor()
    {
        if (!shortCache.isStarted()) shortCache.reset();
        if (shortCache.isActive())
        {
            return Math.max(1f * shortCache.tick(), 0.15f);
        }
        else
        {
            if (getClampedElapsed() <= longCache.getDuration())
            {
                if (!longCache.isStarted()) longCache.reset();
                return 1.0f - 0.85f * longCache.tick();
            }
            return 1f;
        }
    }
}
