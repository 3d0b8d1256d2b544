/*
 * Declares a named wrapped value that can be read, replaced and checked by index, with access to a
 * child position, a World and message output.
 */
package unnamed;

public interface ValueSource {

    String getName();

    WrappedString getValue();

    void setValue(WrappedString value);

    boolean verify(int index, String value);

    BlockPos3 getChild();

    World getSettings();

    void sendMessage(TextComponent message);
}
