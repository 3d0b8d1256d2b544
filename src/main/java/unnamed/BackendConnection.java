package unnamed;

import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.MessageToMessageCodec;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * The client's connection to its backend: a WebSocket whose binary frames each hold one packet, its
 * id (AbstractPacket.packetIdRegistry) as a VarInt, then its fields. It is the client's handler of
 * the packets that arrive: the backend's public key starts the session (EncryptionKeyPacket), and
 * every other packet is kept as the latest of its kind for the parts of the client that read it.
 */
public class BackendConnection extends SimpleChannelInboundHandler<AbstractPacket> implements PieceVisitor {
    private final Map<Class<?>, AbstractPacket> received = new ConcurrentHashMap<>();
    private Channel channel;
    private ChannelPromise opened;
    private ChecksumEncoder checksum;

    /**
     * Opens the connection to a ws:// address and waits for the WebSocket handshake. An empty
     * address leaves the client offline; a mistyped one, or a backend that can't be reached, too.
     */
    public void connect(String address) {
        if (address == null || address.isEmpty()) {
            return;
        }
        NioEventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("backend", true));
        try {
            URI uri = URI.create(address);
            WebSocketClientProtocolHandler webSocket = new WebSocketClientProtocolHandler(WebSocketClientHandshakerFactory.newHandshaker(
                    uri, WebSocketVersion.V13, null, false, new DefaultHttpHeaders()));
            BackendConnection handler = this;
            this.channel = new Bootstrap().group(group)
                    .channel(NioSocketChannel.class).option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000)
                    .handler(new ChannelInitializer<Channel>() {
                        @Override
                        protected void initChannel(Channel ch) {
                            handler.opened = ch.newPromise();
                            ch.pipeline().addLast(new HttpClientCodec(), new HttpObjectAggregator(1 << 16), webSocket)
                                    .addLast("frames", new Frames()).addLast("packets", new Packets()).addLast(handler);
                        }
                    }).connect(uri.getHost(), uri.getPort()).syncUninterruptibly().channel();
            if (!this.opened.awaitUninterruptibly(5000) || !this.opened.isSuccess()) {
                throw new IllegalStateException("no WebSocket handshake");
            }
        } catch (Exception e) {
            System.out.println("[WS] Could not connect to " + address + ": " + e);
            group.shutdownGracefully();
            this.channel = null;
        }
    }

    public boolean isConnected() {
        return this.channel != null && this.channel.isActive();
    }

    /** Sends a packet to the backend; while the client is offline it is dropped. */
    public void sendPacket(AbstractPacket packet) {
        if (this.isConnected()) {
            this.channel.writeAndFlush(packet);
        }
    }

    /** The latest packet of the given kind that the backend sent, or null. */
    public <T extends AbstractPacket> T getReceived(Class<T> type) {
        return type.cast(this.received.get(type));
    }

    /** The running checksum of what the client sent since the session began; 0 before. */
    public long getChecksum() {
        return this.checksum == null ? 0 : this.checksum.getChecksum();
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object event) throws Exception {
        if (event == WebSocketClientProtocolHandler.ClientHandshakeStateEvent.HANDSHAKE_COMPLETE) {
            this.opened.trySuccess();
        }
        super.userEventTriggered(ctx, event);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        System.out.println("[WS] " + cause);
        this.opened.tryFailure(cause);
        ctx.close();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, AbstractPacket packet) {
        packet.accept(this);
    }

    /**
     * The backend's public key: the client makes the session key, sends it back encrypted with that
     * key, and from then on sums every outgoing payload with it (ChecksumEncoder).
     */
    @Override
    public void visit(EncryptionKeyPacket packet) {
        try {
            PublicKey backendKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(packet.getPublicKey()));
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            SecretKey sessionKey = generator.generateKey();
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, backendKey);
            this.sendPacket(new EncryptionKeyPacket(cipher.doFinal(sessionKey.getEncoded())));
            this.checksum = new ChecksumEncoder(sessionKey);
            this.channel.pipeline().addBefore("packets", "checksum", this.checksum);
        } catch (GeneralSecurityException e) {
            System.out.println("[WS] Bad key from the backend: " + e);
            this.channel.close();
        }
    }

    @Override
    public void visit(BooleanStringPacket packet) {
        this.received.put(packet.getClass(), packet);
    }

    @Override
    public void visit(StringValueTag packet) {
        this.received.put(packet.getClass(), packet);
    }

    @Override
    public void handle(StringPairTag packet, boolean flag) {
        this.received.put(packet.getClass(), packet);
    }

    @Override
    public void visit(UserServerData packet) {
        this.received.put(packet.getClass(), packet);
    }

    @Override
    public void visit(NamedEntryListPacket packet) {
        this.received.put(packet.getClass(), packet);
    }

    /** One packet a binary frame, the frame's bytes in and out. */
    static final class Frames extends MessageToMessageCodec<BinaryWebSocketFrame, ByteBuf> {
        @Override
        protected void encode(ChannelHandlerContext ctx, ByteBuf bytes, List<Object> out) {
            out.add(new BinaryWebSocketFrame(bytes.retain()));
        }

        @Override
        protected void decode(ChannelHandlerContext ctx, BinaryWebSocketFrame frame, List<Object> out) {
            out.add(frame.content().retain());
        }
    }

    /** A packet's id and fields to bytes and back; the id tells which packet to make. */
    static final class Packets extends MessageToMessageCodec<ByteBuf, AbstractPacket> {
        @Override
        protected void encode(ChannelHandlerContext ctx, AbstractPacket packet, List<Object> out) {
            Integer id = (Integer) AbstractPacket.packetIdRegistry.get(packet.getClass());
            if (id == null) {
                throw new IllegalArgumentException("No id for " + packet.getClass().getSimpleName());
            }
            DataStream stream = new DataStream();
            stream.writeVarInt(id);
            packet.write(stream);
            out.add(stream);
        }

        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf bytes, List<Object> out) throws Exception {
            DataStream stream = new DataStream(bytes);
            int id = stream.readVarInt();
            Class<?> type = (Class<?>) AbstractPacket.packetIdRegistry.inverse().get(id);
            if (type == null) {
                throw new DecoderException("Unknown packet id " + id);
            }
            AbstractPacket packet = (AbstractPacket) type.getDeclaredConstructor().newInstance();
            packet.read(stream);
            out.add(packet);
        }
    }
}
