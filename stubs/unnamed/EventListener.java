// Stand-in for the game engine's listener hook: the game calls tick() on each registered listener every tick.
package unnamed;

public interface EventListener {
    void tick();
}
