// Stand-in for the game engine's brand as the crash report names it: the client's brand.
package unnamed;

public class Names {
    public static String getDisplayName() {
        return ClientBrand.getBrand();
    }
}
