/*
 * Wraps a message in a FlaggedRenderable and appends it to the client's api list.
 */
package unnamed;

public class ChatUtils {
	
	public static void sendMessage(String msg) {
		GameClient.getInstance().api.add(new FlaggedRenderable(msg));
	}
}
