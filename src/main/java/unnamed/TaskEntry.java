package unnamed;

class TaskEntry {
    public Goal goal;
    public int index;
    final AITasks owner;

    public TaskEntry(AITasks owner, int index, Goal goal) {
        this.owner = owner;
        this.index = index;
        this.goal = goal;
    }
}
