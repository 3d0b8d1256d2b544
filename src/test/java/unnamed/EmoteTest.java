/*
 * Tests emotes. EmotePacketRouter makes emotes by id, holds one pending emote per player, plays it
 * through the render events around each model draw, and broadcasts emote ids to the backend. Time
 * is simulated by moving an emote's timer start back with pass, so a test can jump to any point in
 * an animation without sleeping. draw posts the PRE and POST render events on a fresh ArmPose and
 * returns it, so its angles show what the active emote set. tick runs the game's listeners, which
 * drop finished emotes. The later tests pose single animations, an idle mob's floss and
 * MotionBinding directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.lunarclient.bukkitapi.nethandler.shared.LCPacketEmoteBroadcast;
import com.mojang.authlib.GameProfile;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EmoteTest {
    /**
     * One degree in radians, so expected angles can be written in degrees.
     */
    private static final float DEGREE = (float) Math.toRadians(1.0);

    @AfterEach
    void offline() {
        // Clears the backend address, so the next test runs offline unless it sets one.
        System.clearProperty("unnamed.backend");
    }

    /** The game draws a player: the client may pose the model first. */
    private static ArmPose draw(Entity2 player) {
        ArmPose pose = new ArmPose();
        Game.getInstance().getEventBus().post(new PacketEvent(player, pose, 0.0F, PacketPhase.PRE));
        Game.getInstance().getEventBus().post(new PacketEvent(player, pose, 0.0F, PacketPhase.POST));
        return pose;
    }

    private static void tick() {
        for (EventListener listener : ClientFixture.game.listeners) {
            listener.tick();
        }
    }

    /** Moves an emote's clock on, as if the time had passed. */
    private static void pass(Emote emote, long millis) {
        // Moving the start back by millis makes the emote's elapsed time grow by millis.
        emote.timer.startTime -= millis;
    }

    @Test
    void theRouterMakesEmotesByIdAndPlaysOnePendingEmoteAPlayerUntilItsTimeIsUp() {
        EmotePacketRouter router = ClientFixture.start().getEmoteRouter();
        List<Class<?>> made = new ArrayList<>();
        // Ids 0 to 6 each map to one class; 7 and -1 are out of range and give null.
        for (int id = 0; id <= 6; id++) {
            made.add(router.createPacket(id).getClass());
        }
        assertEquals(List.of(WaveAnimation.class, EmotePacketSlot1.class, FlossAnimation.class, DabAnimation.class,
                EmotePacketSlot4.class, ShrugAnimation.class, GameHolder.class), made);
        assertNull(router.createPacket(7));
        assertNull(router.createPacket(-1));

        GameClient game = ClientFixture.game;
        Emote shrug = router.createPacket(5);
        router.addPending(game.player, shrug);
        router.addPending(game.player, router.createPacket(3));
        // Adding a pending emote for the local player switches the view to third person.
        assertEquals(1, game.gameSettings.thirdPersonView, "the local player's emote shows in third person");
        pass(shrug, 250);
        ArmPose pose = draw(game.player);
        // A zero head angle shows that only the shrug is posing the model; the dab added second
        // was dropped.
        assertEquals(0.0F, pose.head.rotateAngleZ, "the second emote was dropped while the first is pending");
        // 250 ms into the shrug, the left arm is already raised below -0.05 rad.
        assertTrue(pose.leftArm.rotateAngleX < -0.05F);

        tick();
        assertNotEquals(0.0F, draw(game.player).leftArm.rotateAngleX, "still playing");
        // Another 500 ms puts the shrug 750 ms in; the next tick finds it over and removes it,
        // leaving the arm at rest.
        pass(shrug, 500);
        tick();
        assertEquals(0.0F, draw(game.player).leftArm.rotateAngleX, "played out and dropped");
    }

    @Test
    void broadcastPlaysTheLocalEmoteAndSendsTheEmotesIdOverTheClientsConnection() throws Exception {
        try (BackendServer backend = new BackendServer()) {
            System.setProperty("unnamed.backend", backend.address());
            EmotePacketRouter router = ClientFixture.start().getEmoteRouter();
            // The client's first packet to the backend is the encryption key; reading it here lets
            // the next reads return the emote broadcasts.
            assertInstanceOf(EncryptionKeyPacket.class, backend.next());
            Entity2 player = ClientFixture.game.player;
            Entity2 other = new Entity2(ClientFixture.game.world, new GameProfile(UUID.randomUUID(), "Other"));
            ClientFixture.game.world.getLoadedEntities().add(other);
            Emote wave = router.createPacket(0);
            router.addPending(other, wave);
            // The other player's wave is moved 1000 ms on, where its arm is held at -150 degrees.
            pass(wave, 1000);
            router.addPending(player, router.createPacket(2));

            // The local player has a pending floss, so broadcasting first sends a stop with id -1
            // for that player, then the new emote's id 3.
            router.broadcastPacket(router.createPacket(3));
            LCPacketEmoteBroadcast stop = (LCPacketEmoteBroadcast) backend.next();
            LCPacketEmoteBroadcast dab = (LCPacketEmoteBroadcast) backend.next();
            assertEquals(player.getUniqueId(), stop.getUuid());
            assertEquals(-1, stop.getEmoteId(), "the local emote that was pending is played and ends");
            assertEquals(player.getUniqueId(), dab.getUuid());
            assertEquals(3, dab.getEmoteId());
            assertEquals(0.0F, draw(player).leftLeg.rotateAngleZ, "the floss is no longer pending");
            // Only the local player's pending emote is cleared; the other player's wave still
            // poses the arm.
            assertEquals(-150 * DEGREE, draw(other).rightArm.rotateAngleX, 1.0E-4F, "another player's emote plays on");
        }
    }

    @Test
    void aKeyPressMatchingTheProtocolVersionQueuesTheBroadcastWhileOffAServer() {
        EmotePacketRouter router = ClientFixture.start().getEmoteRouter();
        GameClient game = ClientFixture.game;
        EventBus bus = Game.getInstance().getEventBus();
        int version = Game.getInstance().getSession().protocol.getVersion();
        // A key event carrying the protocol version is the trigger; with no recipients set,
        // nothing is queued.
        bus.post(new ClientLeaveEvent(version));
        assertEquals(List.of(), game.packets, "no recipients");
        router.setRecipients(new ArrayList<>(List.of("Other")));
        // A different code is ignored, and so is the trigger while connected to a server; only the
        // offline trigger with recipients queues a broadcast.
        bus.post(new ClientLeaveEvent(version + 1));
        game.currentServer = new ServerConnection("127.0.0.1", "Local server", 25565);
        bus.post(new ClientLeaveEvent(version));
        assertEquals(List.of(), game.packets);
        game.currentServer = null;
        bus.post(new ClientLeaveEvent(version));
        // The single queued packet carries the version value as its id.
        assertEquals(version, ((EmoteBroadcastPacket) game.packets.get(0)).getId());
        assertEquals(1, game.packets.size());
    }

    @Test
    void eachEmotePosesTheModelAlongItsTimerAndEndsWhenItsTimeIsUp() {
        ClientFixture.start();
        Entity2 player = ClientFixture.game.player;
        WaveAnimation wave = new WaveAnimation();
        ArmPose pose = new ArmPose();
        wave.render(player, pose, 0.0F);
        // At time 0 the right arm has barely begun to rise.
        assertTrue(pose.rightArm.rotateAngleX > -30 * DEGREE, "the arm starts to rise");
        pass(wave, 1000);
        wave.render(player, pose, 0.0F);
        assertEquals(-150 * DEGREE, pose.rightArm.rotateAngleX, 1.0E-4F, "raised");
        // At 1000 ms the sway sits at -10 degrees, within one degree.
        assertEquals(-10 * DEGREE, pose.rightArm.rotateAngleY, DEGREE, "it sways from -20 to 20 degrees, starting 125 ms in");
        // One second in, the wave is still running; after a second more it reports itself
        // available.
        assertFalse(wave.isAvailable());
        pass(wave, 1000);
        assertTrue(wave.isAvailable(), "its two seconds are up");

        DabAnimation dab = new DabAnimation();
        // Half a second into the dab, the head is pitched to -90 degrees and the body turned to
        // -110 degrees.
        pass(dab, 500);
        dab.render(player, pose, 0.0F);
        assertEquals(-90 * DEGREE, pose.head.rotateAngleX, 1.0E-4F);
        assertEquals(-110 * DEGREE, pose.body.rotateAngleY, 1.0E-4F);

        ShrugAnimation shrug = new ShrugAnimation();
        pass(shrug, 500);
        shrug.render(player, pose, 0.0F);
        // Half a second into the shrug, the right arm is at -0.2 rad and the body at 0.05 rad.
        assertEquals(-0.2F, pose.rightArm.rotateAngleX, 1.0E-6F);
        assertEquals(0.05F, pose.body.rotateAngleX, 1.0E-6F);
    }

    @Test
    void anIdleMobFlossesUntilItHasAPathToFollow() {
        ClientFixture.start();
        MobBase mob = new MobBase(ClientFixture.game.world);
        mob.entityAge = 100;
        // With no path, this update starts the floss; once the navigator has a target, the next
        // update stops it.
        mob.onLivingUpdate();
        assertTrue(mob.getFlossAnimation().active, "no path: its goal starts the floss");
        mob.getNavigator().moveTo(5.0, 64.0, 5.0, 1.0);
        mob.onLivingUpdate();
        assertFalse(mob.getFlossAnimation().active, "a path to follow ends it");
    }

    @Test
    void aMotionBindingTurnsItsPartAndThePosesPartAtItsIndex() {
        ArmPose pose = new ArmPose();
        ModelPart own = new ModelPart();
        // Index 2 is the pose's right arm. Each apply adds 0.4 to it, so two applies give 0.8,
        // while the own part is set each time to 0.4 × 0.5 = 0.2 rather than summed.
        new MotionBinding(2, 0.5F, new MotionPart(own)).apply(pose, 0.4F);
        new MotionBinding(2, 0.5F, new MotionPart(own)).apply(pose, 0.4F);
        assertEquals(0.8F, pose.rightArm.rotateAngleX, 1.0E-6F);
        assertEquals(0.2F, own.rotateAngleX, 1.0E-6F);
        new MotionBinding(9, 1.0F, new MotionPart(own)).apply(pose, 0.3F);
        // Index 9 still sets its own part, to 0.3 × 1.0.
        assertEquals(0.3F, own.rotateAngleX, 1.0E-6F);
    }
}
