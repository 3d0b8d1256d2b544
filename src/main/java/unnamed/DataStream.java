package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import io.netty.handler.codec.DecoderException;

/**
 * The buffer that packets are written to and read from: a growing byte buffer with the packets' own
 * types on top. A VarInt takes 7 bits a byte, low bits first, the top bit set while more follow; a
 * string is its length in UTF-8 bytes as a VarInt, then those bytes; an item stack is its item's id
 * (a short, -1 for none), count (a byte) and damage (a short); an NBT compound is its bytes after
 * their length as a short (-1 for none).
 */
public class DataStream extends UnpooledHeapByteBuf {

    public DataStream() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    /** A stream over a copy of the readable bytes of the given buffer. */
    public DataStream(ByteBuf bytes) {
        this();
        writeBytes(bytes, bytes.readerIndex(), bytes.readableBytes());
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new DecoderException("VarInt longer than 5 bytes");
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    /** Reads a string of at most maxLength characters; a longer one, or a bad length, is an error. */
    public String readString(int maxLength) {
        int length = readVarInt();
        if (length < 0 || length > maxLength * 4) {
            throw new DecoderException("String of " + length + " bytes, at most " + maxLength + " characters allowed");
        }
        String text = toString(readerIndex(), length, StandardCharsets.UTF_8);
        skipBytes(length);
        if (text.length() > maxLength) {
            throw new DecoderException("String of " + text.length() + " characters, at most " + maxLength + " allowed");
        }
        return text;
    }

    public void writeString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
    }

    /** An item id of -1 stands for no stack. */
    public ItemStack readItemStack() {
        int id = readShort();
        if (id < 0) {
            return null;
        }
        return new ItemStack(BlockBehavior.byId(id), readByte(), readShort());
    }

    public void writeItemStack(ItemStack stack) {
        if (stack == null) {
            writeShort(-1);
            return;
        }
        writeShort(BlockBehavior.getItemId(stack.getItem()));
        writeByte(stack.count);
        writeShort(stack.getDamage());
    }

    /** The compound's bytes follow their length as a short; -1 stands for none. */
    public TagCompound readTagCompound() {
        int length = readShort();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        readBytes(bytes);
        try {
            return (TagCompound) TagCompound.readTag(new DataInputStream(new ByteArrayInputStream(bytes)), (byte) 10);
        } catch (IOException e) {
            throw new DecoderException(e);
        }
    }

    public void writeTagCompound(TagCompound compound) {
        if (compound == null) {
            writeShort(-1);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            TagCompound.writeTag(new DataOutputStream(bytes), compound);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        writeShort(bytes.size());
        writeBytes(bytes.toByteArray());
    }
}
