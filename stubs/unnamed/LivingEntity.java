// Stand-in for the game engine's mob under the name that its skeleton renderer and AI goals use; it
// also keeps a skeleton's type (0 plain, 1 wither).
package unnamed;

public class LivingEntity extends EntityLiving {
    public int skeletonType;

    public int getSkeletonType() {
        return this.skeletonType;
    }
}
