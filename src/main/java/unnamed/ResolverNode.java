/*
 * Holds a named wrapped value, passed to BaseNode, together with a BlockBehavior resolver fixed
 * once at construction and only read afterward.
 */
package unnamed;

public class ResolverNode extends BaseNode {

    private final BlockBehavior resolver;

    public ResolverNode(String name, WrappedString value, BlockBehavior resolver) {
        super(name, value);
        this.resolver = resolver;
    }

    public BlockBehavior getResolver() {
        return resolver;
    }
}
