/*
 * Formats a centimetre count as km, m or cm text.
 */
package unnamed;

final class DistanceFormatter implements NameLookup {
    @Override
    public String nameFor(final int value) {
        double distance = value / 100d;
        double distanceK = distance / 1000d;
        // 75000 gives distanceK 0.75, so km; 60 gives 0.6, so metres; 40 stays "40 cm".
        if (distanceK > 0.5) {
            return BaseNode.formatter.format(distanceK) + " km";
        } else if (distance > 0.5) {
            return BaseNode.formatter.format(distance) + " m";
        }
        return value + " cm";
    }
}
