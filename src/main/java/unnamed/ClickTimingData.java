/*
 * Carries two click-timing histories, one labelled aal and one mc, as six long arrays and
 * serializes them. The sampling constructor copies each SampleHistory's timestamps, durations and
 * values deques into the processed-nanos, origin-nanos and tick arrays, in deque iteration order.
 * write emits each array as an int length followed by its longs, and read pulls them back through
 * readLongs in the same six-array order, so the two methods must change together.
 */
package unnamed;

import java.beans.ConstructorProperties;
import java.util.Arrays;
import java.util.Deque;

public class ClickTimingData extends AbstractPacket {
    private long[] aalClickProcessedNanos;
    private long[] aalClickOriginNanos;
    private long[] aalClickTicks;
    private long[] mcClickProcessedNanos;
    private long[] mcClickOriginNanos;
    private long[] mcClickTicks;

    public ClickTimingData(SampleHistory aal, SampleHistory mc) {
        int index;
        aalClickProcessedNanos = new long[aal.timestamps.size()];
        index = 0;
        for (Long value : (Deque<Long>) aal.timestamps) {
            aalClickProcessedNanos[index++] = value;
        }

        aalClickOriginNanos = new long[aal.durations.size()];
        index = 0;
        for (Long value : (Deque<Long>) aal.durations) {
            aalClickOriginNanos[index++] = value;
        }

        aalClickTicks = new long[aal.values.size()];
        index = 0;
        // Ticks are held as Integer in the history and widened to long here so every array shares
        // one wire format.
        for (int value : (Deque<Integer>) aal.values) {
            aalClickTicks[index++] = value;
        }

        mcClickProcessedNanos = new long[mc.timestamps.size()];
        index = 0;
        for (Long value : (Deque<Long>) mc.timestamps) {
            mcClickProcessedNanos[index++] = value;
        }

        mcClickOriginNanos = new long[mc.durations.size()];
        index = 0;
        for (Long value : (Deque<Long>) mc.durations) {
            mcClickOriginNanos[index++] = value;
        }

        mcClickTicks = new long[mc.values.size()];
        index = 0;
        for (int value : (Deque<Integer>) mc.values) {
            mcClickTicks[index++] = value;
        }

    }

    @Override
    public void write(DataStream codec) {
        // The length prefix tells readLongs how many longs follow; an empty array writes only the
        // prefix 0.
        codec.writeInt(aalClickProcessedNanos.length);

        for (long value : aalClickProcessedNanos) {
            codec.writeLong(value);
        }

        codec.writeInt(aalClickOriginNanos.length);

        for (long value : aalClickOriginNanos) {
            codec.writeLong(value);
        }

        codec.writeInt(aalClickTicks.length);

        for (long value : aalClickTicks) {
            codec.writeLong(value);
        }

        codec.writeInt(mcClickProcessedNanos.length);

        for (long value : mcClickProcessedNanos) {
            codec.writeLong(value);
        }

        codec.writeInt(mcClickOriginNanos.length);

        for (long value : mcClickOriginNanos) {
            codec.writeLong(value);
        }

        codec.writeInt(mcClickTicks.length);

        for (long value : mcClickTicks) {
            codec.writeLong(value);
        }

    }

    @Override
    public void read(DataStream codec) {
        // The order must match write exactly, since the stream has no field tags and a swap would
        // misassign every later array.
        aalClickProcessedNanos = readLongs(codec);

        aalClickOriginNanos = readLongs(codec);

        aalClickTicks = readLongs(codec);

        mcClickProcessedNanos = readLongs(codec);

        mcClickOriginNanos = readLongs(codec);

        mcClickTicks = readLongs(codec);

    }

    private static long[] readLongs(DataStream codec) {
        int length = codec.readInt();
        // A negative prefix is rejected with IllegalArgumentException before it reaches array
        // allocation.
        if (length < 0) {
            throw new IllegalArgumentException("Negative array length: " + length);
        }
        // The buffer starts at no more than 1024 slots and doubles only as values actually arrive,
        // so a huge declared length allocates nothing up front. For length 3000 it grows from 1024
        // to 2048 at index 1024, then to min(3000, 4096) = 3000 at index 2048, so the returned
        // array is exactly length long.
        long[] values = new long[Math.min(length, 1024)];
        for (int index = 0; index < length; ++index) {
            if (index == values.length) {
                // Doubling in long avoids int overflow, and capping at length keeps the final
                // array exact.
                values = Arrays.copyOf(values, (int) Math.min((long) length, values.length * 2L));
            }
            values[index] = codec.readLong();
        }
        return values;
    }

    @Override
    public void accept(PieceVisitor handler) {
    }

    public ClickTimingData() {}

    /**
     * Lets bean tooling map the six named properties to these arguments; the arrays are stored as
     * given, not copied.
     */
    @ConstructorProperties({"aalClickProcessedNanos", "aalClickOriginNanos", "aalClickTicks", "mcClickProcessedNanos", "mcClickOriginNanos", "mcClickTicks"})
    public ClickTimingData(long[] aalClickProcessedNanos, long[] aalClickOriginNanos, long[] aalClickTicks, long[] mcClickProcessedNanos, long[] mcClickOriginNanos, long[] mcClickTicks) {
        this.aalClickProcessedNanos = aalClickProcessedNanos;
        this.aalClickOriginNanos = aalClickOriginNanos;
        this.aalClickTicks = aalClickTicks;
        this.mcClickProcessedNanos = mcClickProcessedNanos;
        this.mcClickOriginNanos = mcClickOriginNanos;
        this.mcClickTicks = mcClickTicks;
    }

}
