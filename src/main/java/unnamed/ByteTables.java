package unnamed;

/**
 * Fixed tables that the client mixes into its data.
 */
public class ByteTables {

    /**
     * The table that ChecksumEncoder adds to every outgoing payload. Its bytes are not in the tree,
     * so it stays empty here; nothing stands in for them.
     */
    public static final byte[] bytesSecond = new byte[0];
}
