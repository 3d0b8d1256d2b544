// Stand-in for the game engine's packet of an entity's action: the entity, the action and its value.
package unnamed;

public class EntityActionPacket {
    public final Entity entity;
    public final int action;
    public final int value;

    public EntityActionPacket(Entity entity, int action, int value) {
        this.entity = entity;
        this.action = action;
        this.value = value;
    }
}
