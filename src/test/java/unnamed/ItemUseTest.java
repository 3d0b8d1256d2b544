/*
 * Calls item methods directly against a fresh World and EntityPlayer per test. These are
 * right-click, tryMoveBlock with a clicked block and side, hit, block break, eating and dyeing.
 * Tests then check the world's blocks, loaded entities and sounds, the stack's count and damage,
 * and the player's state. tryMoveBlock takes the stack, player, world, clicked x, y, z, a side and
 * three hit offsets. Side 1 places above, side 4 at x - 1 and side 5 at x + 1.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Items used as the game uses them (right-click, use on a block's side, hit, dig, eat) on a stand-in world. */
class ItemUseTest {
    private final World world = new World();
    private final EntityPlayer player = new EntityPlayer("Player");

    @Test
    void throwingSpawnsTheProjectileAndUsesOneItem() {
        ItemStack snowballs = new ItemStack(Items2.snowball, 2, 0);
        // The throw returns the same stack, one smaller, and spawns an entity whose thrower is the
        // player.
        assertSame(snowballs, Items2.snowball.onItemRightClick(snowballs, world, player));
        assertEquals(1, snowballs.count);
        SnowballEntity thrown = (SnowballEntity) world.getLoadedEntities().get(0);
        assertSame(player, thrown.getThrower());
        assertEquals("random.bow", world.sounds.get(0)[1]);
        player.capabilities.isCreativeMode = true;
        Items2.expBottle.onItemRightClick(snowballs, world, player);
        // In creative mode the count stays at 1.
        assertEquals(1, snowballs.count);
        assertTrue(world.getLoadedEntities().get(1) instanceof ArrowEntity);
    }

    @Test
    void placingItemsPutTheirBlockWhereTheirRuleAllows() {
        world.setBlock(0, 0, 0, Blocks.farmland);
        world.setBlock(2, 0, 0, Blocks.stone);
        ItemStack seeds = new ItemStack(Items2.seeds, 3, 0);
        // Side 2 is refused, and so is the top of stone; the top of farmland places the crop at
        // (0, 1, 0) and uses one seed.
        assertFalse(seeds.getItem().tryMoveBlock(seeds, player, world, 0, 0, 0, 2, 0, 0, 0));
        assertFalse(seeds.getItem().tryMoveBlock(seeds, player, world, 2, 0, 0, 1, 0, 0, 0));
        assertTrue(seeds.getItem().tryMoveBlock(seeds, player, world, 0, 0, 0, 1, 0, 0, 0));
        assertSame(Blocks.CROP_A, world.getBlock(0, 1, 0));
        assertEquals(2, seeds.count);
        ItemStack placer = new ItemStack(new BlockPlacerItem(Blocks.DISPLAY), 1, 0);
        // Side 5 of (2, 0, 0) places the block at (3, 0, 0).
        assertTrue(placer.getItem().tryMoveBlock(placer, player, world, 2, 0, 0, 5, 0, 0, 0));
        assertSame(Blocks.DISPLAY, world.getBlock(3, 0, 0));
        assertEquals(0, placer.count);
    }

    @Test
    void lilyPadsGoOnStillWaterAndBottlesFillFromIt() {
        world.setBlock(0, 0, 0, Blocks.water);
        player.posX = player.posZ = 0.5;
        player.posY = 1.0;
        // Standing above the water and looking straight down with pitch 90, the player's view hits
        // the water block.
        player.rotationPitch = 90.0F;
        ItemStack pads = new ItemStack(Items2.waterLily, 4, 0);
        pads.getItem().onItemRightClick(pads, world, player);
        assertSame(Blocks.PUSHED_BLOCK, world.getBlock(0, 1, 0));
        assertEquals(3, pads.count);
        world.setBlock(0, 1, 0, Blocks.air);
        Item bottle = Items2.glassBottle;
        ItemStack bottles = new ItemStack(bottle, 2, 0);
        assertSame(bottles, bottle.onItemRightClick(bottles, world, player));
        assertEquals(1, bottles.count);
        // Filling one of two bottles leaves 1 in the stack and puts the filled item in the
        // player's items[0].
        assertSame(Items2.replacementItem, player.inventory.items[0].getItem());
        // Filling the last bottle returns a stack of the filled item instead of the bottle stack.
        assertSame(Items2.replacementItem, bottle.onItemRightClick(bottles, world, player).getItem());
    }

