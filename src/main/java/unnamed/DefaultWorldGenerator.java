package unnamed;

public class DefaultWorldGenerator extends TileEntity {
}
