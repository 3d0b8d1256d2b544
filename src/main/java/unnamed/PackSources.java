package unnamed;

/** The client's options: render options, read by the chunk renderers and their update schedulers, and the game's resource packs. */
public class PackSources {
    /** Chunks are drawn at the camera offset, without a matrix of their own. */
    public static boolean fastRender;
    /** Translucent passes keep their quads sorted for the viewer. */
    public static boolean sortTranslucent = true;
    /** Visible chunks also note whether they lie wholly inside the view. */
    public static boolean occlusion;
    /** Chunk rebuilds per frame. */
    public static int chunkUpdates = 1;
    /** Three times as many rebuilds per frame while the viewer stands still. */
    public static boolean dynamicUpdates;
    /** The block light of solid blocks is smoothed (SmoothLighting). */
    public static boolean smoothLighting;

    public static boolean isSimpleRender() {
        return fastRender;
    }

    public static boolean isFastTranslucent() {
        return sortTranslucent;
    }

    public static boolean isOcclusionEnabled() {
        return occlusion;
    }

    public static int getBudget() {
        return chunkUpdates;
    }

    public static boolean isThrottled() {
        return dynamicUpdates;
    }

    public static boolean isEnabled() {
        return smoothLighting;
    }

    public static void sleepMillis(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The game's resource packs: its default pack, then those of its resource manager. */
    public static ResourceSource[] getSources() {
        java.util.List<Object> sources = new java.util.ArrayList<>();
        sources.add(new DirectoryPack());
        if (GameClient.getInstance().getResourceManager() instanceof DefaultResourcePack) {
            sources.addAll(((DefaultResourcePack) GameClient.getInstance().getResourceManager()).entries);
        }
        return sources.toArray(new ResourceSource[0]);
    }

    /** Writes a line to the log. */
    public static void log(String message) {
        System.out.println("[render options] " + message);
    }

    /** The array with one more value at its end. */
    public static int[] append(int[] values, int value) {
        int[] longer = java.util.Arrays.copyOf(values, values.length + 1);
        longer[values.length] = value;
        return longer;
    }

    /** The array, of the same kind, with one more element at its end. */
    public static Object[] append(Object[] elements, Object element) {
        Object[] longer = java.util.Arrays.copyOf(elements, elements.length + 1);
        longer[elements.length] = element;
        return longer;
    }

    /** The values separated by commas; none for no array. */
    public static String describe(int[] values) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; values != null && i < values.length; i++) {
            text.append(i > 0 ? "," : "").append(values[i]);
        }
        return text.toString();
    }
}
