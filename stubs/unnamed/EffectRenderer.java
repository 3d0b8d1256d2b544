// Stand-in for the game engine's particle manager: it keeps the effects added instead of drawing them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {
    public final List<Object> effects = new ArrayList<>();

    public void addEffect(Object effect) {
        this.effects.add(effect);
    }
}
