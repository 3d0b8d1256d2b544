/*
 * Pairs a goal with its priority and the AITasks object that holds it.
 */
package unnamed;

class TaskEntry {
    public Goal goal;
    public int priority;
    final AITasks owner;

    public TaskEntry(AITasks owner, int priority, Goal goal) {
        this.owner = owner;
        this.priority = priority;
        this.goal = goal;
    }
}
