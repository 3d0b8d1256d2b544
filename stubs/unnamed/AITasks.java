// Stand-in for the game engine's AI task list of a mob: its goals in entries (TaskEntry) by priority, lowest
// first; each update starts the goals that should start, ticks the running ones and ends those that
// should not go on.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AITasks {
    private final List<TaskEntry> entries = new ArrayList<>();
    private final List<Goal> running = new ArrayList<>();

    public void addTask(int priority, Goal goal) {
        int at = 0;
        while (at < this.entries.size() && this.entries.get(at).priority <= priority) {
            at++;
        }
        this.entries.add(at, new TaskEntry(this, priority, goal));
    }

    public void removeTask(Goal goal) {
        if (this.running.remove(goal)) {
            goal.resetTask();
        }
        this.entries.removeIf(entry -> entry.goal == goal);
    }

    public void onUpdateTasks() {
        for (TaskEntry entry : new ArrayList<>(this.entries)) {
            Goal goal = entry.goal;
            if (this.running.contains(goal)) {
                if (!goal.continueExecuting()) {
                    goal.resetTask();
                    this.running.remove(goal);
                    continue;
                }
            } else if (goal.shouldExecute()) {
                goal.startExecuting();
                this.running.add(goal);
            } else {
                continue;
            }
            goal.updateTask();
        }
    }
}
