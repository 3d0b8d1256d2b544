package unnamed;

import java.util.Map;

/** An entry of a map of the collections library. */
public interface MapEntry extends Map.Entry {
}
