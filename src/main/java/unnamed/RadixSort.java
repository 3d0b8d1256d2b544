package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/**
 * The collections library's radix sort of int arrays: a large array is sorted by one worker a
 * processor, taking ranges (SortTasks) from a shared queue; small ranges are sorted at once.
 */
final class RadixSort {
    /** The marker that stops a worker. */
    static final SortTask STOP = new SortTask(-1, 0, 0);
    static final SortTask POISON_PILL = STOP;
    private static final int SMALL = 1024;

    private RadixSort() {
    }

    static void sortRange(int[] array, int from, int to) {
        java.util.Arrays.sort(array, from, to);
    }

    /** Sorts indices[from, to) by their keys; insertion keeps equal keys in order, so it is stable either way. */
    static void sortRange(int[] indices, int[] keys, int from, int to, boolean stable) {
        for (int i = from + 1; i < to; i++) {
            for (int j = i; j > from && keys[indices[j - 1]] > keys[indices[j]]; j--) {
                ArraySort.swap(indices, j - 1, j);
            }
        }
    }

    static void parallelSort(int[] array) throws Exception {
        if (array.length < SMALL) {
            sortRange(array, 0, array.length);
            return;
        }
        AtomicInteger pending = new AtomicInteger(1);
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        int workers = Runtime.getRuntime().availableProcessors();
        run(array.length, workers, queue, () -> new RadixSortWorker(pending, workers, queue, array));
    }

    /** Sorts the indices by their keys; stable sorting goes through a copy. */
    static void parallelSort(int[] indices, int[] keys, boolean stable) throws Exception {
        if (indices.length < SMALL) {
            sortRange(indices, keys, 0, indices.length, stable);
            return;
        }
        AtomicInteger pending = new AtomicInteger(1);
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        int workers = Runtime.getRuntime().availableProcessors();
        int[] copy = stable ? new int[indices.length] : null;
        run(indices.length, workers, queue, () -> new IndirectRadixSortWorker(pending, workers, queue, keys, indices, stable, copy));
    }

    private static void run(int length, int workers, LinkedBlockingQueue queue, Supplier<Callable> worker) throws Exception {
        queue.add(new SortTask(0, length, 0));
        List<Callable<Object>> tasks = new ArrayList<>();
        for (int i = 0; i < workers; i++) {
            tasks.add(worker.get());
        }
        ExecutorService pool = Executors.newFixedThreadPool(workers);
        try {
            for (Future<Object> done : pool.invokeAll(tasks)) {
                done.get();
            }
        } finally {
            pool.shutdown();
        }
    }
}
