// Stand-in for the game engine's sound handler, which makes the sound manager: it plays nothing and keeps
// the sounds that it was asked to play.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    public final List<PositionedSound> played = new ArrayList<>();
    final SoundManager soundManager = new SoundManager();

    public void playSound(PositionedSound sound) {
        this.played.add(sound);
    }
}
