/*
 * Makes a SliderElement at the given world position, sets its sortIndex to 1, and returns it as
 * the factory's projectile.
 */
package unnamed;

final class ArrowBehavior extends ComponentFactory {
    @Override
    protected Projectile createComponent(final World world, final Vector3 position) {
        final SliderElement sliderElement = new SliderElement(world, position.getX(), position.getY(), position.getZ());
        sliderElement.sortIndex = 1;
        return sliderElement;
    }
}
