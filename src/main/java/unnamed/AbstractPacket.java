/*
 * Base type for network packets. A static two-way registry ties each packet class to an integer
 * id, and each subclass supplies its own write, read and visitor dispatch. Shared helpers encode a
 * byte array as a two-byte signed length followed by the raw bytes, and decode it back, turning a
 * negative length into an empty array.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.lunarclient.bukkitapi.nethandler.shared.LCPacketEmoteBroadcast;

import io.netty.buffer.ByteBuf;

public abstract class AbstractPacket {

	/**
	 * Guava's BiMap rejects a value already bound to another key, so giving two classes the same
	 * id throws during class initialization. The ids need not be contiguous or in order, as 10
	 * registered after 11 and 1056 show.
	 */
	public static BiMap packetIdRegistry = HashBiMap.create();

	static {
		packetIdRegistry.put(EncryptionKeyPacket.class, Integer.valueOf(0));
		packetIdRegistry.put(Packet1.class, Integer.valueOf(1));
		packetIdRegistry.put(StringValueTag.class, Integer.valueOf(2));
		packetIdRegistry.put(Packet3.class, Integer.valueOf(3));
		packetIdRegistry.put(Packet4.class, Integer.valueOf(4));
		packetIdRegistry.put(Packet5.class, Integer.valueOf(5));
		packetIdRegistry.put(Packet6.class, Integer.valueOf(6));
		packetIdRegistry.put(Packet7.class, Integer.valueOf(7));
		packetIdRegistry.put(Packet8.class, Integer.valueOf(8));
		packetIdRegistry.put(StringPairTag.class, Integer.valueOf(9));
		// The module console's message has an id that no other packet takes.
		packetIdRegistry.put(SendMessagePacket.class, Integer.valueOf(11));
		packetIdRegistry.put(LCPacketEmoteBroadcast.class, Integer.valueOf(10));
		packetIdRegistry.put(Packet16.class, Integer.valueOf(16));
		packetIdRegistry.put(Packet17.class, Integer.valueOf(17));
		packetIdRegistry.put(Packet18.class, Integer.valueOf(18));
		packetIdRegistry.put(Packet19.class, Integer.valueOf(19));
		packetIdRegistry.put(Packet20.class, Integer.valueOf(20));
		packetIdRegistry.put(BooleanStringPacket.class, Integer.valueOf(21));
		packetIdRegistry.put(Packet22.class, Integer.valueOf(22));
		packetIdRegistry.put(Packet23.class, Integer.valueOf(23));
		packetIdRegistry.put(Packet24.class, Integer.valueOf(24));
		packetIdRegistry.put(Packet33.class, Integer.valueOf(33));
		packetIdRegistry.put(Packet35.class, Integer.valueOf(35));
		packetIdRegistry.put(Packet36.class, Integer.valueOf(36));
		packetIdRegistry.put(Packet38.class, Integer.valueOf(38));
		packetIdRegistry.put(Packet51.class, Integer.valueOf(51));
		packetIdRegistry.put(Packet53.class, Integer.valueOf(53));
		packetIdRegistry.put(Packet54.class, Integer.valueOf(54));
		packetIdRegistry.put(ClickTimingData.class, Integer.valueOf(55));
		packetIdRegistry.put(Packet64.class, Integer.valueOf(64));
		packetIdRegistry.put(Packet65.class, Integer.valueOf(65));
		packetIdRegistry.put(UserServerData.class, Integer.valueOf(1056));
		packetIdRegistry.put(Packet67.class, Integer.valueOf(67));
		packetIdRegistry.put(NamedEntryListPacket.class, Integer.valueOf(68));
	}

	public abstract void write(DataStream stream);

	public abstract void read(DataStream stream);

	public abstract void accept(PieceVisitor visitor);

	/**
	 * A 3-byte array takes 5 bytes on the buffer: the length 3 as a short, then the three bytes.
	 */
	protected void writeByteArray(ByteBuf buf, byte[] byteArr) {
		buf.writeShort(byteArr.length);
		buf.writeBytes(byteArr);
	}

	protected byte[] readByteArray(ByteBuf buf) {
		// The length is read as a signed short, matching the prefix that writeByteArray writes.
		short shortLen = buf.readShort();
		// A negative length cannot size an array, so it is logged and an empty array is returned
		// without reading any further bytes.
		if(shortLen < 0) {
			System.out.println("[WS] Key was smaller than nothing!  Weird key!");
			return new byte[0];
		} else {
			byte[] byteArr = new byte[shortLen];
			buf.readBytes(byteArr);
			return byteArr;
		}
	}

}
