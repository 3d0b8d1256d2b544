/*
 * Tracks chunk columns in a map keyed by packed coordinates and registers each tracked entity with
 * every chunk in a square of viewDistance chunks around it. addEntity, moveEntity, removeEntity
 * and setViewDistance add or drop that registration as the square shifts or resizes, with
 * lastX/lastZ holding the position last registered. updateVisibleChunks re-sorts the entity's
 * chunkOrder as a spiral out from its own chunk. tick updates chunks, now and then sending all
 * loaded ones, and serves at most one queued request per call, the one nearest a tracked entity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkManager {
	final static Logger LOGGER = LogManager.getLogger();

	final World2 world;
	private final List trackedEntities = new ArrayList();
	final LongObjectMap chunks = new LongObjectMap();
	final List chunksToTick = new ArrayList();
	final List loadedChunks = new ArrayList();
	public CompactingList recentRequests = new CompactingList(100, 0.8f);

	/**
	 * Radius in chunks; each entity is registered with a square of 2 * viewDistance + 1 chunks per
	 * side, e.g. 7 by 7 for 3.
	 */
	private int viewDistance;
	private long lastTickTime;
	
	// spiral walk order: +x, +z, -x, -z
	private final int[][] DIRECTIONS = new int[][] {
		{1, 0}, {0, 1}, {-1, 0}, {0, -1}
	};
	
	public ChunkManager(World2 world) {
		this.world = world;
		setViewDistance(world.getGame().getPlayerManager().getViewDistance());
	}

	public World2 getWorld() {
		return world;
	}
	
	public void tick() {
		long now = world.getWorldTime();
		// Once more than 8000 world-time units have passed, all loaded chunks are updated and send
		// their updates; otherwise only chunksToTick is updated.
		if (now - lastTickTime > 8000) {
			lastTickTime = now;

			for (int i = 0; i < loadedChunks.size(); ++i) {
				Chunk chunk = (Chunk) loadedChunks.get(i);
				chunk.update();
				chunk.sendUpdates();
			}
		} else {
			for (int i = 0; i < chunksToTick.size(); ++i) {
				((Chunk) chunksToTick.get(i)).update();
			}
		}

		chunksToTick.clear();
		if (trackedEntities.isEmpty() && world.players.isEmpty()) {
			world.chunkSource.flush();
		}

		if (recentRequests.size() > 0) {
			for (int i = 0; i < trackedEntities.size(); ++i) {
				TrackedEntity entity = (TrackedEntity) trackedEntities.get(i);
				int ox = entity.chunkX;
				int oz = entity.chunkZ;
				int range = viewDistance + 1;
				int halfRange = range / 2;
				// Only requests closer than this squared distance qualify; for viewDistance 10,
				// range 11 and halfRange 5 give 121 + 25 = 146.
				int bestDist = range * range + halfRange * halfRange;
				int bestIndex = -1;
				Chunk bestChunk = null;
				ChunkPos2 bestPos = null;
				
				for (int j = 0; j < recentRequests.size(); ++j) {
					ChunkPos2 pos = (ChunkPos2) recentRequests.get(j);
					if (pos != null) {
						Chunk chunk = getChunk(pos.x, pos.z, false);
						if (chunk != null && !chunk.loaded) {
							int dx = ox - pos.x;
							int dz = oz - pos.z;
							int squareDist = dx * dx + dz * dz;
							if (squareDist < bestDist) {
								bestDist = squareDist;
								bestIndex = j;
								bestChunk = chunk;
								bestPos = pos;
							}
						} else {
							recentRequests.set(j, null);
						}
					}
				}

				if (bestIndex >= 0) {
					recentRequests.set(bestIndex, null);
				}

				if (bestChunk != null) {
					bestChunk.loaded = true;
					getWorld().chunkSource.requestChunk(bestPos.x, bestPos.z);
					bestChunk.sendData();
					// Breaking here serves at most one request per tick, for the first tracked
					// entity that has a candidate.
					break;
				}
			}

			recentRequests.compact();
		}
	}

	public boolean hasChunk(int x, int z) {
		return chunks.get(x + 2147483647L | (z + 2147483647L) << 32) != null;
	}
	
	public Chunk getChunk(int x, int z, boolean create) {
		return getChunk(x, z, create, false);
	}
	
	public Chunk getChunk(int x, int z, boolean create, boolean load) {
		// x and z are offset by Integer.MAX_VALUE and packed into the low and high 32 bits; for
		// (0, 0) both halves hold 2147483647.
		long key = x + 2147483647L | (z + 2147483647L) << 32;
		Chunk chunk = (Chunk) chunks.get(key);
		if (chunk == null && create) {
			chunk = new Chunk(this, x, z, load);
			chunks.put(key, chunk);
			loadedChunks.add(chunk);
		}

		return chunk;
	}

	public void setBlock(int x, int y, int z) {
		Chunk chunk = getChunk(x >> 4, z >> 4, false);
		if (chunk != null) {
			chunk.setBlock(x & 0xF, y, z & 0xF);
		}
	}
	
	public void addEntity(TrackedEntity entity) {
		// The cast truncates before the shift, so x = 20.7 gives block 20 and chunk 1.
		int x = (int) entity.x >> 4;
		int z = (int) entity.z >> 4;
		entity.lastX = entity.x;
		entity.lastZ = entity.z;

		ArrayList chunkList = new ArrayList(1);
		
		for (int cx = x - viewDistance; cx <= x + viewDistance; ++cx) {
			for (int cz = z - viewDistance; cz <= z + viewDistance; ++cz) {
				getChunk(cx, cz, true).addEntity(entity);
				// Only the 3 by 3 chunks around the center are requested from the chunk source;
				// their results seed visibleChunks.
				if (cx >= x - 1 && cx <= x + 1 && cz >= z - 1 && cz <= z + 1) {
					chunkList.add(getWorld().chunkSource.requestChunk(cx, cz));
				}
			}
		}

		entity.visibleChunks.set(new ChunkPosList(chunkList));
		trackedEntities.add(entity);
		updateVisibleChunks(entity);
	}

	public void updateVisibleChunks(TrackedEntity entity) {
		// This local list shadows the chunks field and holds the previous order; the walk below
		// only re-sorts those positions and never adds new ones.
		ArrayList chunks = new ArrayList(entity.chunkOrder);
		int turn = 0;
		int legLength = 1;
		int width = viewDistance;
		int chunkX = (int) entity.x >> 4;
		int chunkZ = (int) entity.z >> 4;
		int xOffset = 0;
		int zOffset = 0;
		
		ChunkPos2 center = getChunk(chunkX, chunkZ, true).pos;
		entity.chunkOrder.clear();
		if (chunks.contains(center)) {
			entity.chunkOrder.add(center);
		}

		// Square spiral with legs of 1, 1, 2, 2, ... up to 2 * width; for width 3 that is 42
		// steps, and the closing edge below adds 6 more, covering all 48 chunks around the center.
		while (legLength <= width * 2) {
			for (int leg = 0; leg < 2; ++leg) {
				int[] direction = DIRECTIONS[turn++ % 4];

				for (int step = 0; step < legLength; ++step) {
					xOffset += direction[0];
					zOffset += direction[1];
					
					ChunkPos2 position = getChunk(chunkX + xOffset, chunkZ + zOffset, true).pos;
					if (chunks.contains(position)) {
						entity.chunkOrder.add(position);
					}
				}
			}
			
			++legLength;
		}

		turn %= 4;

		for (int step = 0; step < width * 2; ++step) {
			int[] direction = DIRECTIONS[turn];
			xOffset += direction[0];
			zOffset += direction[1];			
			
			ChunkPos2 position = getChunk(chunkX + xOffset, chunkZ + zOffset, true).pos;
			if (chunks.contains(position)) {
				entity.chunkOrder.add(position);
			}
		}
	}

	public void removeEntity(TrackedEntity entity) {
		// Uses the last registered position rather than the current one, and creates no chunks.
		int x = (int) entity.lastX >> 4;
		int z = (int) entity.lastZ >> 4;

		for (int cx = x - viewDistance; cx <= x + viewDistance; ++cx) {
			for (int cz = z - viewDistance; cz <= z + viewDistance; ++cz) {
				Chunk chunk = getChunk(cx, cz, false);
				if (chunk != null) {
					chunk.removeEntity(entity);
				}
			}
		}

		trackedEntities.remove(entity);
	}

	private boolean isInRange(int x, int z, int x2, int z2, int range) {
		int dx = x - x2;
		int dz = z - z2;
		// Inclusive square test: with range 3, dx = 3 passes and dx = 4 fails.
		return dx >= -range && dx <= range ? dz >= -range && dz <= range : false;
	}
	
	public void moveEntity(TrackedEntity entity) {
		int x = (int) entity.x >> 4;
		int z = (int) entity.z >> 4;
		double dx = entity.x - entity.lastX;
		double dz = entity.z - entity.lastZ;
		double squareDistance = dx * dx + dz * dz;

		// Nothing changes until the entity is 8 blocks from its last registered position, and
		// lastX/lastZ only advance when the chunk actually changed.
		if (squareDistance >= 64.0) {
			int oldX = (int) entity.lastX >> 4;
			int oldZ = (int) entity.lastZ >> 4;
			int range = viewDistance;
			int shiftX = x - oldX;
			int shiftZ = z - oldZ;
			if (shiftX != 0 || shiftZ != 0) {
				ChunkListener listener = null;
				if (world instanceof ChunkListener) {
					listener = (ChunkListener) world;
				}

				for (int cx = x - range; cx <= x + range; ++cx) {
					for (int cz = z - range; cz <= z + range; ++cz) {
						if (!isInRange(cx, cz, oldX, oldZ, range)) {
							getChunk(cx, cz, true, true).addEntity(entity);
							if (listener != null) {
								listener.onChunkEntered(cx, cz);
							}
						}

						// (cx - shiftX, cz - shiftZ) runs over the old square; e.g. a shift of +1
						// in x with range 3 removes the entity from column oldX - 3.
						if (!isInRange(cx - shiftX, cz - shiftZ, x, z, range)) {
							Chunk chunk = getChunk(cx - shiftX, cz - shiftZ, false);
							if (chunk != null) {
								chunk.removeEntity(entity);
							}
						}
					}
				}

				updateVisibleChunks(entity);
				entity.lastX = entity.x;
				entity.lastZ = entity.z;
			}
		}
	}

	public boolean isVisibleAt(TrackedEntity entity, int chunkX, int chunkZ) {
		Chunk chunk = getChunk(chunkX, chunkZ, false);
		// True only when the chunk exists, lists the entity, and its position is absent from
		// chunkOrder.
		return chunk != null && chunk.entities.contains(entity) ? !entity.chunkOrder.contains(chunk.pos) : false;
	}

	public void setViewDistance(int distance) {
		// Clamped to 3..32; the constructor's first call starts from viewDistance 0 with no
		// tracked entities, so it only stores the value.
		int clampedDistance = MathHelper.clamp(distance, 3, 32);
		if (clampedDistance != viewDistance) {
			int delta = clampedDistance - viewDistance;

			for (TrackedEntity entity : (List<TrackedEntity>) trackedEntities) {
				int x = (int) entity.x >> 4;
				int z = (int) entity.z >> 4;

				int cx;
				if (delta > 0) {
					for (cx = x - clampedDistance; cx <= x + clampedDistance; ++cx) {
						for (int cz = z - clampedDistance; cz <= z + clampedDistance; ++cz) {
							Chunk chunk = getChunk(cx, cz, true, true);
							if (!chunk.entities.contains(entity)) {
								chunk.addEntity(entity);
							}
						}
					}
				} else {
					for (cx = x - viewDistance; cx <= x + viewDistance; ++cx) {
						for (int cz = z - viewDistance; cz <= z + viewDistance; ++cz) {
							// Shrinking removes the entity from chunks of the old square outside
							// the new radius, creating any missing ones through getChunk.
							if (!isInRange(cx, cz, x, z, clampedDistance)) {
								getChunk(cx, cz, true).removeEntity(entity);
							}
						}
					}
				}
			}

			viewDistance = clampedDistance;
		}
	}
	
	public static int chunkToBlockBase(int chunk) {
		// Block coordinate of the chunk's first column, e.g. chunk -2 gives -32; the inverse of
		// the >> 4 used above.
		return chunk * 16;
	}
	
}
