// Stand-in for the game engine's tick timer: how far the frame lies between two ticks.
package unnamed;

public class TickTimer {
    public float renderPartialTicks;
}
