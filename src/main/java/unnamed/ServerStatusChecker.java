/*
 * Background thread that reads one JSON array from the game's API URL and updates the status of
 * the game's known servers from it. Each array element is an object that maps server names to
 * status strings. Names are matched to server entries ignoring case. When a tracked status changes
 * to UP or DOWN, and a world is loaded, a 7.5-second info notification is posted. Any exception is
 * printed and ends the run.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class ServerStatusChecker extends Thread {
	@Override
	public void run() {
		try {
			Game game = Game.getInstance();
			URL url = new URL(game.getApi().url);
			URLConnection conn = url.openConnection();
			BufferedReader stringReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			JsonArray object;
			// The try-with-resources block closes the reader, and with it the connection's input
			// stream, once parsing finishes.
			try (stringReader) {
				object = new JsonParser().parse(stringReader).getAsJsonArray();
			}
			for (int i = 0; i < object.size(); i++) {
				JsonObject obj = object.get(i).getAsJsonObject();
				for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
					for (ServerStatusEntry server : Game.getInstance().servers) {
						if (server.getName().equalsIgnoreCase(entry.getKey())) {
							// Status strings that fromString cannot map return null, and the entry
							// is then ignored.
							ServerStatus status = ServerStatus.fromString(entry.getValue().getAsString());
							if (status != null) {
								if (status != server.getStatus()) {
									// A change away from UNKNOWN or BUSY stays silent, so the
									// first real status learned for a server raises no
									// notification.
									if (server.getStatus() != ServerStatus.UNKNOWN && server.getStatus() != ServerStatus.BUSY) {
										if (status == ServerStatus.DOWN || status == ServerStatus.UP) {
											TextFormatting formatting = (status == ServerStatus.UP) ? TextFormatting.GREEN : TextFormatting.RED;
											String statusText = (status == ServerStatus.UP) ? "online" : "offline";
											if (GameClient.getInstance().world != null) {
												Game.getInstance().getGameClient().api.addNotification("info", "Minecraft " + TextFormatting.AQUA + server.getDisplayName().toLowerCase() + TextFormatting.RESET + " server is now " + formatting  + statusText + TextFormatting.RESET + ".", 7500L);
											}	
										}
									}
								}
								// The new status is stored whether or not a notification was
								// posted.
								server.setStatus(status);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
