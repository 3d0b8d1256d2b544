// Stand-in for one of the game engine's features; it places nothing here.
package unnamed;

public class RareFeatureGenerator extends Feature {
}
