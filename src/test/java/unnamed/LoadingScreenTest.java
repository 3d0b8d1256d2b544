package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The game's loading screen and its menu with the client's logo, drawn in the game's window under Xvfb. */
class LoadingScreenTest {
    private GameClient game;

    @BeforeEach
    void start() throws Exception {
        game = ClientFixture.startInWindow();
    }

    @Test
    void theTitleStageAndPercentageThatTheGameReportsAreShown() {
        ProgressScreen screen = game.loadingScreen;
        screen.showForcedTitle("Loading world");
        screen.showStage("Building terrain");
        // The bar of 100 pixels stands below the middle of the 427x240 GUI; the stage alone shows none.
        assertEquals(List.of("Loading world", "Building terrain"), game.fontRenderer.drawn);
        assertArrayEquals(ClientFixture.pixel(10, 10), ClientFixture.pixel(200, 136));
        screen.setProgress(40);
        assertEquals(List.of("Loading world", "Building terrain", "Loading world", "Building terrain"), game.fontRenderer.drawn);
        int[] done = ClientFixture.pixel(163 + 38, 136);
        int[] left = ClientFixture.pixel(163 + 42, 136);
        assertArrayEquals(new int[] {128, 255, 128}, done, "the first 40 pixels are green");
        assertArrayEquals(new int[] {128, 128, 128}, left, "the rest is grey");
    }

    @Test
    void onceTheGameStopsOnlyAForcedTitleIsTakenWithoutAborting() {
        ProgressScreen screen = game.loadingScreen;
        game.ready = false;
        assertThrows(FatalError.class, () -> screen.showTitle("Saving chunks"));
        assertThrows(FatalError.class, () -> screen.showStage("Saving"));
        screen.showForcedTitle("Shutting down");
        screen.setProgress(50);
        assertEquals(List.of(), game.fontRenderer.drawn);
    }

    @Test
    void theMenuShowsItsButtonsAndItsLogoSwingsAsTheScreenTicks() {
        game.displayScreen(new LogoScreen());
        assertEquals(List.of("Singleplayer", "Multiplayer"), ClientFixture.renderFrame());
        // The white logo over the lighter panel: upright at first, a corner at 200,58 and none above its top.
        assertTrue(ClientFixture.pixel(200, 58)[0] > 230);
        assertTrue(ClientFixture.pixel(228, 43)[0] < 230);
        for (int tick = 0; tick < 58; tick++) {
            game.currentScreen.updateScreen();
        }
        ClientFixture.renderFrame();
        assertTrue(ClientFixture.pixel(200, 58)[0] < 230, "turned by 45 degrees, the corner has gone");
        assertTrue(ClientFixture.pixel(228, 43)[0] > 230, "and the top stands higher");
        game.displayScreen(null);
    }
}
