/*
 * Material for the given shape that differs only by reporting not solid.
 */
package unnamed;

final class NonSolidMaterial extends Material
{

    NonSolidMaterial(BlockShape blockShape)
    {
        super(blockShape);
    }

    @Override
    public boolean isSolid()
    {
        return false;
    }
    
}
