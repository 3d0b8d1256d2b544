/*
 * Keeps an Adler-32 style pair of sums, seeded in the constructor from the secret key's encoded
 * bytes, and folds every outgoing buffer plus the fixed table into them before passing the buffer
 * on unchanged. The sums are never reset, so getChecksum reflects every write so far, in order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

import javax.crypto.SecretKey;

public class ChecksumEncoder extends ChannelOutboundHandlerAdapter {
	private long sum1 = 0x1L;
	private long sum2 = 0x0L;
	private long checksum;
	private final byte[] keyBytes = ByteTables.bytesSecond;
	
	public ChecksumEncoder(SecretKey secretKey) {
		// This local array hides the keyBytes field, so only the secret key's bytes seed the sums
		// here.
		byte[] keyBytes = secretKey.getEncoded();
		for (byte key : keyBytes) {
			sum1 = (sum1 + (key & 0xFF)) % 65521L;
			sum2 = (sum2 + sum1) % 65521L;
		}
	}
	
	@Override
	public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
		// Adler-32 style running sums over each outgoing payload followed by the fixed table
		ByteBuf buffer = (ByteBuf)msg;
		int start = buffer.readerIndex();
		while (buffer.readableBytes() > 0) {
			int src = (int)(buffer.readByte() & 0xFF);
			sum1 = (sum1 + src) % 65521L;
			sum2 = (sum2 + sum1) % 65521L;
		}
		// Restoring the reader index lets the next handler still send the whole payload.
		buffer.readerIndex(start);
		for (byte key : keyBytes) {
			sum1 = (sum1 + (key & 0xFF)) % 65521L;
			sum2 = (sum2 + sum1) % 65521L;
		}
		// Both sums stay below 65521, so the result fits in 32 bits: sum1 = 5 and sum2 = 9 give 9
		// << 16 | 5 = 589829.
		checksum = sum2 << 16 | sum1;
		super.write(ctx, msg, promise);
	}
	
	public long getChecksum() {
		return checksum;
	}
}
