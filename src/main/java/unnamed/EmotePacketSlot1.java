package unnamed;

/**
 * The emote of packet id 1. The tree holds no pose for it, nor for ids 4 and 6, which extend it:
 * each plays for its time and moves no part.
 */
public class EmotePacketSlot1 extends Emote {
    public EmotePacketSlot1() {
        this("Emote 1");
    }

    protected EmotePacketSlot1(String name) {
        super(name, new CountdownTimer(2000L));
    }

    @Override
    public void render(Entity2 entity, ArmPose pose, float partialTicks) {
    }

    @Override
    public void tick(Entity2 entity, float partialTicks) {
    }
}
