// Stand-in for the game engine's mob spawner logic: the name of the creature that the spawner makes, saved
// with its tile entity.
package unnamed;

public class SpawnPotentialsHelper {
    private String entityId = "Pig";

    public String getEntityId() {
        return this.entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void readFromNbt(NbtCompound tag) {
        this.entityId = tag.getString("EntityId");
    }

    public void writeToNbt(NbtCompound tag) {
        tag.setString("EntityId", this.entityId);
    }

    public void invalidate() {
    }

    /** Handles the spawner's client event; true when it took it. */
    public boolean canSpawn(int event) {
        return false;
    }
}
