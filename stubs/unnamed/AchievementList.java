// Stand-in for the game engine's achievements: each is known by its name.
package unnamed;

public class AchievementList {
    public static final String CONSTRUCT_BEACON = "achievement.fullBeacon";
}
