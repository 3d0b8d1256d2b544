// Stand-in for the game engine's digging tool: its material, the blocks that it digs fast and how fast.
package unnamed;

import java.util.Set;

public class AbstractPathCost extends BlockBehavior {
    protected final ToolMaterial toolMaterial;
    protected float efficiencyOnProperMaterial;
    private final Set effectiveBlocks;

    /**
     * This stub ignores damage; the game's tool adds it to its material's attack damage.
     */
    protected AbstractPathCost(float damage, ToolMaterial material, Set effectiveBlocks) {
        this.toolMaterial = material;
        this.effectiveBlocks = effectiveBlocks;
        this.maxStackSize = 1;
        this.setMaxDamage(material.getMaxUses());
        this.efficiencyOnProperMaterial = material.getEfficiencyOnProperMaterial();
        this.setCreativeTab(BlockType.tools);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, Block block) {
        return this.effectiveBlocks.contains(block) ? this.efficiencyOnProperMaterial : 1.0F;
    }

    @Override
    public int getItemEnchantability() {
        return this.toolMaterial.getEnchantability();
    }
}
