/*
 * Contract for per-player states keyed by UUID, plus shared capabilities, an adjustable walk speed
 * and a maximum speed.
 */
package unnamed;

import java.util.Collection;
import java.util.UUID;

public interface PlayerStateStore {

	Capabilities getCapabilities();

	double getWalkSpeed();

	void setWalkSpeed(double speed);

	Collection getOnlinePlayers();

	PlayerState getPlayer(UUID playerId);

	void setPlayerState(PlayerState state);

	void removePlayer(PlayerState state);

	void clearPlayers();

	double getMaxSpeed();
}
