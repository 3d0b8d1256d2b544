// Stand-in for the game engine's statistic: its id, its shown name and how its value is written
// (a plain count, or a distance in centimetres).
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BaseNode {
    public static final DecimalFormat formatter = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
    public static final NameLookup simpleFormat = new IntLabelFormatter();
    public static final NameLookup distanceFormat = new DistanceFormatter();

    private final String id;
    private final WrappedString name;
    private final NameLookup format;

    public BaseNode(String id, WrappedString name, NameLookup format) {
        this.id = id;
        this.name = name;
        this.format = format;
    }

    public BaseNode(String id, WrappedString name) {
        this(id, name, simpleFormat);
    }

    public WrappedString getStat() {
        return this.name;
    }

    public String formatValue(int value) {
        return this.format.nameFor(value);
    }
}
