// Stand-in for the game engine's mob that waits for a player near it: whether it stands ready (isActive) or
// is held back (isStuck), and the player it deals with (its attack target, where that is a player).
package unnamed;

public class MobEntity extends EntityLiving {
    public boolean isActive = true;
    public boolean isStuck;

    public MobEntity(World world) {
        super(world);
    }

    public EntityPlayer getTarget() {
        return this.attackTarget instanceof EntityPlayer ? (EntityPlayer) this.attackTarget : null;
    }
}
