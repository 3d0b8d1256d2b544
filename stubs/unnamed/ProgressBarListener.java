// Stand-in for the game engine's shader that owns a uniform.
package unnamed;

public class ProgressBarListener {
}
