// Stand-in for the game engine's reloadable resource manager, which names its packs with ToStringFunction.
package unnamed;

public class ShadowOwner {
}
