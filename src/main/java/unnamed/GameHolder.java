package unnamed;

/**
 * The emote of packet id 6. The tree holds no pose for it: it plays for its time and moves no part.
 */
public class GameHolder extends Emote {
    public GameHolder() {
        super("Emote 6", new CountdownTimer(2000L));
    }

    @Override
    public void render(Entity2 entity, ArmPose pose, float partialTicks) {
    }

    @Override
    public void tick(Entity2 entity, float partialTicks) {
    }
}
