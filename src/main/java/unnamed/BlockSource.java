package unnamed;

public interface BlockSource extends Renderable {
    @Override
    double getScaleX();
    @Override
    double getScaleY();
    @Override
    double getOpacity();
    int getColumnCount();
    int getRowCount();
    int getSpacing();
    int getMaxItems();
    TileEntity getBorder();

    // The facing and the places above under the names that BoatBehavior reads them by.
    default int getFacing() { return getMaxItems(); }

    default double getX() { return getScaleX(); }

    default double getY() { return getScaleY(); }

    default double getZ() { return getOpacity(); }

    default int getBlockX() { return getColumnCount(); }

    default int getBlockY() { return getRowCount(); }

    default int getBlockZ() { return getSpacing(); }
}