    @Test
    void fireIsLitOnTheClickedFaceAndWaterFreezes() {
        ItemStack charges = new ItemStack(Items2.fireCharge, 2, 0);
        // Side 4 of (0, 0, 0) lights fire at (-1, 0, 0) and uses one charge.
        assertTrue(charges.getItem().tryMoveBlock(charges, player, world, 0, 0, 0, 4, 0, 0, 0));
        assertSame(Blocks.fire, world.getBlock(-1, 0, 0));
        assertEquals(1, charges.count);
        world.setBlock(0, 0, 0, Blocks.water);
        world.setBlock(1, 0, 0, Blocks.water);
        world.setBlock(1, 1, 0, Blocks.stone);
        ItemStack hoe = new ItemStack(new HoeItem(ToolMaterial.SOFT), 1, 0);
        assertFalse(hoe.getItem().tryMoveBlock(hoe, player, world, 0, 0, 0, 0, 0, 0, 0));
        // The hoe is refused on side 0 and on water with stone above it. On the top of open water
        // it freezes the water to ice and takes 1 damage.
        assertFalse(hoe.getItem().tryMoveBlock(hoe, player, world, 1, 0, 0, 1, 0, 0, 0));
        assertTrue(hoe.getItem().tryMoveBlock(hoe, player, world, 0, 0, 0, 1, 0, 0, 0));
        assertSame(Blocks.ice, world.getBlock(0, 0, 0));
        assertEquals(1, hoe.getDamage());
    }

    @Test
    void theBoostItemSpeedsARiddenPigAndWearsOut() {
        PigEntity pig = new PigEntity();
        Item stick = Items2.carrotOnAStick;
        ItemStack stack = new ItemStack(stick, 1, 0);
        stick.onItemRightClick(stack, world, player);
        assertFalse(pig.getRideController().boosted);
        player.ridingEntity = pig;
        pig.riddenByEntity = player;
        // Only while the player rides the pig does the stick boost it, adding 7 damage.
        stick.onItemRightClick(stack, world, player);
        assertTrue(pig.getRideController().boosted);
        assertEquals(7, stack.getDamage());
        pig.getRideController().boosted = false;
        // A stick already at damage 19 gives no boost.
        stack = new ItemStack(stick, 1, 19);
        stick.onItemRightClick(stack, world, player);
        assertFalse(pig.getRideController().boosted);
    }

    @Test
    void dyeGrowsPlantsAndColoursTargets() {
        world.setBlock(0, 0, 0, Blocks.brownMushroom);
        // The fixed seed makes the random growth check repeatable.
        world.rand.setSeed(499955L);
        Item dye = Items2.dye;
        ItemStack boneMeal = new ItemStack(dye, 2, 15);
        assertTrue(dye.tryMoveBlock(boneMeal, player, world, 0, 0, 0, 1, 0, 0, 0));
        assertSame(Blocks.hugeMushroom, world.getBlock(0, 0, 0));
        assertEquals(1, boneMeal.count);
        SheepEntity sheep = new SheepEntity();
        ItemStack red = new ItemStack(dye, 1, 1);
        // Dye damage 1 on a sheep sets its colour to 14 and uses the dye. A pig refuses it.
        assertTrue(dye.tryApplyDye(red, player, sheep));
        assertEquals(14, sheep.getColor());
        assertEquals(0, red.count);
        assertFalse(dye.tryApplyDye(red, player, new PigEntity()));
    }

