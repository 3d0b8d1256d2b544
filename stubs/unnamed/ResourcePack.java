// Stand-in for the game engine's resource pack.
package unnamed;

public interface ResourcePack {
}
