// Stand-in for the game engine's AI task of a mob: whether it starts and goes on, and its start, tick and end.
package unnamed;

public abstract class Goal {
    private int flags;

    public abstract boolean shouldExecute();

    public boolean continueExecuting() {
        return this.shouldExecute();
    }

    public void startExecuting() {
    }

    public void resetTask() {
    }

    public void updateTask() {
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
