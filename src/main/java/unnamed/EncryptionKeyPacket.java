/*
 * Carries a public key as a byte array, which write and read pass through the inherited byte-array
 * helpers, while accept hands the packet to the visitor.
 */
package unnamed;

import java.beans.ConstructorProperties;

public class EncryptionKeyPacket extends AbstractPacket {
    private byte[] publicKey;

    @Override
    public void write(DataStream buffer) {
        writeByteArray(buffer, this.publicKey);
    }

    @Override
    public void read(DataStream buffer) {
        this.publicKey = readByteArray(buffer);
    }

    @Override
    public void accept(PieceVisitor handler) {
        handler.visit(this);
    }

    public EncryptionKeyPacket() {
    }

    @ConstructorProperties({"publicKey"})
    public EncryptionKeyPacket(byte[] publicKey) {
        // Keeps the array reference as given; the no-argument constructor leaves it null until
        // read fills it.
        this.publicKey = publicKey;
    }

    public byte[] getPublicKey() {
        return this.publicKey;
    }
}
