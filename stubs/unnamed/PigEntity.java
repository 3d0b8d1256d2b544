// Stand-in for the game engine's pig: whether it wears a saddle, and its AI that a rider steers.
package unnamed;

public class PigEntity extends EntityLiving {
    public boolean saddled;

    public boolean isSaddled() {
        return this.saddled;
    }

    private final RideController rideController = new RideController(this);

    public RideController getRideController() {
        return this.rideController;
    }
}
