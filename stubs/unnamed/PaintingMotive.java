// Stand-in for the game engine's painting motives: each with its title and its size in pixels, 16 to a block.
package unnamed;

public enum PaintingMotive {
    Kebab("Kebab", 16, 16),
    Wide("Wide", 32, 16),
    Tall("Tall", 16, 32),
    Square("Square", 32, 32),
    Large("Large", 64, 48);

    public final String title;
    public final int width;
    public final int height;

    PaintingMotive(String title, int width, int height) {
        this.title = title;
        this.width = width;
        this.height = height;
    }
}
