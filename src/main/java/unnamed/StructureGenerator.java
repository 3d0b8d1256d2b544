/*
 * Builds a structure for a chunk from a start piece whose pending pieces are expanded in random
 * order. It then computes the bounds and places the result in the world.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class StructureGenerator
		extends StructureBase {
	public StructureGenerator() {
	}

	public StructureGenerator(World world, Random random, int chunkX, int chunkZ) {
		super(chunkX, chunkZ);
		// Block coordinates are chunk * 16 + 2. For chunkX 3 this gives 50.
		WorldGenRegion startPiece = new WorldGenRegion(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
		this.components.add(startPiece);
		startPiece.addComponentParts(startPiece, this.components, random);
		ArrayList pending = startPiece.pendingPieces;
		// Build the remaining pieces in random order until none are left.
		while (!pending.isEmpty()) {
			StructureStart piece = (StructureStart) pending.remove(random.nextInt(pending.size()));
			piece.addComponentParts(startPiece, this.components, random);
		}
		// Bounds are updated only after all pieces are added, because placement uses them.
		this.updateBounds();
		this.placeInWorld(world, random, 48, 70);
	}
}
