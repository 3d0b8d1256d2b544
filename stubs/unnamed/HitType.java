// Stand-in for the game engine's kind of a ray's hit: nothing, a block or an entity.
package unnamed;

public enum HitType {
    MISS,
    BLOCK,
    ENTITY
}
