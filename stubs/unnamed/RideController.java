// Stand-in for the game engine's pig AI that its rider steers: whether the pig is steered, and its boost.
package unnamed;

public class RideController {
    private final PigEntity pig;
    public boolean boosted;

    public RideController(PigEntity pig) {
        this.pig = pig;
    }

    /** Whether a player rides the pig and steers it. */
    public boolean isControlled() {
        return this.pig.riddenByEntity instanceof EntityPlayer;
    }

    public void boost() {
        this.boosted = true;
    }
}
