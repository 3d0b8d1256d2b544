/*
 * Starts serving on construction. A one-thread Netty server binds to an ephemeral port, upgrades
 * HTTP to WebSocket, and then uses the client's own frame and packet codecs. Incoming packets are
 * queued for next. send writes to the channel of the last completed handshake, so it needs a
 * connected client. close shuts down the event loop, which ends the server and its connections.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

/**
 * A backend on 127.0.0.1 for the tests: a WebSocket server that speaks the client's packets, sends
 * its public key when a client has connected and keeps what the client sends.
 */
final class BackendServer implements AutoCloseable {
    final BlockingQueue<AbstractPacket> received = new LinkedBlockingQueue<>();
    /**
     * A new RSA key pair is made for each instance. getInstance can throw a checked exception,
     * which is why the constructor declares throws Exception.
     */
    final KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    /**
     * Binding to port 0 lets the operating system pick a free port, and address reads that port
     * back.
     */
    private final Channel server;
    /**
     * volatile because the event-loop thread sets this field while the test thread reads it in
     * send.
     */
    private volatile Channel client;

    BackendServer() throws Exception {
        this.server = new ServerBootstrap().group(this.group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel ch) {
                        // HttpObjectAggregator collects the upgrade request, up to 1 << 16 = 65536
                        // bytes, before the WebSocket handler sees it.
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(1 << 16), new WebSocketServerProtocolHandler("/"),
                                new BackendConnection.Frames(), new BackendConnection.Packets(), new SimpleChannelInboundHandler<AbstractPacket>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, AbstractPacket packet) {
                                        received.add(packet);
                                    }

                                    @Override
                                    public void userEventTriggered(ChannelHandlerContext ctx, Object event) {
                                        // Sending the public key as soon as the handshake
                                        // completes starts the exchange that the client answers
                                        // with its session key.
                                        if (event instanceof WebSocketServerProtocolHandler.HandshakeComplete) {
                                            client = ctx.channel();
                                            ctx.writeAndFlush(new EncryptionKeyPacket(keys.getPublic().getEncoded()));
                                        }
                                    }
                                });
                    }
                }).bind("127.0.0.1", 0).sync().channel();
    }

    String address() {
        return "ws://127.0.0.1:" + ((InetSocketAddress) this.server.localAddress()).getPort() + "/";
    }

    void send(AbstractPacket packet) {
        this.client.writeAndFlush(packet).syncUninterruptibly();
    }

    AbstractPacket next() throws InterruptedException {
        // Returns null after five seconds with nothing received, so a missing packet surfaces as
        // null instead of a hang.
        return this.received.poll(5, TimeUnit.SECONDS);
    }

    @Override
    public void close() {
        // A quiet period of 0 and a timeout of 1 second keep shutdown short, and the call blocks
        // until the loop has stopped.
        this.group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
    }
}
