// Stand-in for paulscode's sound settings: the lock that the sound threads share.
package paulscode.sound;

public class SoundSystemConfig {
    public static final Object THREAD_SYNC = new Object();
}
