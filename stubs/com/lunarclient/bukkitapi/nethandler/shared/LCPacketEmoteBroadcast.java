// Stand-in for the outside emote broadcast packet: whose emote (the player's id) and which one (-1 ends it).
package com.lunarclient.bukkitapi.nethandler.shared;

import java.util.UUID;

public class LCPacketEmoteBroadcast {
    private final UUID uuid;
    private final int emoteId;

    public LCPacketEmoteBroadcast(UUID uuid, int emoteId) {
        this.uuid = uuid;
        this.emoteId = emoteId;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public int getEmoteId() {
        return this.emoteId;
    }
}
