package unnamed;

class TaskEntry {
    public Goal target;
    public int index;
    final AITasks owner;

    public TaskEntry(AITasks owner, int index, Goal target) {
        this.owner = owner;
        this.index = index;
        this.target = target;
    }
}
