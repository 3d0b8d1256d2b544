/*
 * Turns an integer id into a label with BaseNode's shared formatter.
 */
package unnamed;

final class IntLabelFormatter implements NameLookup {
    @Override
    public String nameFor(int id) {
        return BaseNode.formatter.format(id);
    }
}
