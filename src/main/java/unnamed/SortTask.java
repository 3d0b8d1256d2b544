package unnamed;

/** A range of a radix sort still to do: where it starts, how many elements, and which byte (0 to 3) sorts it. */
final class SortTask {
    final int start;
    final int count;
    final int depth;

    SortTask(int start, int count, int depth) {
        this.start = start;
        this.count = count;
        this.depth = depth;
    }
}
