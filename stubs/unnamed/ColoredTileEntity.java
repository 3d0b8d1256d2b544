// Stand-in for the game engine's mob that dye colours (its wool), unless it is shorn.
package unnamed;

public interface ColoredTileEntity {
    boolean isLocked();

    int getColor();

    void setColor(int color);
}
