// Stand-in for the game engine's merchant, whom the player trades with (the name the local player and the trade inventory use for it).
package unnamed;

public class TileEntityFurnace {
}
