package unnamed;

public interface Layout extends Renderable {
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
}
