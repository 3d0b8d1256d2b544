/*
 * Callback contract with an activity check and enter and exit notifications.
 */
package unnamed;

public interface Listener2 {

    public abstract boolean isActive();

    public abstract void onEnter(StructureComponentBase event);

    public abstract void onExit(StructureComponentBase event);
	
}
