/*
 * Carries a numeric event id and one float value, encoded as a single byte followed by a float.
 */
package unnamed;

public class WorldEventPacket extends Packet
{
    public static final String[] VARIANT_NAMES = {"tile.bed.notValid", null, null, "gameMode.changed"};

    private int eventId;
    private float value;

    public WorldEventPacket()
    {
    }

    public WorldEventPacket(int eventId, float value)
    {
        this.eventId = eventId;
        this.value = value;
    }

    @Override
    public void read(DataStream buf)
    {
        // Read as unsigned, so the decoded id falls in 0–255.
        eventId = buf.readUnsignedByte();
        value = buf.readFloat();
    }

    @Override
    public void write(DataStream buf)
    {
        buf.writeByte(eventId);
        buf.writeFloat(value);
    }

    public void handle(PacketVisitor visitor)
    {
        visitor.handle(this);
    }
    
    public int getEventId()
    {
        return eventId;
    }

    public float getValue()
    {
        return value;
    }

    @Override
    public void handle(ExtendedPacketVisitor visitor)
    {
        // Forwards to the PacketVisitor overload, so both visitor types reach the same handler.
        handle((PacketVisitor)visitor);
    }
}
