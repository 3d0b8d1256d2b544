package unnamed;

import java.awt.Color;

/**
 * A colour that blends between two ARGB colours: towards the second while asked for it (a hovered
 * button, an opened screen's background), back towards the first otherwise, over a short time.
 */
public class ColorScheme {
    private static final float FADE_MILLIS = 250.0F;
    private final int from;
    private final int to;
    private float progress;
    private long lastTime = System.currentTimeMillis();

    public ColorScheme(int from, int to) {
        this.from = from;
        this.to = to;
    }

    /** Moves the blend on by the time since the last call, towards the second colour or back. */
    public Color getColor(boolean towardsSecond) {
        long now = System.currentTimeMillis();
        float step = (now - this.lastTime) / FADE_MILLIS;
        this.lastTime = now;
        this.progress = Math.max(0.0F, Math.min(1.0F, this.progress + (towardsSecond ? step : -step)));
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = this.from >>> shift & 255;
            int b = this.to >>> shift & 255;
            color |= Math.round(a + (b - a) * this.progress) << shift;
        }
        return new Color(color, true);
    }

    /** Starts the blend again from the first colour. */
    public void update() {
        this.progress = 0.0F;
        this.lastTime = System.currentTimeMillis();
    }

    /** How far the blend is towards the second colour, 0 to 1. */
    public float getProgress() {
        return this.progress;
    }
}
