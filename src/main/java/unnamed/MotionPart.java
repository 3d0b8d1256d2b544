package unnamed;

/**
 * A part of the model that an emote turns about its X axis.
 */
public class MotionPart {
    private final ModelPart part;

    public MotionPart(ModelPart part) {
        this.part = part;
    }

    public void setAngle(float angle) {
        this.part.rotateAngleX = angle;
    }

    /** Turns the part on by the amount from where it stands. */
    public void applyMotion(float amount) {
        this.part.rotateAngleX += amount;
    }
}
