// Stand-in for the game engine's mob that attacks from afar.
package unnamed;

public interface Mob {
    void attackEntityWithRangedAttack(ChunkCache target, float power);
}
