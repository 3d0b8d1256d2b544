/*
 * Drives the local player one tick at a time with chosen keys held, and checks movement,
 * sprinting, flight, the portal effect, riding jumps, the screens that blocks and items open, and
 * the sprint module. The tick helper sets the pressed flag of all seven movement keys from the
 * held list and then runs onLivingUpdate. clientTick instead runs the client's listeners, and that
 * is where free look ends. Each test starts a fresh fixture with the player on the ground.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LocalPlayerTest {
    private GameClient game;
    private ClientPlayer player;
    private GameSettings keys;

    @BeforeEach
    void start() {
        ClientFixture.start();
        this.game = ClientFixture.game;
        this.player = (ClientPlayer) this.game.player;
        this.keys = this.game.gameSettings;
        // The player starts on the ground. The flight test clears this flag to take off and sets
        // it again to land.
        this.player.onGround = true;
    }

    /** One game tick of the local player with these keys held. */
    private void tick(KeyBinding... held) {
        // All seven keys are written on every call, so a key held in one call counts as released
        // in the next unless it is passed again. The double-tap checks rely on this, with an empty
        // tick() between taps.
        for (KeyBinding key : new KeyBinding[] {keys.forwardKey, keys.backKey, keys.leftKey, keys.rightKey, keys.sneakKey, keys.boostKey, keys.sprintKey}) {
            key.pressed = List.of(held).contains(key);
        }
        this.player.onLivingUpdate();
    }

    /**
     * Runs each listener of the fixture's game once, as one client tick apart from the player's
     * own update.
     */
    private static void clientTick() {
        for (EventListener listener : ClientFixture.game.listeners) {
            listener.tick();
        }
    }

    @Test
    void freeLookTurnsTheCameraApartFromThePlayerAndTheViewGoesBackWhenItsKeyIsLetGo() throws Exception {
        MouseLookCamera camera = Game.getInstance().getCamera();
        ClientFixture.openWindow();
        game.player.rotationYaw = 30.0F;
        game.player.rotationPitch = 10.0F;
        // Posting the event with the look key's code turns free look on and switches the view to
        // third person.
        Game.getInstance().getEventBus().post(new ClientLeaveEvent(Game.getInstance().getPlayer().lookKey.getKeyCode()));
        assertEquals(1, game.gameSettings.thirdPersonView, "the look key's press starts free look, with the player in third person");
        // The camera starts from the player's yaw 30 and pitch 10. Input of 100 and 200 moves it
        // to yaw 45 and pitch -20, so each unit is worth 0.15 degrees and the pitch input is
        // inverted: 30 + 100 × 0.15 = 45 and 10 − 200 × 0.15 = −20.
        camera.rotate(100.0F, 200.0F);
        assertEquals(45.0F, camera.yaw, 1.0E-4F);
        assertEquals(-20.0F, camera.pitch, 1.0E-4F);
        // Pitch is clamped to the range from -90 to 90, whichever way it is pushed.
        camera.rotate(0.0F, 1000.0F);
        assertEquals(-90.0F, camera.pitch, "the pitch stops at straight up");
        camera.rotate(0.0F, -2000.0F);
        assertEquals(90.0F, camera.pitch);
        assertEquals(30.0F, game.player.rotationYaw, "the player keeps its heading");
        assertEquals(10.0F, game.player.rotationPitch);

        // The look key is not held in this tick, so free look ends and the view returns to first
        // person.
        clientTick();
        assertFalse(camera.enabled, "its key is not held: the tick ends free look");
        assertEquals(0, game.gameSettings.thirdPersonView, "the view goes back");
    }

    @Test
    void eachTickReadsTheMovementKeysAndSprintsOnADoubleTapWhileFedAndNotSneaking() {
        // Forward and left together give full move values on both axes, and one tick moves the
        // player 0.1 along +z and 0.1 along +x.
        tick(keys.forwardKey, keys.leftKey);
        assertEquals(1.0F, player.moveForward);
        assertEquals(1.0F, player.moveStrafing);
        assertArrayEquals(new double[] {0.1, 0.0, 0.1}, new double[] {player.posX, player.posY, player.posZ}, 1.0E-6, "it walks ahead (+z) and left (+x)");
        assertFalse(player.isSprinting(), "the first tap arms the double tap");
        // The empty tick releases forward. Pressing forward again within seven ticks of the first
        // tap counts as the double tap that starts sprinting.
        tick();
        tick(keys.forwardKey);
        assertTrue(player.isSprinting(), "the second tap within 7 ticks sprints");
        // In these tests boostKey is the sneak key: it scales forward movement to 0.3 and cancels
        // the sprint.
        tick(keys.forwardKey, keys.boostKey);
        assertEquals(0.3F, player.moveForward, 1.0E-6F, "sneaking slows to 30%");
        assertFalse(player.isSprinting(), "and stops the sprint");

        tick(keys.forwardKey, keys.sprintKey);
        assertTrue(player.isSprinting(), "the sprint key sprints at once");
        // A food level of 6 blocks sprinting, but setting allowFlying lifts that limit.
        player.getFoodStats().foodLevel = 6;
        tick(keys.forwardKey, keys.sprintKey);
        assertFalse(player.isSprinting(), "too hungry to sprint");
        player.capabilities.allowFlying = true;
        tick(keys.forwardKey, keys.sprintKey);
        assertTrue(player.isSprinting(), "unless it may fly");
    }

    @Test
    void aDoubleJumpTogglesFlightInCreativeWhichTheGroundEnds() {
        // With flying allowed and the player off the ground, two presses of sneakKey around one
        // empty tick turn flying on. In flight, sneakKey sets motionY to 0.15 and boostKey leaves
        // it at 0, and touching the ground ends flight.
        player.capabilities.allowFlying = true;
        player.onGround = false;
        tick(keys.sneakKey);
        tick();
        tick(keys.sneakKey);
        assertTrue(player.capabilities.isFlying, "a second jump within 7 ticks flies");
        assertEquals(0.15, player.motionY, 1.0E-9, "jump climbs");
        tick(keys.boostKey);
        assertEquals(0.0, player.motionY, 1.0E-9, "sneak descends");
        player.onGround = true;
        tick();
        assertFalse(player.capabilities.isFlying);
    }

    @Test
    void thePortalEffectGrowsWhileInAPortalClosesTheScreenAndFadesOutside() {
        // A screen is opened before entering the portal so the test can see the first portal tick
        // close it.
        game.displayScreen(new ChestScreen(player.inventory, null));
        player.inPortal = true;
        // One tick inside the portal raises portalProgress by 0.0125, closes the open screen and
        // plays the portal sound once.
        tick();
        assertEquals(0.0125F, player.portalProgress, 1.0E-6F);
        assertNull(game.currentScreen);
        assertEquals(1, game.getSoundHandler().played.size(), "the portal sound starts the effect");
        // At 0.0125 per tick, 101 ticks would pass 1.0, yet the progress stops at 1.0 and the
        // sound is not played a second time.
        for (int i = 0; i < 100; i++) {
            player.inPortal = true;
            tick();
        }
        assertEquals(1.0F, player.portalProgress);
        assertEquals(1, game.getSoundHandler().played.size());
        // Outside the portal the progress falls by 0.05 per tick, from 1.0 to 0.95.
        tick();
        assertEquals(0.95F, player.portalProgress, 1.0E-6F);
        // With nausea active, the next tick outside the portal raises the progress by about 0.0067
        // instead of lowering it by 0.05.
        player.activePotions.put(RangeRule.nausea, new IdSource(9, 100, 0));
        tick();
        assertEquals(0.95666666F, player.portalProgress, 1.0E-6F, "nausea grows it slower");
    }

    @Test
    void holdingJumpWhileRidingChargesTheJump() {
        // While riding, holding sneakKey charges the jump. Five held ticks give 0.4 and a sixth
        // gives 0.5. That value is still readable on the tick after release, and it is back to 0
        // after ten more ticks.
        player.ridingEntity = new WorldAccess();
        for (int i = 0; i < 5; i++) {
            tick(keys.sneakKey);
        }
        assertEquals(0.4F, player.getSneakAmount(), 1.0E-6F);
        tick(keys.sneakKey);
        tick();
        assertEquals(0.5F, player.getSneakAmount(), 1.0E-6F, "the released charge stays to be read");
        for (int i = 0; i < 10; i++) {
            tick();
        }
        assertEquals(0.0F, player.getSneakAmount());

        // With the sprint module visible, releasing the key after 11 held ticks makes the first
        // packet sent an EntityActionPacket with action 6 and value 100.
        Game.getInstance().getModuleManager().sprintModule.setVisible(true);
        for (int i = 0; i < 11; i++) {
            tick(keys.sneakKey);
        }
        tick();
        EntityActionPacket jump = (EntityActionPacket) player.connection.sent.get(0);
        assertEquals(6, jump.action);
        assertEquals(100, jump.value, "with the sprint module, the release sends the charge");
    }

    @Test
    void usingABlockOrItemOpensItsScreen() {
        // Each call picks a screen from the kind of tile or item. A writable book opens an
        // editable book screen and a written book a read-only one. An item or block of any other
        // kind leaves the current screen open. For the workbench, the third argument becomes the
        // crafting screen's z.
        player.displayFurnace(new FurnaceTile());
        assertInstanceOf(FurnaceScreen.class, game.currentScreen);
        player.displayBook(new ItemStack(Items2.writableBook, 0));
        assertTrue(((BookScreen) game.currentScreen).editable);
        player.displayBook(new ItemStack(Items2.writtenBook, 0));
        assertFalse(((BookScreen) game.currentScreen).editable);
        player.displayBook(new ItemStack(Items2.bow, 0));
        assertInstanceOf(BookScreen.class, game.currentScreen, "other items open nothing");
        player.openTileEditor(new SignTile());
        assertInstanceOf(SignEditScreen.class, game.currentScreen);
        CommandBlockTile commandBlock = new CommandBlockTile();
        player.openTileEditor(commandBlock);
        assertSame(commandBlock.getLogic(), ((CommandBlockScreen) game.currentScreen).logic);
        player.openTileEditor(new BlockEntity());
        assertInstanceOf(CommandBlockScreen.class, game.currentScreen, "other blocks open nothing");
        player.displayWorkbench(1, 2, 3);
        assertEquals(3, ((CraftingScreen) game.currentScreen).z);
    }

    @Test
    void withTheSprintModuleItsKeysToggleSprintAndSneakAndItsTextSaysWhatIsOn() {
        // The static flags on BoostInputHandler are set before the module is shown, so the first
        // forward tick starts with sprint toggled on.
        BoostInputHandler.boostPhaseOn = true;
        BoostInputHandler.boostReady = false;
        Game.getInstance().getModuleManager().sprintModule.setVisible(true);
        tick(keys.forwardKey);
        assertTrue(player.isSprinting(), "sprint is toggled on");
        assertEquals("[Sprinting (Toggled)]", BoostInputHandler.overlayText);
        // Pressing the sprint key clears boostPhaseOn. After a released tick, forward alone no
        // longer sprints and the overlay text is empty.
        tick(keys.forwardKey, keys.sprintKey);
        assertFalse(BoostInputHandler.boostPhaseOn, "the sprint key toggles it off");
        tick();
        tick(keys.forwardKey);
        assertFalse(player.isSprinting());
        assertEquals("", BoostInputHandler.overlayText);

        // A short press of boostKey with forward held shows the held-key text and slows the player
        // to 0.3. After release, sneak stays toggled on until a second press and release turns it
        // off.
        tick(keys.forwardKey, keys.boostKey);
        assertEquals(0.3F, player.moveForward, 1.0E-6F, "sneaking slows to 30%");
        assertEquals("[Sneaking (Key Held)]", BoostInputHandler.overlayText);
        tick(keys.forwardKey);
        assertEquals(0.3F, player.moveForward, 1.0E-6F, "a short press leaves sneak toggled on");
        assertEquals("[Sneaking (Toggled)]", BoostInputHandler.overlayText);
        tick(keys.forwardKey, keys.boostKey);
        tick(keys.forwardKey);
        assertEquals(1.0F, player.moveForward, "a second press toggles it off");
    }
}
