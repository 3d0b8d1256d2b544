/*
 * Describes damage that an entity deals through a separate immediate entity, and builds the
 * translated death message for it. The second constructor argument becomes the inherited game
 * field, which serves as the source entity. The held item is looked up only when the immediate
 * source is a ChunkCache.
 */
package unnamed;

public class ItemDeathSource extends DamageSource {
	private Entity3 immediateSource;

	public ItemDeathSource(String damageType, Entity3 game, Entity3 immediateSource) {
		super(damageType, game);
		this.immediateSource = immediateSource;
	}

	@Override
	public Entity3 getSourceEntity() {
		// Returns the entity passed second to the constructor, not the immediate one.
		return this.game;
	}

	@Override
	public Entity3 getImmediateSource() {
		return this.immediateSource;
	}

	@Override
	public TextComponent getDeathMessage(ChunkCache viewer) {
		// When there is no immediate source, the message names the game entity instead.
		TextComponent sourceName = this.immediateSource == null ? this.game.getDisplayName() : this.immediateSource.getDisplayName();
		ItemStack stack = this.immediateSource instanceof ChunkCache ? ((ChunkCache)this.immediateSource).getHeldItem() : null;
		String key = "death.attack." + this.damageType;
		String itemKey = key + ".item";
		// For example, damageType "arrow" gives the key "death.attack.arrow". The variant
		// "death.attack.arrow.item" is used only when the held stack has a custom display name and
		// that key exists, and only then is the item name added as a third argument.
		return stack != null && stack.hasDisplayName() && LocalizedText.hasKey(itemKey) ? new TranslatableDeathMessage(itemKey, (new Object[]{viewer.getDisplayName(), sourceName, stack.getDisplayName()})) : new TranslatableDeathMessage(key, new Object[]{viewer.getDisplayName(), sourceName});
	}
}
