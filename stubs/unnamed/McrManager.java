// Stand-in for the game engine's converter of old worlds, which lists a world's old region files with McrFileFilter.
package unnamed;

import java.io.File;

public class McrManager {
    // The old region files of a world's folder, with the progress logged on the server's log (ProgressLogger);
    // nothing is converted.
    public String[] convertMapFormat(File regionDir) {
        String[] names = regionDir.list(new McrFileFilter(this));
        ProgressListener progress = new ProgressLogger(GameServer.getInstance());
        for (int i = 0; i < names.length; i++) {
            progress.setProgress((i + 1) * 100 / names.length);
        }
        return names;
    }
}
