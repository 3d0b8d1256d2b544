/*
 * Marker interface that only extends Listener and adds no members.
 */
package unnamed;

public interface LayerMarker extends Listener
{
	
}
