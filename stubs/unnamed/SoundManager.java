// Stand-in for the game engine's sound manager, which starts its sound system (SoundPlayer).
package unnamed;

public class SoundManager {
    final SoundPlayer soundSystem = new SoundPlayer(this);
}
