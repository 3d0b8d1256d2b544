// Stand-in for the game engine's connection to a server: the channel handler that the channel's
// initializer adds. It hands each packet read to the connection's packet handler and sends packets,
// telling the send's listeners, and its own listener of sent packets, once the send has completed.
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.concurrent.GenericFutureListener;

public class NetworkManager extends SimpleChannelInboundHandler<Packet> {
    public final EncryptionHandler encryptionHandler = new EncryptionHandler();
    public ExtendedPacketVisitor netHandler;
    public RenderableCallback renderable;
    private Channel channel;

    public NetworkManager(ExtendedPacketVisitor netHandler) {
        this.netHandler = netHandler;
    }

    @Override
    public void channelActive(ChannelHandlerContext context) throws Exception {
        super.channelActive(context);
        this.channel = context.channel();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext context, Packet packet) {
        packet.processPacket(this.netHandler);
    }

    public void sendPacket(Packet packet, GenericFutureListener... listeners) {
        ChannelFuture future = this.channel.writeAndFlush(packet);
        if (this.renderable != null) {
            future.addListener(new PacketSendListener(this, packet));
        }
        future.addListeners(listeners);
    }

    public void sendPacket(Packet packet, RenderableCallback callback) {
        this.sendPacket(packet, new OperationCompleteListener(this, callback, packet));
    }
}
