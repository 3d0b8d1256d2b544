/*
 * Pairs a name with a byte array; the array is stored and returned as the same reference, without
 * copying.
 */
package unnamed;

public class NamedBytes extends StructureComponentBase {

    private byte[] data;
    private String name;

    public NamedBytes(String name, byte[] data) {
        this.data = data;
        this.name = name;
    }

    public byte[] getData() {
        return data;
    }

    public String getName() {
        return name;
    }
}
