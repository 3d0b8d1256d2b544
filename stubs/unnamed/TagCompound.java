// Stand-in for the game engine's NBT compound: named values kept in a map (numbers, strings, lists
// and compounds), written and read in NBT's binary form. The files name it TagCompound and
// NbtCompound; a compound is made as an NbtCompound, so that it is both.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class TagCompound extends Base {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> keySet() {
        return this.values.keySet();
    }

    /** Whether the key holds a value of the NBT type id (8 string, 9 list, 10 compound, ..., 99 any number). */
    public boolean hasKey(String key, int type) {
        return this.values.containsKey(key) && (type == 99 ? this.values.get(key) instanceof Number : typeOf(this.values.get(key)) == type);
    }

    public void put(String key, Object tag) {
        this.values.put(key, tag);
    }

    public void setString(String key, String value) {
        this.values.put(key, value);
    }

    public void setByte(String key, byte value) {
        this.values.put(key, value);
    }

    /**
     * Only a stored Byte is read here; the game engine's compound converts any number stored under
     * the key, so a short or int gives its value there but 0 here.
     */
    public byte getByte(String key) {
        Object value = this.values.get(key);
        return value instanceof Byte ? (Byte) value : 0;
    }

    // The compound's name.
    public String id = "";

    public void setId(String id) {
        this.id = id;
    }

    public void setInteger(String key, int value) {
        this.values.put(key, value);
    }

    /**
     * As with getByte, a number of another type stored under the key gives 0 here, where the game
     * engine converts it to an int.
     */
    public int getInteger(String key) {
        Object value = this.values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    // A flag is kept as a byte, 1 for true.
    public void setBoolean(String key, boolean value) {
        this.values.put(key, (byte) (value ? 1 : 0));
    }

    /**
     * Only a stored byte of 1 counts as true here; the game engine reads the byte and takes any
     * non-zero value as true.
     */
    public boolean getBoolean(String key) {
        return Byte.valueOf((byte) 1).equals(this.values.get(key));
    }

    public String getString(String key) {
        Object value = this.values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NbtCompound getCompound(String key) {
        Object value = this.values.get(key);
        return value instanceof NbtCompound ? (NbtCompound) value : new NbtCompound();
    }

    public NbtList getList(String key, int type) {
        Object value = this.values.get(key);
        return value instanceof NbtList && ((NbtList) value).elementType() == type ? (NbtList) value : new NbtList();
    }

    static byte typeOf(Object tag) {
        Object[] kinds = {Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, byte[].class, String.class, NbtList.class, TagCompound.class};
        for (int i = 0; i < kinds.length; i++) {
            if (((Class<?>) kinds[i]).isInstance(tag)) {
                return (byte) (i + 1);
            }
        }
        throw new IllegalArgumentException("not an NBT value: " + tag);
    }

    /** Writes the compound's entries (type, name, value each) and the end tag. */
    static void writeTag(DataOutput out, Object tag) throws IOException {
        switch (typeOf(tag)) {
            case 1 -> out.writeByte((Byte) tag);
            case 2 -> out.writeShort((Short) tag);
            case 3 -> out.writeInt((Integer) tag);
            case 4 -> out.writeLong((Long) tag);
            case 5 -> out.writeFloat((Float) tag);
            case 6 -> out.writeDouble((Double) tag);
            case 7 -> {
                out.writeInt(((byte[]) tag).length);
                out.write((byte[]) tag);
            }
            case 8 -> out.writeUTF((String) tag);
            case 9 -> {
                NbtList list = (NbtList) tag;
                out.writeByte(list.elementType());
                out.writeInt(list.size());
                for (int i = 0; i < list.size(); i++) {
                    writeTag(out, list.getTag(i));
                }
            }
            default -> {
                for (Map.Entry<String, Object> entry : ((TagCompound) tag).values.entrySet()) {
                    out.writeByte(typeOf(entry.getValue()));
                    out.writeUTF(entry.getKey());
                    writeTag(out, entry.getValue());
                }
                out.writeByte(0);
            }
        }
    }

    static Object readTag(DataInput in, byte type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7:
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return bytes;
            case 8: return in.readUTF();
            case 9:
                NbtList list = new NbtList();
                byte elementType = in.readByte();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add(readTag(in, elementType));
                }
                return list;
            case 10:
                NbtCompound compound = new NbtCompound();
                for (byte entryType = in.readByte(); entryType != 0; entryType = in.readByte()) {
                    String key = in.readUTF();
                    compound.put(key, readTag(in, entryType));
                }
                return compound;
            // Type 11, NBT's int array, ends here with an IOException, while the game engine reads
            // it.
            default:
                throw new IOException("unknown NBT type " + type);
        }
    }
}
