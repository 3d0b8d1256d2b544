// Stand-in for the game engine's entity packet: the id of the entity that it is about.
package unnamed;

public class Tag extends Packet {
    protected int id;
    protected byte offsetX;
    protected byte offsetY;
    protected byte offsetZ;

    public Tag() {
    }

    public Tag(int id) {
        this.id = id;
    }

    @Override
    public void load(DataStream in) {
        this.id = in.readInt();
    }

    @Override
    public void save(DataStream out) {
        out.writeInt(this.id);
    }

    @Override
    public String describe() {
        return String.format("id=%d", this.id);
    }

    public void handle(TagHandler handler) {
        handler.handle(this);
    }
}
