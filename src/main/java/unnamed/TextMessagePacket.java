/*
 * Carries one plain string. read takes it back with a limit of 32767, handle passes it to a
 * PacketHandler, and describe quotes it.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public class TextMessagePacket extends Packet
{
    private String message;

    public TextMessagePacket()
    {
    }

    public TextMessagePacket(String par1Str)
    {
        this.message = par1Str;
    }

    @Override
    public void read(PacketBuffer data)
    {
        this.message = data.readString(32767);
    }

    @Override
    public void write(PacketBuffer data)
    {
        // Cutting first keeps the sent text within the limit that read uses: a 40000-character
        // message goes out as its first 32767 characters. StringUtils.substring returns null for a
        // null message.
        data.writeString(StringUtils.substring(this.message, 0, 32767));
    }

    public void handle(PacketHandler handler)
    {
        handler.handle(this);
    }

    public String getMessage()
    {
        return this.message;
    }

    @Override
    public String describe()
    {
        return String.format("message=\'%s\'", new Object[] {this.message});
    }

    @Override
    public void handle(PacketVisitor packet)
    {
        this.handle((PacketHandler)packet);
    }
}
