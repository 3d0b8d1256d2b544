/*
 * Checks the inventory model without a window. Covered are stack limits and splitting in
 * SimpleInventory and ResultSlotContainer, and index mapping in CombinedInventory. Also covered
 * are slot insert rules, the ender chest's NBT round trip and user count, shift-click moves in the
 * horse menu, enchanting levels and cost, and what closing a menu drops. JUnit makes a new
 * instance per test, so each test gets its own World and player from the fields.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Inventories, their slots and the menus over them (as the game's screens make them), as clicks use them. */
class InventoryTest {
    private final World world = new World();
    private final EntityPlayer player = new EntityPlayer("Player");

    private static ItemStack stack(Item item, int count) {
        // Builds a stack with damage 0.
        return new ItemStack(item, count, 0);
    }

    @Test
    void itemsArePutSplitAndTakenWithTheStackLimit() {
        SimpleInventory chest = new SimpleInventory("Chest", 3);
        int[] changes = {0};
        chest.addListener(changed -> changes[0]++);
        // Setting 70 is capped at the stack limit of 64.
        chest.setChild(0, stack(Items2.shears, 70));
        assertEquals(64, chest.getSlot(0).count);
        assertEquals(10, chest.getSlotAt(0, 10).count);
        assertEquals(54, chest.getStackInSlot(0).count);
        // Asking for 60 of the 54 left returns all 54 and empties the slot.
        assertEquals(54, chest.splitSlot(0, 60).count);
        assertNull(chest.getSlot(0));
        assertNull(chest.getSlotAt(1, 5));
        // Three notifications are expected: one each for the set, the take of 10 and the split,
        // and none for the take from the empty slot 1.
        assertEquals(3, changes[0]);
        ResultSlotContainer result = new ResultSlotContainer();
        result.setChild(0, stack(Items2.shears, 8));
        // Taking 1 from the result container returns the whole stack of 8 and empties its slot.
        assertEquals(8, result.getSlotAt(0, 1).count);
        assertNull(result.getSlot(0));
    }

    @Test
    void theDoubleChestSpansBothHalves() {
        SimpleInventory left = new SimpleInventory("Left", 27);
        SimpleInventory right = new SimpleInventory("Right", 27);
        CombinedInventory chest = new CombinedInventory("container.chestDouble", left, right);
        assertEquals(54, chest.size());
        // Index 30 lies past the 27 slots of the left half, so it maps to slot 3 of the right
        // half.
        chest.setChild(30, stack(Items2.shears, 5));
        assertEquals(5, right.getSlot(3).count);
        assertEquals(2, chest.getSlotAt(30, 2).count);
        // Taking 2 from the 5 leaves 3 in the shared slot.
        assertEquals(3, chest.getChild(30).count);
        assertEquals("container.chestDouble", chest.describe());
        right.setContainerName("Loot");
        // Once the right half has a container name, describe returns that name instead of the
        // combined one.
        assertEquals("Loot", chest.describe());
        assertTrue(chest.isEmpty());
    }

    @Test
    void slotsAcceptOnlyWhatTheirRuleAllows() {
        InventorySlot payment = new StrongholdStart(player.inventory, new SimpleInventory("Beacon", 1)).getSlot(0);
        assertTrue(payment.canInsert(stack(Items2.EMERALD, 1)));
        assertFalse(payment.canInsert(stack(Items2.shears, 1)));
        // The payment slot accepts emeralds only, refuses null, and holds one item.
        assertFalse(payment.canInsert(null));
        assertEquals(1, payment.getSize());
        // Setting a stack through the DelegatingPart wrapper puts it into the wrapped payment
        // slot.
        DelegatingPart creative = new DelegatingPart(new SlotOwner(), payment, 5);
        assertTrue(creative.canInsert(stack(Items2.DIAMOND, 1)));
        creative.setStack(stack(Items2.DIAMOND, 1));
        assertTrue(payment.hasStack());
        assertEquals(64, new InventorySlot(player.inventory, 0, 0, 0).getSize());
        InventoryContainer horse = new InventoryContainer(player.inventory, new SimpleInventory("Horse", 2), new WorldAccess());
        assertTrue(horse.getSlot(0).canInsert(stack(Items2.ARROW, 1)));
        assertFalse(horse.getSlot(0).canInsert(stack(Items2.IRON_HORSE_ARMOR, 1)));
        assertTrue(horse.getSlot(1).canInsert(stack(Items2.IRON_HORSE_ARMOR, 1)));
        horse.getSlot(0).setStack(stack(Items2.ARROW, 1));
        // Horse slot 0 takes arrows but not armour, which goes to slot 1. Once slot 0 holds an
        // arrow, it accepts no more.
        assertFalse(horse.getSlot(0).canInsert(stack(Items2.ARROW, 1)));
    }

