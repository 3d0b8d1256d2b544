// Stand-in for the game engine's pig: whether it wears a saddle.
package unnamed;

public class PigEntity extends EntityLiving {
    public boolean saddled;

    public boolean isSaddled() {
        return this.saddled;
    }
}
