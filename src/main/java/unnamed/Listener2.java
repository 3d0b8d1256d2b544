package unnamed;

public interface Listener2 {

    public abstract boolean isActive();

    public abstract void onEnter(Event event);

    public abstract void onExit(Event event);
	
}
