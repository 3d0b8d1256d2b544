// Stand-in for the game engine's profiler: the sections that are open now.
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler {
    public final Deque<String> sections = new ArrayDeque<>();

    public void startSection(String name) {
        this.sections.push(name);
    }

    public void endSection() {
        this.sections.pop();
    }
}
