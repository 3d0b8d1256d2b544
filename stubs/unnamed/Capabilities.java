// Stand-in for the game engine's player abilities: flying allowed and on, creative mode, not hurt, walk and fly speeds.
package unnamed;

public class Capabilities {
    public boolean allowFlying;
    public boolean isFlying;
    public boolean isCreativeMode;
    // Whether nothing hurts the player.
    public boolean disableDamage;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public float getFlySpeed() {
        return this.flySpeed;
    }

    public void setFlySpeed(float flySpeed) {
        this.flySpeed = flySpeed;
    }

    public float getWalkSpeed() {
        return this.walkSpeed;
    }
}
