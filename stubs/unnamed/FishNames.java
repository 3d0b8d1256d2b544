// Stand-in for the game engine's brewing effects of potion ingredients, by name.
package unnamed;

public class FishNames {
    public static final String PUFFERFISH = "waterBreathing";
}
