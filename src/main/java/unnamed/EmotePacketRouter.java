package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.lunarclient.bukkitapi.nethandler.shared.LCPacketEmoteBroadcast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes emotes by numeric packet ID and holds at most one pending emote per entity UUID until it
 * is played.
 */
public final class EmotePacketRouter {

    /*
     * Matches emote packet IDs with their respective class that extends Emote.
     */
    public static final BiMap<Integer, Class<? extends Emote>> packetIds = ImmutableBiMap.<Integer, Class<? extends Emote>>builder()
            .put(0, WaveAnimation.class)
            .put(1, EmotePacketSlot1.class)
            .put(2, FlossAnimation.class)
            .put(3, DabAnimation.class)
            .put(4, EmotePacketSlot4.class)
            .put(5, ShrugAnimation.class)
            .put(6, GameHolder.class)
            .build();

    /*
     * Emotes waiting to be played, keyed by the UUID of the entity they belong to.
     */
    private final Map<UUID, Emote> pendingPackets;

    /*
     * Recipients of the emote broadcast.
     */
    private List<String> recipients;

    /**
     * stateChanged is set when addPending switches the local camera mode to 1; broadcastPacket
     * clears it and sets suppressed.
     */
    boolean stateChanged, suppressed;

    public EmotePacketRouter() {
        pendingPackets = new HashMap<>();
        recipients = new ArrayList<>();

        /*
         * Register event listeners for playing available pending emotes, rendering or ticking emote frames, and handling joins and leaves.
         */
        Game.getInstance().getEventBus().register(ClientTickEvent.class, this::cleanupFinished);
        Game.getInstance().getEventBus().register(PacketEvent.class, this::onPacketEvent);

        Game.getInstance().getEventBus().register(ClientJoinEvent.class, event -> {
            // Only status 0 on the first join plays the pending emote.
            if(event.getStatus() == 0 && event.isFirstJoin()) {
                /*
                 * Plays any pending emote of the local player.
                 */
                completePending(GameClient.getHolder().player);
            }
        });

        Game.getInstance().getEventBus().register(ClientLeaveEvent.class, event -> {
           /*
            * Without a session, with recipients set and with the event's ID matching the current protocol version,
            * an emote broadcast packet is queued.
            */
           if(GameClient.getHolder().currentServer == null && !(recipients.isEmpty()) && event.getKeyCode() == Game.getInstance().getSession().protocol.getVersion())
               GameClient.getHolder().addPacket(new EmoteBroadcastPacket(event.getKeyCode()));
        });
    }

    public void broadcastPacket(Emote emote) {
        if(!shouldBroadcast(emote))
            return;

        if(stateChanged) {
            stateChanged = false;
            suppressed = true;
        }

        // The local player's pending emote is played before the broadcast is sent.
        completePending(GameClient.getHolder().player);
        // The emote's runtime class must be a registered key exactly, since a subclass has no
        // entry and unboxing the null result throws.
        final int id = packetIds.inverse().get(emote.getClass());

        /*
         * Sending a custom emote broadcast packet to the Lunar Client server.
         */
        Game.getInstance().getNetwork().sendPacket(new LCPacketEmoteBroadcast(GameClient.getHolder().player.getUniqueId(), id));
    }

    /**
     * Always returns true, so broadcastPacket never returns early.
     */
    private boolean shouldBroadcast(Emote emote) {

        /*
         * Final verdict on if the packet should be broadcasted or not.
         */

        return true;
    }

    public Emote createPacket(int id) {
        /*
         * Checks to make sure the packet ID is part of our recognized map.
         */
        if(!(packetIds.containsKey(id)))
            return null;

        /*
         * Attempting to create a new instance of the emote class and return it.
         */
        try {
            // Needs a no-arg constructor; any failure is printed and falls through to return null.
            return packetIds.get(id).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void addPending(Entity2 entity, Emote emote) {
        if(entity.getUniqueId().equals(GameClient.getHolder().player.getUniqueId())) {
            // While suppressed is set, the next local emote forces camera mode 1 again even if the
            // mode is no longer 0.
            if(GameClient.getHolder().gameSettings.thirdPersonView == 0 || suppressed) {
                GameClient.getHolder().gameSettings.thirdPersonView = 1;
                stateChanged = true;
            }

            suppressed = false;
        }

        // A second emote for the same entity is dropped while the first is still pending.
        pendingPackets.putIfAbsent(entity.getUniqueId(), emote);
    }

    public void completePending(Entity2 entity) {
        /*
         * Checks if the entity owning the packet is already in cache.
         */
        if(pendingPackets.containsKey(entity.getUniqueId())) {
            final Emote emote = pendingPackets.get(entity.getUniqueId());

            /*
             * Broadcasting the packet onto the entity.
             */
            emote.broadcast(entity);
            //Removing the packet from the cache.
            pendingPackets.remove(entity.getUniqueId());
        }
    }

    private void cleanupFinished(ClientTickEvent event) {

        /*
         * Plays every pending emote that is available on its player and removes it from the cache.
         */

        if(!(pendingPackets.isEmpty())) {
            final List<UUID> toRemove = new ArrayList<>();
            // Removals are collected and applied after the loop so the HashMap is not modified
            // while it is being iterated.
            pendingPackets.forEach((uuid, emote) -> {
                final EntityPlayer player = GameClient.getHolder().world.getPlayer(uuid);
                if(emote.isAvailable()) {
                    emote.broadcast((Entity2) player);
                    toRemove.add(uuid);
                }
            });

            toRemove.forEach(pendingPackets::remove);
        }
    }

    /*
     * Renders or ticks the pending emote of the event's entity, depending on the event phase.
     */
    private void onPacketEvent(PacketEvent event) {
        // Entities without a pending emote are neither rendered nor ticked.
        final Emote emote = pendingPackets.get(event.getEntity().getUniqueId());
        if(emote != null) {
            if(event.getPhase() == PacketPhase.PRE) {
                emote.render(event.getEntity(), event.getCamera(), event.getPartialTicks());
            } else {
                emote.tick(event.getEntity(), event.getPartialTicks());
            }
        }
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<String> recipients) {
        // Keeps the caller's list itself, so later changes to it affect the leave check.
        this.recipients = recipients;
    }
}
