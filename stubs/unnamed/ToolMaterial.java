// Stand-in for the game engine's tool material: the tier of blocks that its tools harvest, their uses,
// digging speed, damage, enchantability and repair item.
package unnamed;

public enum ToolMaterial {
    SOFT(0, 60, 2.0F, 0.0F, 12, null),
    HARD(2, 250, 6.0F, 2.0F, 10, Items2.IRON_INGOT),
    HARDEST(3, 1500, 8.0F, 3.0F, 10, Items2.DIAMOND);

    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;
    private final float damage;
    private final int enchantability;
    private final Item repairItem;

    ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damage, int enchantability, Item repairItem) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damage = damage;
        this.enchantability = enchantability;
        this.repairItem = repairItem;
    }

    public int getHarvestLevel() {
        return this.harvestLevel;
    }

    public int getMaxUses() {
        return this.maxUses;
    }

    public float getEfficiencyOnProperMaterial() {
        return this.efficiency;
    }

    public float getDamageVsEntity() {
        return this.damage;
    }

    public int getEnchantability() {
        return this.enchantability;
    }

    public Item getRepairItemId() {
        return this.repairItem;
    }
}
