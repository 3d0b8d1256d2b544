/*
 * Runs per-chunk generation over a square of chunks around a centre chunk, reseeding the shared
 * Random for each chunk from the world seed so its output depends only on that chunk's
 * coordinates; subclasses override generateChunk.
 */
package unnamed;

import java.util.Random;

public class MapGenerator {
	protected int range = 8;
	protected Random random = new Random();
	protected World world;

	public void generate(ChunkProvider primer, World world, int cx, int cz, Block[] blocks) {
		int rx = this.range;
		this.world = world;
		this.random.setSeed(world.getSeed());
		long seedX = this.random.nextLong();
		long seedZ = this.random.nextLong();

		// With range 8 this visits a 17 by 17 square, 289 chunks.
		for (int x = cx - rx; x <= cx + rx; ++x) {
			for (int z = cz - rx; z <= cz + rx; ++z) {
				this.random.setSeed((long) x * seedX ^ (long) z * seedZ ^ world.getSeed());
				this.generateChunk(world, x, z, cx, cz, blocks);
			}
		}
	}

	protected void generateChunk(World world, int cx, int cz, int cp_cx, int cp_cz, Block[] blocks) {
	}
}
