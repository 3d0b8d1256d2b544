package unnamed;

/**
 * Picks a colour code for a figure from thresholds written "threshold:code,...", highest first.
 */
public class Formatter {
    /** The code of the first threshold that the value reaches; white when it reaches none. */
    public static String format(TextValue thresholds, int value) {
        for (String entry : thresholds.get().split(",")) {
            String[] parts = entry.trim().split(":");
            if (value >= Integer.parseInt(parts[0])) {
                return parts[1];
            }
        }
        return "f";
    }
}
