/*
 * Channel initializer that appends the shared NetworkManager, under the name "packet_handler", to
 * the pipeline of each channel Netty initializes.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

final class PacketHandlerInitializer extends ChannelInitializer {

	final NetworkManager packetHandler;
	
	PacketHandlerInitializer(NetworkManager packetHandler) {
		super();
		this.packetHandler = packetHandler;
	}
	
    protected void initChannel(Channel channel) {
    	channel.pipeline().addLast("packet_handler", this.packetHandler);
    }
}
