// Stand-in for the game engine's repeater and comparator: each a pair of diode blocks, off and on, whose
// delay is two ticks for each step that bits 4 and 8 of the metadata count.
package unnamed;

public class DiodeBlock extends RedstoneDiode {
    private DiodeBlock other;

    private DiodeBlock(boolean powered) {
        super(powered);
    }

    /** The unpowered block of a new pair. */
    public static DiodeBlock pair() {
        DiodeBlock off = new DiodeBlock(false);
        off.other = new DiodeBlock(true);
        off.other.other = off;
        return off;
    }

    @Override
    protected int getDelayValue(int meta) {
        return ((meta >> 2 & 3) + 1) * 2;
    }

    @Override
    protected RedstoneDiode getPoweredDiode() {
        return this.powered ? this : this.other;
    }

    @Override
    protected RedstoneDiode getUnpoweredDiode() {
        return this.powered ? this.other : this;
    }
}
