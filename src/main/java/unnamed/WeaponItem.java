/*
 * A weapon item whose durability and enchantability come from its tool material. It wears by 1 per
 * hit and by 2 per broken block with nonzero hardness, cuts webs fast, and can be held in a
 * blocking use. Its attack bonus of 4 plus the material's entity damage is exposed through the
 * attribute modifiers.
 */
package unnamed;

import com.google.common.collect.Multimap;

public class WeaponItem extends BlockBehavior {
    private float attackDamage;
    private final ToolMaterial material;

    public WeaponItem(ToolMaterial mat) {
        this.material = mat;
        this.maxStackSize = 1;
        this.setMaxDamage(mat.getMaxUses());
        this.setCreativeTab(BlockType.weapons);
        // The stored sum feeds getAttributeModifiers; for example, material damage 2 gives 6.
        this.attackDamage = 4.0f + mat.getDamageVsEntity();
    }

    public float getAttackDamage() {
        return this.material.getDamageVsEntity();
    }

    @Override
    public float getDestroySpeed(ItemStack stack, Block block) {
        if (block == Blocks.web) {
            return 15.0f;
        }
        Material material = block.getMaterial();
        // Soft plant-like materials take 1.5, every other block 1.0.
        return material != Material.plants && material != Material.vine && material != Material.coral && material != Material.leaves && material != Material.gourd ? 1.0f : 1.5f;
    }

    @Override
    public boolean hitEntity(ItemStack stack, ChunkCache target, ChunkCache attacker) {
        stack.damageItem(1, attacker);
        return true;
    }

    @Override
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, int x, int y, int z, ChunkCache entity) {
        // Blocks with zero hardness break without wearing the item.
        if (block.getBlockHardness(world, x, y, z) != 0.0) {
            stack.damageItem(2, entity);
        }
        return true;
    }

    @Override
    public boolean isFull3D() {
        return true;
    }

    @Override
    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.block;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack)
    {
        return 72000;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        // Starts the blocking use for the full duration from getMaxItemUseDuration.
        player.setItemInUse(stack, this.getMaxItemUseDuration(stack));
        return stack;
    }

    @Override
    public boolean canApplyTo(Block block) {
        return block == Blocks.web;
    }

    @Override
    public int getItemEnchantability() {
        return this.material.getEnchantability();
    }

    public String describeMaterial() {
        return this.material.toString();
    }

    @Override
    public boolean canRepair(ItemStack stack, ItemStack repair) {
        // A matching repair item id allows repair; otherwise the parent class decides.
        return this.material.getRepairItemId() == repair.getItemId() ? true : super.canRepair(stack, repair);
    }

    @Override
    public Multimap getAttributeModifiers() {
        Multimap multimap = super.getAttributeModifiers();
        // Adds the stored attackDamage under the shared modifierId on top of the parent's
        // modifiers.
        multimap.put(Attributes.attackDamage, new AttributeModifier(modifierId, "Weapon modifier", this.attackDamage, 0));
        return multimap;
    }
}
