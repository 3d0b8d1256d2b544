/*
 * Sets a block's metadata by handing the value to the block itself.
 */
package unnamed;

public class ContainerHelper {
	public static void setBlockMeta(Block block, int meta) {
		block.setMeta(meta);
	}
}
