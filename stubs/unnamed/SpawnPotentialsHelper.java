// Stand-in for the game engine's mob spawner logic: the mob it spawns and the ticks until it next spawns,
// saved in NBT.
package unnamed;

public class SpawnPotentialsHelper {
    public String entityId = "Pig";
    public int delay = 20;

    public void readFromNbt(NbtCompound tag) {
        this.entityId = tag.getString("EntityId");
        this.delay = tag.getInteger("Delay");
    }

    public void writeToNbt(NbtCompound tag) {
        tag.setString("EntityId", this.entityId);
        tag.setInteger("Delay", this.delay);
    }

    public void invalidate() {
    }

    /** Event 1 from the server starts the delay again; the spawner takes no other event. */
    public boolean canSpawn(int event) {
        if (event == 1) {
            this.delay = 20;
            return true;
        }
        return false;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}
