/*
 * Drives the client's HUD in a real window. Before each test, ClientFixture starts the client and
 * opens the window. Each test then changes game state or posts events on the client's event bus.
 * It then calls ClientFixture.renderFrame, which draws one frame and returns the text drawn in it,
 * and compares that text together with pixels read back and the font renderer's draw positions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Draws the HUD in the game's window, so it runs under Xvfb. */
class HudDrawTest {
    private Game client;
    /**
     * Taken from the client started in start(), so each test sees the modules of a freshly started
     * client.
     */
    private ModuleManager modules;

    @BeforeEach
    void start() throws Exception {
        client = ClientFixture.start();
        ClientFixture.openWindow();
        modules = client.getModuleManager();
    }

    @Test
    void joiningShowsTheServerAndLeavingAddsTheEmptyNotificationAndSwitchesCheatsOff() {
        // The server is set before the join event is posted, so the join handler has a server
        // whose name, "Local server", ends up in the frame.
        ClientFixture.game.currentServer = new ServerConnection("127.0.0.1", "Local server", 25565);
        client.getEventBus().post(new ServerJoinEvent());
        assertEquals(List.of("Local server"), ClientFixture.renderFrame());
        // Right after joining, the pixel where the toast will stand still matches the background
        // pixel at (10, 10).
        assertArrayEquals(ClientFixture.pixel(10, 10), ClientFixture.pixel(380, 218), "the toast starts below the screen");
        for (int tick = 0; tick < 40; tick++) {
            // Ticks only the game's first listener, 40 times; the next assertion depends on that
            // listener being the one that moves the toast up.
            ClientFixture.game.listeners.get(0).tick();
        }
        ClientFixture.renderFrame();
        assertTrue(ClientFixture.pixel(380, 218)[0] < 128, "after the ticks the toast's dark box stands at the bottom right");

        // Puts a cheat in the pressed and hovered state so the disconnect has something to switch
        // off.
        modules.bunnyhopModule.setVisible(true);
        modules.bunnyhopModule.setHovered(true);
        // The server is cleared before the disconnect event, matching the state after leaving.
        ClientFixture.game.currentServer = null;
        client.getEventBus().post(new DisconnectEvent());
        // The toast from the join is still drawn, and the disconnect adds a second line whose text
        // is the empty string.
        assertEquals(List.of("Local server", ""), ClientFixture.renderFrame());
        // Each entry of modules.cheats is cast to KeybindModule, so an entry of another type fails
        // the test with a ClassCastException.
        for (Object cheat : modules.cheats) {
            assertFalse(((KeybindModule) cheat).isPressed());
            assertFalse(((KeybindModule) cheat).isHovered());
        }
    }

    @Test
    void theNametagsCheatLabelsOtherPlayersOnlyWhileItIsOn() {
        EntityPlayer other = new EntityPlayer("Other");
        // Current and previous x are set alike so the other player stands still at 3.0.
        other.posX = other.prevPosX = 3.0;
        ClientFixture.game.world.getLoadedEntities().add(other);
        // Binds the cheat to key code 49. Each ClientLeaveEvent carrying that code toggles it, so
        // the first event turns it on and the second turns it off.
        modules.nametagsModule.getKeybind().setValue(49);
        assertEquals(List.of(), ClientFixture.renderFrame());
        client.getEventBus().post(new ClientLeaveEvent(49));
        assertEquals(List.of("Other"), ClientFixture.renderFrame());
        client.getEventBus().post(new ClientLeaveEvent(49));
        assertEquals(List.of(), ClientFixture.renderFrame());
    }

    @Test
    void thePotionCounterCountsBeneficialSplashPotions() {
        PotionItem healing = new PotionItem(List.of(new RangeRule(RangeRule.Category.BENEFICIAL)));
        PotionItem poison = new PotionItem(List.of(new RangeRule(RangeRule.Category.HARMFUL)));
        ItemStack[] inventory = ClientFixture.game.player.inventory.items;
        // Only slots 0 and 3 count: slot 4 lacks the SPLASH flag, slot 5's rule is HARMFUL and
        // slot 6's item is not a PotionItem, giving "2 Pots".
        inventory[0] = new ItemStack(healing, PotionItem.SPLASH | 5);
        inventory[3] = new ItemStack(healing, PotionItem.SPLASH | 5);
        inventory[4] = new ItemStack(healing, 5);
        inventory[5] = new ItemStack(poison, PotionItem.SPLASH | 4);
        inventory[6] = new ItemStack(new Item(), PotionItem.SPLASH);
        // Relies on the potion counter being at index 9 of the module list; any other module there
        // fails the cast.
        PotionCounterHud counter = (PotionCounterHud) modules.modules.get(9);
        assertEquals(List.of(), ClientFixture.renderFrame(), "the counter starts hidden");
        counter.setVisible(true);
        assertEquals(List.of("2 Pots"), ClientFixture.renderFrame());
    }

    @Test
    void theArmourStatusShowsARowForEachPieceWornAndTheHeldItem() {
        PlayerInventory inventory = ClientFixture.game.player.inventory;
        // Armour slot 2 holds the chestplate, so its name and remaining uses form the first row.
        inventory.armorInventory[2] = new ItemStack(Items2.IRON_CHESTPLATE, 60);
        inventory.items[0] = new ItemStack(Items2.BREAD, 16, 0);
        // The armour status element is registered among the widgets, so switching it visible is
        // enough for it to draw.
        assertTrue(modules.widgets.contains(Game.getHudHolder().element));
        Game.getHudHolder().element.setVisible(true);
        // 181 of 241 uses left is 75%, green; the bread's count follows from the inventory.
        assertEquals(List.of("Iron Chestplate\u00a7r", "\u00a7a181\u00a7r", "16", "Bread\u00a7r", "\u00a7r"), ClientFixture.renderFrame());
        // At the bottom right, the rows (110 and 50 wide, 18 high) end at the screen's right edge.
        assertArrayEquals(new float[] {427 - 110, 240 - 36}, ClientFixture.game.fontRenderer.drawnAt.get(0));
        // drawnAt index 3 is the fourth string drawn, "Bread", on the second row, 18 above the
        // bottom edge.
        assertArrayEquals(new float[] {427 - 20 - 30, 240 - 18}, ClientFixture.game.fontRenderer.drawnAt.get(3));
    }
}
