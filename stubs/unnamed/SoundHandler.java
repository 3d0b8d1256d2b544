// Stand-in for the game engine's sound handler: it keeps the sounds played instead of playing them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    public final List<Object> played = new ArrayList<>();

    public void playSound(Object sound) {
        this.played.add(sound);
    }
}