    @Test
    void fishFeedAndGiveTheirEffects() {
        FishItem raw = (FishItem) Items2.fish;
        player.getFoodStats().foodLevel = 10;
        raw.onEaten(new ItemStack(raw, 1, 0), world, player);
        // Raw fish with damage 0 adds 2 food and no effects; damage 1 adds 1 food and three
        // effects.
        assertEquals(12, player.getFoodStats().getFoodLevel());
        assertTrue(player.potionEffects.isEmpty());
        raw.onEaten(new ItemStack(raw, 1, 1), world, player);
        assertEquals(13, player.getFoodStats().getFoodLevel());
        assertEquals(3, player.potionEffects.size());
        List<ItemStack> cooked = new ArrayList<>();
        Items2.cookedFish.getSubItems(null, BlockType.food, cooked);
        assertEquals(1, cooked.size());
    }

    @Test
    void aSwordsDamageBlockingAndWear() {
        Item sword = Items2.sword;
        ItemStack stack = new ItemStack(sword, 1, 0);
        // Reads the first attack damage modifier, which holds the sword's 6.0 damage.
        AttributeModifier damage = (AttributeModifier) sword.getAttributeModifiers().get(Attributes.attackDamage).iterator().next();
        assertEquals(6.0, damage.amount);
        assertEquals(15.0F, sword.getDestroySpeed(stack, Blocks.web));
        assertEquals(1.5F, sword.getDestroySpeed(stack, Blocks.CROP_A));
        assertEquals(1.0F, sword.getDestroySpeed(stack, Blocks.stone));
        sword.hitEntity(stack, new PigEntity(), player);
        sword.onBlockDestroyed(stack, world, Blocks.air, 0, 0, 0, player);
        sword.onBlockDestroyed(stack, world, new Block(Material.rock).setHardness(1.5F), 0, 0, 0, player);
        // The hit and the two breaks together add 3 damage.
        assertEquals(3, stack.getDamage());
        sword.onItemRightClick(stack, world, player);
        // Right-clicking the sword makes it the player's item in use.
        assertSame(stack, player.itemInUse);
        assertTrue(sword.canRepair(stack, new ItemStack(Items2.IRON_INGOT, 1, 0)));
    }

    @Test
    void toolsDigTheirBlocksFasterAndHarvestByTier() {
        Item pickaxe = Items2.pickaxe;
        assertEquals(6.0F, pickaxe.getDestroySpeed(null, Blocks.stone));
        assertEquals(1.0F, pickaxe.getDestroySpeed(null, Blocks.dirt));
        assertTrue(pickaxe.canApplyTo(Blocks.diamondOre));
        // The default pickaxe can harvest diamond ore but not obsidian; the SOFT tier cannot
        // harvest iron ore.
        assertFalse(pickaxe.canApplyTo(Blocks.obsidian));
        assertFalse(new PickaxeItem(ToolMaterial.SOFT).canApplyTo(Blocks.ironOre));
        AxeItem axe = new AxeItem(ToolMaterial.SOFT);
        assertEquals(2.0F, axe.getDestroySpeed(null, Blocks.bookshelf));
        assertEquals(2.0F, axe.getDestroySpeed(null, Blocks.CROP_A));
        assertEquals(1.0F, axe.getDestroySpeed(null, Blocks.stone));
    }

    @Test
    void eachCreativeTabShowsItsIconItem() {
        assertSame(Items2.BUTTON_BEHAVIOR, BlockType.buttonStyle.getIconItemStack().getItem());
        assertSame(Items2.blockBehavior, BlockType.enumEntry.getIconItemStack().getItem());
        ItemStack icon = BlockType.levelType.getIconItemStack();
        // The icon is the behaviour item for DISPLAY, with damage 5.
        assertSame(BlockBehavior.forBlock(Blocks.DISPLAY), icon.getItem());
        assertEquals(5, icon.getDamage());
    }
}
