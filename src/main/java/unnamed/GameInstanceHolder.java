/*
 * Holds one shared, statically reachable GameInstanceHolder, null until assigned.
 */
package unnamed;

public abstract class GameInstanceHolder implements Handle
{
	public static GameInstanceHolder instance = null;
	
	public static GameInstanceHolder getInstance()
	{
		return instance;
	}
}
