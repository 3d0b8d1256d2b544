/*
 * Netty listener that, when a send future completes, tells the network manager's renderable the
 * packet was sent; it never checks whether the send succeeded.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class PacketSendListener implements GenericFutureListener {
    final Packet packet;
    final NetworkManager handler;

    PacketSendListener(NetworkManager handler, Packet packet) {
        this.handler = handler;
        this.packet = packet;
    }

    @Override
    public void operationComplete(Future future) {
        this.handler.renderable.onPacketSent(this.packet);
    }
}
