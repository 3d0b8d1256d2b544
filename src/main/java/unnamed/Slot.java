package unnamed;

class Slot {
    public Goal target;
    public int index;
    final Container owner;

    public Slot(Container owner, int index, Goal target) {
        this.owner = owner;
        this.index = index;
        this.target = target;
    }
}
