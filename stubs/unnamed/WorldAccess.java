// Stand-in for the game engine's horse (the name the local player and the horse's inventory use for it):
// its inventory (saddle, armour, and 15 slots of chest when it carries one).
package unnamed;

public class WorldAccess extends ChunkCache {
    public boolean chested;
    public final SimpleInventory horseChest = new SimpleInventory("HorseChest", 17);

    public boolean hasExtraSlots() {
        return this.chested;
    }
}
