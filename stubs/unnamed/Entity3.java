// Stand-in for the game engine's base entity under the name that its renderers and blocks use; its state is Entity's.
package unnamed;

public class Entity3 extends Entity {
    public Entity3() {
    }

    public Entity3(World world) {
        super(world);
    }

    // The entity's name in a crash report: the name that its kind is registered under, else "generic".
    public String getDescription() {
        String name = EntityNames.getName(this);
        return name != null ? name : "generic";
    }
}
