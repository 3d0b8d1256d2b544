// Stand-in for the game engine's reader of resource metadata (.mcmeta sections); the stand-in reads none.
package unnamed;

public class ResourceIndex {
}
