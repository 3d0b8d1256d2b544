package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LocalPlayerTest {

    private static void tick() {
        for (EventListener listener : ClientFixture.game.listeners) {
            listener.tick();
        }
    }

    @Test
    void freeLookTurnsTheCameraApartFromThePlayerAndTheViewGoesBackWhenItsKeyIsLetGo() throws Exception {
        MouseLookCamera camera = ClientFixture.start().getCamera();
        ClientFixture.openWindow();
        GameClient game = ClientFixture.game;
        game.player.rotationYaw = 30.0F;
        game.player.rotationPitch = 10.0F;
        camera.enable();
        assertEquals(1, game.gameSettings.thirdPersonView, "free look shows the player in third person");
        camera.rotate(100.0F, 200.0F);
        assertEquals(45.0F, camera.yaw, 1.0E-4F);
        assertEquals(-20.0F, camera.pitch, 1.0E-4F);
        camera.rotate(0.0F, 1000.0F);
        assertEquals(-90.0F, camera.pitch, "the pitch stops at straight up");
        camera.rotate(0.0F, -2000.0F);
        assertEquals(90.0F, camera.pitch);
        assertEquals(30.0F, game.player.rotationYaw, "the player keeps its heading");
        assertEquals(10.0F, game.player.rotationPitch);

        tick();
        assertFalse(camera.enabled, "its key is not held: the tick ends free look");
        assertEquals(0, game.gameSettings.thirdPersonView, "the view goes back");
    }
}
