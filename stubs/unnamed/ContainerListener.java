// Stand-in for the game engine's listener of a menu (the player's connection), told the menu's progress bars.
package unnamed;

public interface ContainerListener {
    void updateProgressBar(Container2 menu, int id, int value);
}
