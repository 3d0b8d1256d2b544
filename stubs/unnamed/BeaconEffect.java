// Stand-in for the game engine's potions that a beacon gives, by its tiers; each is known by its id.
package unnamed;

public class BeaconEffect {
    public static final BeaconEffect ROW1_A = new BeaconEffect(1);
    public static final BeaconEffect ROW1_B = new BeaconEffect(2);
    public static final BeaconEffect ROW2_A = new BeaconEffect(3);
    public static final BeaconEffect ROW2_B = new BeaconEffect(4);
    public static final BeaconEffect ROW3_A = new BeaconEffect(5);
    public static final BeaconEffect ROW4_A = new BeaconEffect(6);

    public final int id;

    private BeaconEffect(int id) {
        this.id = id;
    }
}
