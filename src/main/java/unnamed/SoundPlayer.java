/*
 * Adds a check to the sound system that reports whether a named source is busy. The check holds
 * the shared sound-thread lock the whole time.
 */
package unnamed;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.Source;

class SoundPlayer extends SoundSystem {
  final SoundManager outer;

  SoundPlayer(SoundManager outer) {
    this.outer = outer;
  }

  public boolean playing(String sourcename) {
    synchronized (SoundSystemConfig.THREAD_SYNC) {
      if (this.soundLibrary == null) {
        return false;
      } else {
        try {
          Source source = (Source) this.soundLibrary.getSources().get(sourcename);
          // A paused or preloaded source counts as busy. An unknown name, a missing library or any
          // exception returns false.
          return source == null ? false
              : source.playing() || source.paused() || source.preLoad;
        } catch (Exception exception) {
          exception.printStackTrace();
          return false;
        }
      }
    }
  }
}
