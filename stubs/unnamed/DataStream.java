// Stand-in for the game engine's packet buffer: a netty buffer that also reads and writes the game's
// var-ints, length-prefixed UTF-8 strings, item stacks (id, count, damage) and NBT. The files name it DataStream and
// PacketBuffer; a buffer is made as a PacketBuffer, so that it is both.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import io.netty.handler.codec.DecoderException;

public abstract class DataStream extends UnpooledHeapByteBuf {
    protected DataStream() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new DecoderException("VarInt too big");
            }
            byte b = this.readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) {
                return value;
            }
        }
    }

    public void writeVarInt(int value) {
        while ((value & ~127) != 0) {
            this.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.writeByte(value);
    }

    public String readString(int maxLength) {
        int length = this.readVarInt();
        if (length < 0 || length > maxLength * 4) {
            throw new DecoderException("String of " + length + " bytes, longer than " + maxLength * 4);
        }
        String text = this.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) {
            throw new DecoderException("String of " + text.length() + " characters, longer than " + maxLength);
        }
        return text;
    }

    public void writeString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        this.writeVarInt(bytes.length);
        this.writeBytes(bytes);
    }

    /** An item id of -1 stands for no stack. */
    public ItemStack readItemStack() {
        int id = this.readShort();
        if (id < 0) {
            return null;
        }
        return new ItemStack(Item.getItemById(id), this.readByte(), this.readShort());
    }

    public void writeItemStack(ItemStack stack) {
        if (stack == null) {
            this.writeShort(-1);
            return;
        }
        this.writeShort(Item.getIdFromItem(stack.getItem()));
        this.writeByte(stack.count);
        this.writeShort(stack.getDamage());
    }

    /** The compound's bytes follow their length as a short; -1 stands for none. */
    public TagCompound readTagCompound() {
        int length = this.readShort();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.readBytes(bytes);
        try {
            return (TagCompound) TagCompound.readTag(new DataInputStream(new ByteArrayInputStream(bytes)), (byte) 10);
        } catch (IOException e) {
            throw new DecoderException(e);
        }
    }

    public void writeTagCompound(TagCompound compound) {
        if (compound == null) {
            this.writeShort(-1);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            TagCompound.writeTag(new DataOutputStream(bytes), compound);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.writeShort(bytes.size());
        this.writeBytes(bytes.toByteArray());
    }
}
