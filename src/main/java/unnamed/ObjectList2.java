package unnamed;

import java.util.List;

/** A list as the collections library's list iterator (ListItr) walks it. */
public interface ObjectList2 extends List {
}
