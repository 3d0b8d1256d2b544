/*
 * Stores block positions grouped by chunk, so that membership tests and per-chunk lookups only
 * touch the positions in one chunk. Each call to add, remove or contains works out the chunk from
 * the block's x and z, then uses that chunk's HashSet. The constructor copies the given set
 * through AbstractCollection.addAll, which calls add for each element, so elements that are not
 * BlockPositions are skipped. The count field is the only size record, and it changes only when a
 * chunk's set actually changes.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Set of block positions indexed by chunk; iterating the whole set is not supported.
 */
public class ChunkedBlockSet extends AbstractSet {

	/**
	 * Keys come from ChunkPos2.toKey applied to chunk coordinates, not block coordinates, and each
	 * value holds only the positions inside that chunk.
	 */
	private LongObjectMap<HashSet<BlockPosition>> chunkIndex = new LongObjectMap<HashSet<BlockPosition>>();
	/**
	 * One shared empty instance is returned by getChunkSet for every chunk that has no entry.
	 */
	private HashSet<BlockPosition> emptySet = new HashSet<BlockPosition>();
	private int count;
	
	public ChunkedBlockSet(Set set) {
		count = 0;
		addAll(set);
	}
	
	public int size() {
		return count;
	}

	public Iterator iterator() {
		throw new UnsupportedOperationException("Not implemented");
	}
	
	public boolean contains(Object obj) {
		if (!(obj instanceof BlockPosition)) return false;
		BlockPosition pos = (BlockPosition) obj;
		if (pos == null) return false;
		// The arithmetic shift by 4 rounds down, so block x 17 falls in chunk 1 and block x -1
		// falls in chunk -1, not 0.
		long chunkPos = ChunkPos2.toKey(pos.x >> 4, pos.z >> 4);
		HashSet<BlockPosition> set = chunkIndex.get(chunkPos);
		if (set == null) return false;
		return set.contains(pos);
	}

	public boolean add(Object obj) {
		if (!(obj instanceof BlockPosition)) return false;
		BlockPosition pos = (BlockPosition) obj;
		if (pos == null) return false;
		long chunkPos = ChunkPos2.toKey(pos.x >> 4, pos.z >> 4);
		HashSet<BlockPosition> set = chunkIndex.get(chunkPos);
		if (set == null) {
			set = new HashSet<BlockPosition>();
			chunkIndex.put(chunkPos, set);
		}
		boolean b = set.add(pos);
		if (b) {
			count++;
		}
		return b;
	}

	@Override
	public boolean remove(Object obj) {
		if (!(obj instanceof BlockPosition)) return false;
		BlockPosition pos = (BlockPosition) obj;
		if (pos == null) return false;
		long chunkPos = ChunkPos2.toKey(pos.x >> 4, pos.z >> 4);
		HashSet<BlockPosition> set = chunkIndex.get(chunkPos);
		if (set == null) return false;
		// When a chunk's set becomes empty it stays in the index, so later lookups find an empty
		// set instead of null.
		boolean b = set.remove(pos);
		if (b) {
			count--;
		}
		return b;
	}
	
	/**
	 * Takes chunk coordinates, for example (1, -1), rather than block coordinates.
	 */
	public Iterator chunkIterator(int x, int z) {
		return getChunkSet(x, z).iterator();
	}
	
	public HashSet<BlockPosition> getChunkSet(int x, int z) {
		long chunkKey = ChunkPos2.toKey(x, z);
		HashSet<BlockPosition> set = chunkIndex.get(chunkKey);
		if (set == null) set = emptySet;
		return set;
	}
	
}
