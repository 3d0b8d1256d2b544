package unnamed;

class Slot {
    public Goal target;
    public int index;
    final AITasks owner;

    public Slot(AITasks owner, int index, Goal target) {
        this.owner = owner;
        this.index = index;
        this.target = target;
    }
}
