package unnamed;

/**
 * The emote of packet id 4. The tree holds no pose for it: it plays for its time and moves no part.
 */
public class EmotePacketSlot4 extends Emote {
    public EmotePacketSlot4() {
        super("Emote 4", new CountdownTimer(2000L));
    }

    @Override
    public void render(Entity2 entity, ArmPose pose, float partialTicks) {
    }

    @Override
    public void tick(Entity2 entity, float partialTicks) {
    }
}
