package unnamed;

/**
 * The parts of a pose by index: 0 head, 1 body, 2 right arm, 3 left arm, 4 right leg, 5 left leg.
 */
public final class MotionTable {
    private MotionTable() {
    }

    /** The pose's part at the index, or null for an index that names none. */
    public static MotionPart get(ArmPose pose, int index) {
        ModelPart[] parts = {pose.head, pose.body, pose.rightArm, pose.leftArm, pose.rightLeg, pose.leftLeg};
        return index >= 0 && index < parts.length ? new MotionPart(parts[index]) : null;
    }
}
