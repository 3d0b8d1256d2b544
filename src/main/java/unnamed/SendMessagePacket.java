package unnamed;

/**
 * A message typed in the module console, sent to the backend for the module that it names.
 */
public class SendMessagePacket extends AbstractPacket {
    private String module;
    private String text;

    public SendMessagePacket() {
    }

    public SendMessagePacket(String module, String text) {
        this.module = module;
        this.text = text;
    }

    @Override
    public void write(DataStream stream) {
        stream.writeString(this.module);
        stream.writeString(this.text);
    }

    @Override
    public void read(DataStream stream) {
        this.module = stream.readString(52);
        this.text = stream.readString(256);
    }

    // The backend takes it; the client only sends it.
    @Override
    public void accept(PieceVisitor visitor) {
    }

    public String getModule() {
        return this.module;
    }

    public String getText() {
        return this.text;
    }
}
