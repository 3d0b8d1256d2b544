// Stand-in for the game engine's AI task list of a mob: each update starts the goals that should start,
// ticks the running ones and ends those that should not go on.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AITasks {
    private final List<Goal> goals = new ArrayList<>();
    private final List<Goal> running = new ArrayList<>();

    public void addTask(int priority, Goal goal) {
        this.goals.add(goal);
    }

    public void removeTask(Goal goal) {
        if (this.running.remove(goal)) {
            goal.resetTask();
        }
        this.goals.remove(goal);
    }

    public void onUpdateTasks() {
        for (Goal goal : this.goals) {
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
