/*
 * Backs the enchanting-table screen with one item slot, the player's 36 inventory slots and three
 * offered enchantment levels. When enchantItem is called for the item container on the server, it
 * counts nearby bookshelves, rolls the three levels and pushes them to listeners as progress-bar
 * ids 0 to 2, which updateProgressBar stores on the receiving side. clickMenuButton spends levels,
 * applies the rolled enchantments and rerolls the offers.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ContainerEnchantment extends Container2 {

	public Container enchantSlot = new EnchantInventory(this, "Enchant", true, 1);
	private World world;
	private int posX, posY, posZ;
	private Random rand = new Random();
	public long enchantSeed;
	public int[] enchantLevels = new int[3];

	public ContainerEnchantment(PlayerInventory playerInv, World worldIn, int x, int y, int z) {
		world = worldIn;
		posX = x;
		posY = y;
		posZ = z;
		// Slot 0 holds the item to enchant; slots 1 to 27 map to player inventory indices 9 to 35
		// and slots 28 to 36 to hotbar indices 0 to 8, a layout transferStackInSlot depends on.
		addSlotToContainer(new EnchantItemSlot(this, enchantSlot, 0, 25, 47));
		int row;
		int col;
		for (row = 0; row < 3; ++row) {
			for (col = 0; col < 9; ++col) {
				addSlotToContainer(new InventorySlot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (row = 0; row < 9; ++row) {
			addSlotToContainer(new InventorySlot(playerInv, row, 8 + row * 18, 142));
		}
	}

	@Override
	public void addListener(ContainerListener listener) {
		super.addListener(listener);
		// Gives a newly attached listener the current offers at once.
		listener.updateProgressBar(this, 0, enchantLevels[0]);
		listener.updateProgressBar(this, 1, enchantLevels[1]);
		listener.updateProgressBar(this, 2, enchantLevels[2]);
	}

	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();
		for (int i = 0; i < listeners.size(); ++i) {
			ContainerListener listener = (ContainerListener) listeners.get(i);
			listener.updateProgressBar(this, 0, enchantLevels[0]);
			listener.updateProgressBar(this, 1, enchantLevels[1]);
			listener.updateProgressBar(this, 2, enchantLevels[2]);
		}
	}

	@Override
	public void updateProgressBar(int id, int value) {
		// Ids 0 to 2 carry the three offered levels; other ids go to the base container.
		if (id >= 0 && id <= 2) {
			enchantLevels[id] = value;
		} else {
			super.updateProgressBar(id, value);
		}
	}

	@Override
	public void enchantItem(Container inv) {
		if (inv == enchantSlot) {
			ItemStack stack = inv.getStackInSlot(0);
			if (stack != null && stack.isEnchantable()) {
				enchantSeed = rand.nextLong();
				if (!world.isRemote) {
					// count bookshelves around the table with free space in between
					int power = 0;
					// Each of the eight neighbours with air at table height and one above opens
					// the cell two steps out at both heights; diagonal neighbours also open the
					// two cells flanking that corner, e.g. dx = 1, dz = 1 checks (2, 2), (2, 1)
					// and (1, 2). The 16 cells of the ring at distance 2 each count at most once
					// per height, so power tops out at 32.
					for (int dz = -1; dz <= 1; ++dz) {
						for (int dx = -1; dx <= 1; ++dx) {
							if ((dz != 0 || dx != 0) && world.isAirBlock(posX + dx, posY, posZ + dz) && world.isAirBlock(posX + dx, posY + 1, posZ + dz)) {
								if (world.getBlockState(posX + dx * 2, posY, posZ + dz * 2) == Blocks.bookshelf) ++power;
								if (world.getBlockState(posX + dx * 2, posY + 1, posZ + dz * 2) == Blocks.bookshelf) ++power;
								if (dx != 0 && dz != 0) {
									if (world.getBlockState(posX + dx * 2, posY, posZ + dz) == Blocks.bookshelf) ++power;
									if (world.getBlockState(posX + dx * 2, posY + 1, posZ + dz) == Blocks.bookshelf) ++power;
									if (world.getBlockState(posX + dx, posY, posZ + dz * 2) == Blocks.bookshelf) ++power;
									if (world.getBlockState(posX + dx, posY + 1, posZ + dz * 2) == Blocks.bookshelf) ++power;
								}
							}
						}
					}
					for (int i = 0; i < 3; ++i) {
						enchantLevels[i] = EnchantmentHelper.calcEnchantmentLevel(rand, i, power, stack);
					}
					detectAndSendChanges();
				}
			} else {
				for (int i = 0; i < 3; ++i) {
					enchantLevels[i] = 0;
				}
			}
		}
	}

	@Override
	public boolean clickMenuButton(EntityPlayer player, int id) {
		ItemStack stack = enchantSlot.getStackInSlot(0);
		// id must be 0 to 2. Creative mode skips the level requirement, but the cost is still
		// subtracted below.
		if (enchantLevels[id] > 0 && stack != null && (player.experienceLevel >= enchantLevels[id] || player.capabilities.isCreativeMode)) {
			if (!world.isRemote) {
				List<EnchantmentData> datas = EnchantmentHelper.buildEnchantmentList(rand, stack, enchantLevels[id]);
				boolean isBook = stack.getItem() == Items2.book;
				if (datas != null) {
					player.addExperienceLevel(-enchantLevels[id]);
					if (isBook) stack.setItem(Items2.enchantedBook);
					// books skip one randomly chosen enchantment
					int selectedIndex = isBook && datas.size() > 1 ? rand.nextInt(datas.size()) : -1;
					for (int i = 0; i < datas.size(); ++i) {
						EnchantmentData data = datas.get(i);
						if (!isBook || i != selectedIndex) {
							if (isBook) Items2.enchantedBook.addEnchantment(stack, data);
							else stack.addEnchantment(data.enchantment, data.level);
						}
					}
					enchantItem(enchantSlot);
				}
			}
			// Returns true on both sides once the checks pass, though only the server applies
			// enchantments.
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onContainerClosed(EntityPlayer player) {
		super.onContainerClosed(player);
		if (!world.isRemote) {
			// On the server, an item left in the slot is dropped by the player so it is not lost
			// when the screen closes.
			ItemStack stack = enchantSlot.getStackInSlotOnClosing(0);
			if (stack != null) player.dropItem(stack, false);
		}
	}

	@Override
	public boolean canInteractWith(EntityPlayer player) {
		// 64 is 8 squared: the table must still be there and the player within 8 blocks of its
		// centre.
		return world.getBlockState(posX, posY, posZ) != Blocks.enchantingTable ? false : player.getDistanceSq(posX + 0.5, posY + 0.5, posZ + 0.5) <= 64.0;
	}

	@Override
	public ItemStack transferStackInSlot(EntityPlayer player, int index) {
		ItemStack result = null;
		InventorySlot slot = (InventorySlot) inventorySlots.get(index);
		if (slot != null && slot.hasStack()) {
			ItemStack slotStack = slot.getStack();
			// Copied before moving; if the count is unchanged afterwards, null is returned to
			// signal nothing moved.
			result = slotStack.copy();
			if (index == 0) {
				if (!mergeItemStack(slotStack, 1, 37, true)) return null;
			} else {
				// From any other slot a single item moves, and only when slot 0 is empty and
				// accepts it.
				if (((InventorySlot) inventorySlots.get(0)).hasStack() || !((InventorySlot) inventorySlots.get(0)).canInsert(slotStack)) return null;
				// A single-use item alone in its slot moves as a full copy; otherwise a new
				// one-item stack with the same item and damage is made and one is taken from the
				// source.
				if (slotStack.isSingleUse() && slotStack.count == 1) {
					((InventorySlot) inventorySlots.get(0)).setStack(slotStack.copy());
					slotStack.count = 0;
				} else if (slotStack.count >= 1) {
					((InventorySlot) inventorySlots.get(0)).setStack(new ItemStack(slotStack.getItem(), 1, slotStack.getItemDamage()));
					slotStack.count -= 1;
				}
			}
			if (slotStack.count == 0) {
				slot.setStack((ItemStack) null);
			} else {
				slot.markDirty();
			}
			if (slotStack.count == result.count) return null;
			slot.onChange(player, slotStack);
		}
		return result;
	}
}
