// Stand-in for the game engine's shader group: its passes.
package unnamed;

import java.util.Collections;
import java.util.List;

public class TaskList {
    private final List<Task> tasks = Collections.singletonList(new Task());

    public List<Task> getTasks() {
        return this.tasks;
    }
}
