// Stand-in for the game engine's three-headed boss: the yaw and pitch of its two side heads.
package unnamed;

public class AngleHistory extends ChunkCache {
    public final float[] headYaw = new float[2];
    public final float[] headPitch = new float[2];

    public float getYaw(int head) {
        return this.headYaw[head];
    }

    public float getPitch(int head) {
        return this.headPitch[head];
    }
}
