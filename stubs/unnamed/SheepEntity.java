// Stand-in for the game engine's sheep: the colour of its wool, which dye changes unless it is shorn.
package unnamed;

public class SheepEntity extends ChunkCache implements ColoredTileEntity {
    public int color;
    public boolean sheared;

    @Override
    public boolean isLocked() {
        return this.sheared;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }
}
