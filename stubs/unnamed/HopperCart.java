// Stand-in for the game engine's minecart with a hopper.
package unnamed;

public class HopperCart extends Entity3 {
}
