// Stand-in for the outside emote broadcast packet: whose emote (the player's id) and which one (-1 ends it).
// It travels over the client's connection as one of its packets (its id is in AbstractPacket's registry).
package com.lunarclient.bukkitapi.nethandler.shared;

import java.util.UUID;

import unnamed.AbstractPacket;
import unnamed.DataStream;
import unnamed.PieceVisitor;

public class LCPacketEmoteBroadcast extends AbstractPacket {
    private UUID uuid;
    private int emoteId;

    public LCPacketEmoteBroadcast() {
    }

    public LCPacketEmoteBroadcast(UUID uuid, int emoteId) {
        this.uuid = uuid;
        this.emoteId = emoteId;
    }

    @Override
    public void write(DataStream stream) {
        stream.writeLong(this.uuid.getMostSignificantBits());
        stream.writeLong(this.uuid.getLeastSignificantBits());
        stream.writeVarInt(this.emoteId);
    }

    @Override
    public void read(DataStream stream) {
        this.uuid = new UUID(stream.readLong(), stream.readLong());
        this.emoteId = stream.readVarInt();
    }

    @Override
    public void accept(PieceVisitor visitor) {
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public int getEmoteId() {
        return this.emoteId;
    }
}
