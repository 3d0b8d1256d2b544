/*
 * Sorts resource locations so that entries with the same bare file name sit together, with the
 * full path breaking ties.
 */
package unnamed;

import java.util.Comparator;

class ResourceNameComparator implements Comparator {
    final ResourcePackList owner;

    ResourceNameComparator(ResourcePackList owner) {
        this.owner = owner;
    }

    // Orders by file name without directories and ".properties" suffix, then by the full path.
    public int compareByFileName(ResourceLocation first, ResourceLocation second) {
        // For example, "a/z/foo.properties" and "b/foo" both reduce to "foo", so their full paths
        // decide and "a/..." sorts first.
        int result = first.getPath().replaceAll(".*/", "").replaceFirst("\\.properties", "").compareTo(second.getPath().replaceAll(".*/", "").replaceFirst("\\.properties", ""));
        return result != 0 ? result : first.getPath().compareTo(second.getPath());
    }

    @Override
    public int compare(Object first, Object second) {
        // Either argument that is not a ResourceLocation makes the cast throw ClassCastException.
        return compareByFileName((ResourceLocation) first, (ResourceLocation) second);
    }
}
