/*
 * Resolves a fish type from each stack, or from a metadata value for the color icon, and delegates
 * most behavior to it. The cookable flag, combined with whether that type is cookable, picks
 * cooked or raw values for metadata, eating time, effect and name. Pufferfish also return an item
 * name and add three potion effects before the base eating logic runs.
 */
package unnamed;

import java.util.List;

public class FishItem extends BaseFoodItem {
	private final boolean cookable;

	public FishItem(boolean cookable) {
		super(0, 0.0F, false);
		this.cookable = cookable;
	}

	@Override
	public int getMetadata(ItemStack stack) {
		FishType type = FishType.fromStack(stack);
		// A cookable item holding a type that is not cookable still returns the raw metadata.
		return cookable && type.isCookable() ? type.getCookedMetadata() : type.getRawMetadata();
	}

	@Override
	public float getEatingTime(ItemStack stack) {
		FishType type = FishType.fromStack(stack);
		return cookable && type.isCookable() ? type.getCookedEatingTime() : type.getRawEatingTime();
	}

	@Override
	public String getReturnItem(ItemStack stack) {
		return FishType.fromStack(stack) == FishType.PUFFERFISH ? FishNames.PUFFERFISH : null;
	}

	@Override
	public void registerIcons(IconRegister register) {
		FishType[] types = FishType.values();
		for (FishType type : types)
			type.registerIcons(register);
	}

	@Override
	protected void onFoodEaten(ItemStack stack, World world, EntityPlayer player) {
		if (FishType.fromStack(stack) == FishType.PUFFERFISH) {
			// These effects are added before the base handler runs, so they apply on top of its
			// normal eating behavior.
			player.addPotionEffect(new IdSource(RangeRule.first.potion, 1200, 3));
			player.addPotionEffect(new IdSource(RangeRule.second.potion, 300, 2));
			player.addPotionEffect(new IdSource(RangeRule.third.potion, 300, 1));
		}
		super.onFoodEaten(stack, world, player);
	}

	@Override
	public StatValues getColorIcon(int meta) {
		FishType type = FishType.fromMeta(meta);
		// Only a metadata value is given here, so the type is resolved with fromMeta instead of
		// from a stack.
		return cookable && type.isCookable() ? type.getCookedEffect() : type.getRawEffect();
	}

	@Override
	public void getSubItems(BlockBehavior item, BlockType tab, List list) {
		// A cookable item lists only cookable types, so it shows no entry that would fall back to
		// raw values; a raw item lists every type.
		for (FishType type : FishType.values())
			if (!cookable || type.isCookable())
				list.add(new ItemStack(this, 1, type.getMeta()));
	}

	@Override
	public String getDisplayName(ItemStack stack) {
		FishType type = FishType.fromStack(stack);
		// For example, a type named X on a cookable item with a cookable type yields the
		// unlocalized name followed by ".X.cooked".
		return getUnlocalizedName() + "." + type.getName() + "." + ((cookable && type.isCookable()) ? "cooked" : "raw");
	}
}
