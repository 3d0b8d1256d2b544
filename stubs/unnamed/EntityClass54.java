// Stand-in for one of the game engine's entity classes, named by its entry in the renderer map.
package unnamed;

public class EntityClass54 extends Entity3 {
}
