package unnamed;

final class BeaconOpenContainer extends Material
{

    BeaconOpenContainer(BlockShape blockShape)
    {
        super(blockShape);
    }

    @Override
    public boolean isSolid()
    {
        return false;
    }
    
}
