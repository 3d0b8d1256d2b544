/*
 * Describes a 5 by 5 structure piece. createPiece admits it only where its box is valid and
 * unoccupied, and the world overload of addComponentParts then builds a base, corner posts and a
 * roof.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ExtendedHutPiece extends StructurePiece2 {
	public ExtendedHutPiece() {
	}

	public ExtendedHutPiece(int componentType, Random rand, BoundingBox3 structurebb, int coordBaseMode) {
		super(componentType);
		this.orientation = coordBaseMode;
		this.boundingBox = structurebb;
	}

	/**
	 * Initiates construction of the Structure Component picked, at the current Location of StructGen
	 */
	@Override
	public void addComponentParts(StructureStart structcomp, List pieces, Random random) {
		// Casts structcomp to WorldGenRegion, so any other StructureStart throws
		// ClassCastException; the three helpers run in this order.
		this.addMainRoom((WorldGenRegion) structcomp, pieces, random, 1, 0, true);
		this.addSideRoom((WorldGenRegion) structcomp, pieces, random, 0, 1, true);
		this.addPorch((WorldGenRegion) structcomp, pieces, random, 0, 1, true);
	}

	/**
	 * Returns a new piece if its box is valid and does not intersect an existing piece, otherwise null.
	 */
	public static ExtendedHutPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		BoundingBox3 box = BoundingBox3.createBox(x, y, z, -1, 0, 0, 5, 7, 5, orientation);
		return isValidBox(box) && StructureStart.findIntersecting(pieces, box) == null ? new ExtendedHutPiece(componentType, random, box, orientation) : null;
	}

	@Override
	public boolean addComponentParts(World world, Random random, BoundingBox3 box) {
		this.fillWithBlocks(world, box, 0, 0, 0, 4, 1, 4, Blocks.wallBlock, Blocks.wallBlock, false);
		// Clears y 2 to 5 before the posts go in, since reversing the order would let the air fill
		// erase them.
		this.fillWithBlocks(world, box, 0, 2, 0, 4, 5, 4, Blocks.air, Blocks.air, false);
		// Four single-column posts, one per corner, each 4 blocks tall (y 2 to 5) for 16 blocks in
		// all; the sides between them stay open.
		this.fillWithBlocks(world, box, 0, 2, 0, 0, 5, 0, Blocks.wallBlock, Blocks.wallBlock, false);
		this.fillWithBlocks(world, box, 4, 2, 0, 4, 5, 0, Blocks.wallBlock, Blocks.wallBlock, false);
		this.fillWithBlocks(world, box, 0, 2, 4, 0, 5, 4, Blocks.wallBlock, Blocks.wallBlock, false);
		this.fillWithBlocks(world, box, 4, 2, 4, 4, 5, 4, Blocks.wallBlock, Blocks.wallBlock, false);
		this.fillWithBlocks(world, box, 0, 6, 0, 4, 6, 4, Blocks.wallBlock, Blocks.wallBlock, false);

		// Lays 25 blocks at y -1, one layer under the floor, across the full 5 by 5 footprint.
		for (int x = 0; x <= 4; ++x) {
			for (int z = 0; z <= 4; ++z) {
				this.placeBlock(world, Blocks.wallBlock, 0, x, -1, z, box);
			}
		}

		return true;
	}
}
