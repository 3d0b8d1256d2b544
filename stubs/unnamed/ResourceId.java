// Stand-in for the game engine's resource name under the name that the local player uses for it.
package unnamed;

public class ResourceId extends ResourceLocation {
    public ResourceId(String name) {
        super(name);
    }
}
