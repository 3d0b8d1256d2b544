/*
 * Defines a pickaxe-style tool: the base class gets 2.0F and a fixed set of blocks, canApplyTo
 * gates ores and obsidian by the material's harvest level, and destroy speed is the tool's
 * efficiency for rock, iron and anvil materials and the base class's value otherwise.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class PickaxeItem extends AbstractPathCost {
    private static final Set effectiveBlocks = Sets.newHashSet(new Block[] {
        Blocks.cobblestone, Blocks.doubleStoneSlab, Blocks.stoneSlab, Blocks.stone, Blocks.sandstone, Blocks.mossyCobblestone, Blocks.ironOre,
        Blocks.ironBlock, Blocks.coalOre, Blocks.goldBlock, Blocks.goldOre, Blocks.diamondOre, Blocks.diamondBlock, Blocks.ice,
        Blocks.netherrack, Blocks.lapisOre, Blocks.lapisBlock, Blocks.redstoneOre, Blocks.litRedstoneOre, Blocks.rail,
        Blocks.detectorRail, Blocks.goldenRail, Blocks.activatorRail
    });

    protected PickaxeItem(ToolMaterial config) {
        super(2.0F, config, effectiveBlocks);
    }

    // Ores need a minimum harvest level; otherwise rock, iron and anvil materials qualify
    @Override
    public boolean canApplyTo(Block item) {
        // Checks run in order and the first match decides: obsidian needs a harvest level of
        // exactly 3; diamond, emerald, gold and redstone blocks or ores need 2 or more; iron and
        // lapis need 1 or more; any other block passes only if its material is rock, iron or
        // anvil. A level 1 material can take iron ore but not gold ore.
        return item == Blocks.obsidian ? toolMaterial.getHarvestLevel() == 3 : (item != Blocks.diamondBlock && item != Blocks.diamondOre ?
                    (item != Blocks.emeraldOre && item != Blocks.emeraldBlock ? (item != Blocks.goldBlock && item != Blocks.goldOre ?
                        (item != Blocks.ironBlock && item != Blocks.ironOre ? (item != Blocks.lapisBlock && item != Blocks.lapisOre ?
                            (item != Blocks.redstoneOre && item != Blocks.litRedstoneOre ? (item.getMaterial() == Material.rock ? true :
                                (item.getMaterial() == Material.iron ? true : item.getMaterial() == Material.anvil)) :
                                toolMaterial.getHarvestLevel() >= 2) : toolMaterial.getHarvestLevel() >= 1) : toolMaterial.getHarvestLevel() >= 1) :
                        toolMaterial.getHarvestLevel() >= 2) : toolMaterial.getHarvestLevel() >= 2) : toolMaterial.getHarvestLevel() >= 2);
    }

    @Override
    public float getDestroySpeed(ItemStack itemStack, Block block)
    {
        return block.getMaterial() != Material.iron && block.getMaterial() != Material.anvil
                && block.getMaterial() != Material.rock ? super.getDestroySpeed(itemStack, block) : efficiencyOnProperMaterial;
    }
}
