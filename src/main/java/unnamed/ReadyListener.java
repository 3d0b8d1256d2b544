/*
 * Starts the Game once the IPC client reports it is ready, passing null, null and false.
 */
package unnamed;

import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.IPCListener;

class ReadyListener implements IPCListener
{
	final Game plugin;
	
	ReadyListener(Game plugin) { this.plugin = plugin; }
	
	@Override
	public void onReady(IPCClient client)
	{
		this.plugin.start(null, null, false);
	}
}