    @Test
    void theEnderChestSavesAndLoadsItsItems() {
        EnderChestInventory ender = player.getInventoryEnderChest();
        ender.setSlot(3, new ItemStack(Items2.shears, 5, 2));
        NbtList saved = ender.writeToNbt();
        EnderChestInventory loaded = new EnderChestInventory();
        loaded.setSlot(0, stack(Items2.DIAMOND, 1));
        // Reading the saved list clears slots it does not mention, so the diamond in slot 0 is
        // gone.
        loaded.readFromNbt(saved);
        assertNull(loaded.getSlot(0));
        assertSame(Items2.shears, loaded.getSlot(3).getItem());
        assertEquals(5, loaded.getSlot(3).count);
        assertEquals(2, loaded.getSlot(3).getDamage());
        ChestTileEntity chest = new ChestTileEntity();
        ender.setActiveChest(chest);
        // trim counts the player as a user of the active chest.
        ender.trim();
        assertEquals(1, chest.numPlayersUsing);
        player.posX = 20;
        // Moved to x 20, the player is no longer counted as contained. flush then drops the
        // chest's user count back to 0.
        assertFalse(ender.contains(player));
        ender.flush();
        assertEquals(0, chest.numPlayersUsing);
        assertTrue(ender.contains(player));
    }

    @Test
    void shiftClickMovesAStackToTheOtherPart() {
        WorldAccess horse = new WorldAccess();
        horse.chested = true;
        InventoryContainer menu = new InventoryContainer(player.inventory, horse.horseChest, horse);
        // A chested horse's menu has 53 slots; menu slot 17 maps to player inventory items[9].
        assertEquals(53, menu.inventorySlots.size());
        player.inventory.items[9] = stack(Items2.ARROW, 1);
        menu.transferStackInSlot(player, 17);
        assertSame(Items2.ARROW, horse.horseChest.getSlot(0).getItem());
        assertNull(player.inventory.items[9]);
        player.inventory.items[9] = stack(Items2.shears, 20);
        menu.transferStackInSlot(player, 17);
        // The shears skip horse slots 0 and 1, whose rules refuse them, and land in slot 2. Moving
        // menu slot 2 back puts them in items[8].
        assertEquals(20, horse.horseChest.getSlot(2).count);
        menu.transferStackInSlot(player, 2);
        assertEquals(20, player.inventory.items[8].count);
        assertNull(horse.horseChest.getSlot(2));
        assertTrue(menu.canInteractWith(player));
    }

    @Test
    void theEnchantingTableReadsTheBookshelvesOffersThreeLevelsAndEnchantsForLevels() {
        world.setBlock(0, 64, 0, Blocks.enchantingTable);
        world.setBlock(2, 64, 0, Blocks.bookshelf);
        world.setBlock(2, 65, 0, Blocks.bookshelf);
        // Three bookshelves two blocks from the table lead to offered levels of 2, 4 and 7.
        world.setBlock(-2, 64, 0, Blocks.bookshelf);
        player.posY = 64;
        ContainerEnchantment menu = new ContainerEnchantment(player.inventory, world, 0, 64, 0);
        ItemStack sword = new ItemStack(Items2.sword, 1, 0);
        menu.enchantSlot.setChild(0, sword);
        assertArrayEquals(new int[] {2, 4, 7}, menu.enchantLevels);
        player.experienceLevel = 6;
        // Option 2 costs 7 levels, so level 6 is refused and level 10 drops to 3.
        assertFalse(menu.clickMenuButton(player, 2));
        player.experienceLevel = 10;
        assertTrue(menu.clickMenuButton(player, 2));
        assertEquals(3, player.experienceLevel);
        assertEquals(1, sword.getEnchantments().get(Attribute.knockback));
        // After enchanting, the offered levels are reset to zero.
        assertArrayEquals(new int[] {0, 0, 0}, menu.enchantLevels);
        assertTrue(menu.canInteractWith(player));
        menu.onContainerClosed(player);
        // Closing the menu drops the sword left in the enchant slot.
        assertSame(sword, player.dropped.get(0));
    }

    @Test
    void closingTheTradeDropsWhatItsMenuHeld() {
        TileEntityFurnace merchant = new TileEntityFurnace();
        merchant.customer = player;
        FurnaceContainer menu = new FurnaceContainer(player.inventory, merchant, world);
        assertTrue(menu.canInteractWith(player));
        menu.getFurnaceInventory().setSlot(0, stack(Items2.EMERALD, 4));
        menu.getFurnaceInventory().setSlot(1, stack(Items2.shears, 1));
        // Shift-clicking menu slot 1 moves the shears into the player's items[9].
        menu.transferStackInSlot(player, 1);
        assertSame(Items2.shears, player.inventory.items[9].getItem());
        menu.onContainerClosed(player);
        assertNull(merchant.customer);
        // On close the customer is cleared and only the 4 emeralds are dropped; the shears already
        // moved are not.
        assertEquals(4, player.dropped.get(0).count);
        assertEquals(1, player.dropped.size());
    }
}
