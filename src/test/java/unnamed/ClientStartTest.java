/*
 * Checks what starting the client sets up in the game: the client singleton and its event bus, the
 * module registry with its fixed order of modules and keybind cheats, and the handlers that react
 * to key, update and tick events posted on the bus. Each test starts from a fresh fixture, so
 * bindings and toggles set in one test are made again from scratch in the next.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientStartTest {
    private Game client;
    private ModuleManager modules;

    @BeforeEach
    void start() {
        client = ClientFixture.start();
        modules = client.getModuleManager();
    }

    @Test
    void richPresenceReadyStartsTheClient() {
        assertSame(client, Game.getInstance());
        assertNotNull(client.getEventBus());
        assertNotNull(modules);
        // The client draws with the game's own font renderer, not one of its own.
        assertSame(ClientFixture.game.fontRenderer, client.fontRenderer);
    }

    @Test
    void startBuildsTheModuleRegistry() {
        List<Class<?>> types = new ArrayList<>();
        for (Object module : modules.modules) {
            types.add(module.getClass());
        }
        // The comparison is on an ordered list, so the registry's order of modules is part of what
        // is checked.
        assertEquals(List.of(XrayModule.class, SpeedModule.class, StepModule.class, SprintModule.class, ReachModule.class,
                TimerModule.class, ScaffoldModule.class, KillAuraModule.class, NotificationManager.class, PotionCounterHud.class,
                FullbrightModule.class, EspModule.class, EntityTracerRenderer.class, AutoWalkModule.class, AutoTotemModule.class,
                KeystrokesHud.class, ArmorStatusHud.class), types);
        List<String> cheats = new ArrayList<>();
        for (Object cheat : modules.cheats) {
            cheats.add(((KeybindModule) cheat).getText());
        }
        assertEquals(List.of("xray", "nametags", "noclip", "bunnyhop"), cheats);
        assertNotNull(modules.worldSettings);
        assertNotNull(modules.friendManager);
        // Global settings and notifications start switched on, and the global settings are the
        // same object the client returns as its settings.
        assertTrue(modules.globalSettings.isPressed());
        assertSame(modules.globalSettings, client.getSettings());
        assertTrue(modules.notificationManager.isPressed(), "the notifications are on from the start");
    }

    @Test
    void keyPressTogglesTheCheatsBoundToIt() {
        // Two cheats share key 45 and one has 48; posting 45 toggles only the first two, and
        // posting it again turns them back off.
        modules.xrayCheat.getKeybind().setValue(45);
        modules.noclipModule.getKeybind().setValue(45);
        modules.bunnyhopModule.getKeybind().setValue(48);
        client.getEventBus().post(new ClientLeaveEvent(45));
        assertTrue(modules.xrayCheat.isPressed());
        assertTrue(modules.noclipModule.isPressed());
        assertFalse(modules.bunnyhopModule.isPressed());
        client.getEventBus().post(new ClientLeaveEvent(45));
        assertFalse(modules.xrayCheat.isPressed());
        assertFalse(modules.noclipModule.isPressed());
    }

    @Test
    void keyCodeZeroAndUnboundCheatsToggleNothing() {
        // Key 0 and key 30 are posted with no cheat bound, so every cheat stays off and unbound.
        client.getEventBus().post(new ClientLeaveEvent(0));
        client.getEventBus().post(new ClientLeaveEvent(30));
        for (Object cheat : modules.cheats) {
            assertFalse(((KeybindModule) cheat).isPressed());
            assertFalse(((KeybindModule) cheat).hasKeybind());
        }
    }

    @Test
    void resetKeybindSwitchesAPressedCheatOff() {
        modules.nametagsModule.getKeybind().setValue(49);
        client.getEventBus().post(new ClientLeaveEvent(49));
        // Resetting the bind must clear both the pressed and hovered flags the cheat has at that
        // point.
        modules.nametagsModule.setHovered(true);
        modules.nametagsModule.resetKeybind();
        assertFalse(modules.nametagsModule.isPressed());
        assertFalse(modules.nametagsModule.isHovered());
    }

    @Test
    void worldTimeFollowsTheSettingUnlessItIsTheMarker() {
        World world = ClientFixture.game.world;
        world.setWorldTime(1234L);
        // With the setting at its starting value the update leaves 1234 in place; once set to 6000
        // the next update writes 6000 into the world.
        client.getEventBus().post(new UpdateEvent(world));
        assertEquals(1234L, world.getWorldTime());
        client.getSettings().worldTime.setValue(6000);
        client.getEventBus().post(new UpdateEvent(world));
        assertEquals(6000L, world.getWorldTime());
    }

    @Test
    void eachTickOfTheGameReachesTheClientsTickEvent() {
        int[] ticks = new int[1];
        client.getEventBus().subscribe(ClientTickEvent.class, (Consumer<ClientTickEvent>) event -> ticks[0]++);
        // The client registers one listener with the game, and each of its two tick calls posts
        // one tick event.
        assertEquals(1, ClientFixture.game.listeners.size());
        for (EventListener listener : ClientFixture.game.listeners) {
            listener.tick();
            listener.tick();
        }
        assertEquals(2, ticks[0]);
    }
}
