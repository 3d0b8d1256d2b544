package unnamed;

/**
 * Posted by the game around the drawing of each player: PRE with the model's pose before it is
 * drawn, POST once it is drawn.
 */
public class PacketEvent extends StructureComponentBase {
    private final Entity2 entity;
    private final ArmPose camera;
    private final float partialTicks;
    private final PacketPhase phase;

    public PacketEvent(Entity2 entity, ArmPose camera, float partialTicks, PacketPhase phase) {
        this.entity = entity;
        this.camera = camera;
        this.partialTicks = partialTicks;
        this.phase = phase;
    }

    public Entity2 getEntity() {
        return this.entity;
    }

    public ArmPose getCamera() {
        return this.camera;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }

    public PacketPhase getPhase() {
        return this.phase;
    }
}
