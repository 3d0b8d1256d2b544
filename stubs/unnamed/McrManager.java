// Stand-in for the game engine's converter of old worlds, which lists a world's old region files with McrFileFilter.
package unnamed;

public class McrManager {
}
