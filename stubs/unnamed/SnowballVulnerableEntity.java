// Stand-in for the game engine's mob that snowballs hurt.
package unnamed;

public class SnowballVulnerableEntity extends ChunkCache {
}
