// Stand-in for the game engine's chest tile entity: its slots, and how many players have it open (an
// ender chest is told when its inventory opens and closes, and who may use it).
package unnamed;

public class ChestTileEntity extends TileEntity {
    public final ItemStack[] items = new ItemStack[27];
    public int numPlayersUsing;

    public void openChest() {
        this.numPlayersUsing++;
    }

    public void closeChest() {
        this.numPlayersUsing--;
    }

    // A player may use the chest from within 8 blocks.
    public boolean isUsableByPlayer(EntityPlayer player) {
        return player.getDistanceSq(this.x + 0.5, this.y + 0.5, this.z + 0.5) <= 64.0;
    }
}
