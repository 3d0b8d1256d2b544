/*
 * Runs a free-look camera whose yaw and pitch change apart from the player's. The constructor
 * registers two event-bus handlers. A ClientLeaveEvent carrying the look key's code calls enable,
 * which snapshots the player's rotation and view mode and then switches the view. A tick on which
 * that key is no longer held calls disable, which restores the saved mode. rotate accumulates
 * mouse movement into the camera's own angles.
 */
package unnamed;

import java.util.function.Consumer;

import org.lwjgl.input.Keyboard;

public class MouseLookCamera {

   private GameClient client = GameClient.getInstance();
   
   public boolean enabled = false;
   public float yaw;
   public float yawDelta;
   public float pitch;
   public float pitchDelta;
   /**
    * View mode from before enable, which disable writes back.
    */
   private int savedViewMode;
   
   public MouseLookCamera() {
      // A press of the look key starts free look, where the game's keyboard can tell when it is let go.
      Game.getInstance().getEventBus().subscribe(ClientLeaveEvent.class, (Consumer<ClientLeaveEvent>) (event) -> {
         if (!this.enabled && Keyboard.isCreated() && event.getKeyCode() == Game.getInstance().getPlayer().lookKey.getKeyCode()) {
            this.enable();
         }
      });
      // On each ClientTickEvent, free look ends as soon as the look key is no
      // longer held.
      Game.getInstance().getEventBus().subscribe(ClientTickEvent.class, (Consumer<ClientTickEvent>) (tickEvent) -> {
         if (this.enabled && !Keyboard.isKeyDown(Game.getInstance().getPlayer().lookKey.getKeyCode())) {
            this.disable();
         }
         
      });
   }

   public void enable() {
      this.yaw = this.client.player.rotationYaw;
      this.pitch = this.client.player.rotationPitch;
      this.yawDelta = this.client.player.prevRotationYaw;
      this.pitchDelta = this.client.player.prevRotationPitch;
      this.savedViewMode = this.client.gameSettings.thirdPersonView;
    // A null perspective makes the String switch throw NullPointerException, and a non-String
    // value fails the cast.
    String persp = (String) Game.getInstance().getPlayer().dabAnimation.getPerspective();
    switch (persp) {
        case "Third":
        this.client.gameSettings.thirdPersonView = 1;
        break;
        case "Reverse":
        this.client.gameSettings.thirdPersonView = 2;
        break;
        default:
        this.client.gameSettings.thirdPersonView = 0;
        break;
    }
      this.enabled = true;
   }

   public void disable() {
      this.client.gameSettings.thirdPersonView = this.savedViewMode;
      this.enabled = false;
   }

   public void rotate(float dx, float dy) {
      float oldPitch = this.pitch;
      float oldYaw = this.yaw;
      // Each input unit turns by 0.15, so dx = 20 adds 3 to yaw, and a positive dy lowers pitch.
      this.yaw = (float)((double)this.yaw + (double)dx * 0.15D);
      this.pitch = (float)((double)this.pitch - (double)dy * 0.15D);
      if (this.pitch < -90.0F) {
         this.pitch = -90.0F;
      }

      if (this.pitch > 90.0F) {
         this.pitch = 90.0F;
      }

      // The deltas take the change after clamping, so at pitch 89 with dy = -20 the pitch only
      // gains 1.
      this.pitchDelta += this.pitch - oldPitch;
      this.yawDelta += this.yaw - oldYaw;
   }
}
