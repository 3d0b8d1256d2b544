/*
 * Checks the enchantment values the game reads: names, maximum levels, the enchantability window
 * at a given level, and which items each enchantment applies to. It then checks the helper sums of
 * protection and damage over stacks, the instant range rule, thrown-damage death messages and the
 * copying recipe. The expected numbers are written out per level, so a change to an enchantment's
 * formula shows up as a mismatch here. JUnit builds a new test instance per test, so enchantments
 * added to the sword field in one test do not carry into another.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Enchantments, the instant potion, death by a throw and the copying recipe, as the game asks them. */
class EnchantmentTest {
    private final ItemStack sword = new ItemStack(Items2.sword, 1, 0);

    @Test
    void eachEnchantmentsNameLevelsEnchantabilityAndItems() {
        assertEquals("enchantment.arrowDamage", Attribute.power.getName());
        assertEquals(5, Attribute.power.getMaxLevel());
        // Power at level 5 has a window from 41 to 56.
        assertEquals(41, Attribute.power.getMinEnchantability(5));
        assertEquals(56, Attribute.power.getMaxEnchantability(5));
        assertTrue(Attribute.power.canApplyTo(new ItemStack(Items2.bow, 1, 0)));
        assertFalse(Attribute.power.canApplyTo(sword));
        assertEquals("enchantment.arrowFire", Attribute.flame.getName());
        // Flame at level 1 has a window from 20 to 50.
        assertEquals(20, Attribute.flame.getMinEnchantability(1));
        assertEquals(50, Attribute.flame.getMaxEnchantability(1));
        assertEquals(2, Attribute.knockback.getMaxLevel());
        // Knockback at level 2 has a window from 25 to 71 and applies to swords.
        assertEquals(25, Attribute.knockback.getMinEnchantability(2));
        assertEquals(71, Attribute.knockback.getMaxEnchantability(2));
        assertTrue(Attribute.knockback.canApplyTo(sword));
        SilkTouchEnchantment silk = (SilkTouchEnchantment) Attribute.silkTouch;
        assertTrue(silk.getMinEnchantability(1) < silk.getMaxEnchantability(1));
        assertTrue(silk.canApplyTo(new ItemStack(Items2.shears, 1, 0)));
        assertTrue(silk.canApplyTo(new ItemStack(new PickaxeItem(ToolMaterial.SOFT), 1, 0)));
        assertFalse(silk.canApplyTo(sword));
        // Silk touch refuses to combine with conflictingAttribute but combines with power.
        assertFalse(silk.canApplyTogether(Attribute.conflictingAttribute));
        assertTrue(silk.canApplyTogether(Attribute.power));
    }

    @Test
    void theSumsOverAStacksEnchantmentsOfDamageAndProtection() {
        ItemStack helmet = new ItemStack(Items2.IRON_HORSE_ARMOR, 1, 0);
        helmet.addEnchantment(Attribute.protection, 2);
        ItemStack boots = new ItemStack(Items2.IRON_HORSE_ARMOR, 1, 0);
        boots.addEnchantment(Attribute.protection, 3);
        boots.addEnchantment(Attribute.knockback, 1);
        // The null slot is skipped and protection levels add across stacks, 2 + 3 = 5; knockback
        // on the boots adds nothing against generic damage.
        assertEquals(5, EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {helmet, null, boots}, DamageSource.generic));
        sword.addEnchantment(Attribute.sharpness, 3);
        sword.addEnchantment(Attribute.knockback, 2);
        // Against a pig, sharpness 3 together with knockback 2 totals 3.0.
        assertEquals(3.0F, EnchantmentHelper.getEnchantmentModifierLiving(sword, new PigEntity()));
    }

    @Test
    void theInstantEffectIsReadyOnceItLasts() {
        assertTrue(RangeRule.instant.isSatisfied());
        // hasMinimum holds for a first argument of 1 and fails for 0.
        assertTrue(RangeRule.instant.hasMinimum(1, 0));
        assertFalse(RangeRule.instant.hasMinimum(0, 0));
    }

    @Test
    void theDeathMessageNamesTheKillerAndTheItemHeld() {
        World world = new World();
        EntityPlayer thrower = new EntityPlayer("Thrower");
        EntityPlayer victim = new EntityPlayer("Victim");
        SnowballEntity snowball = new SnowballEntity(world, thrower);
        DamageSource thrown = DamageSource.causeThrownDamage(snowball, thrower);
        // With nothing held, or with a held snowball that has no custom name, the message names
        // only the thrower; a display name adds "using Frost".
        assertEquals("Victim was hit by a throw from Thrower", thrown.getDeathMessage(victim).getUnformattedText());
        thrower.inventory.items[0] = new ItemStack(Items2.snowball, 1, 0);
        assertEquals("Victim was hit by a throw from Thrower", thrown.getDeathMessage(victim).getUnformattedText());
        thrower.inventory.items[0].setStackDisplayName("Frost");
        assertEquals("Victim was hit by a throw from Thrower using Frost", thrown.getDeathMessage(victim).getUnformattedText());
        snowball.setCustomNameTag("Snowball");
        // When the source's entity has a custom name, the message uses that name.
        assertEquals("Victim was hit by a throw from Snowball", new ItemDeathSource("thrown", snowball, null).getDeathMessage(victim).getUnformattedText());
    }

    @Test
    void oneItemAndNBlanksGiveNPlusOneOfItKeepingItsDamageAndTag() {
        CraftingGrid grid = new CraftingGrid(3, 3);
        ItemStack original = new ItemStack(Items2.PRIMARY_ITEM, 1, 3);
        original.setTag(new NbtCompound());
        grid.setSlot(0, original);
        // The item alone, with no blanks, matches no recipe.
        assertNull(CraftingManager.findMatchingRecipe(grid, null));
        grid.setSlot(4, new ItemStack(Items2.SECONDARY_ITEM, 1, 0));
        grid.setSlot(8, new ItemStack(Items2.SECONDARY_ITEM, 1, 0));
        // One item and two blanks give three copies that keep the original's damage, 3, and its
        // very tag object.
        ItemStack copies = CraftingManager.findMatchingRecipe(grid, null);
        assertEquals(3, copies.count);
        assertEquals(3, copies.getDamage());
        assertSame(original.getTag(), copies.getTag());
        grid.setSlot(5, new ItemStack(Items2.PRIMARY_ITEM, 1, 0));
        // A second item of the copied kind breaks the match; with shears in that slot, the shape
        // matcher returns null.
        assertNull(CraftingManager.findMatchingRecipe(grid, null));
        grid.setSlot(5, new ItemStack(Items2.shears, 1, 0));
        assertNull(new ShapeMatcher().build(grid));
    }
}
