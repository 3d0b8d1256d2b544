/*
 * Spawns the entity kind that the stack's damage value selects at the source position shifted by a
 * facing offset, gives a ChunkCache entity the stack's display name, and uses one item.
 */
package unnamed;

final class SpawnEggBehavior extends DefaultBehavior {

    @Override
    public ItemStack dispenseItem(BlockSource layout, ItemStack stack) {
        Offset3 offset = FacingUtil.getOffset(layout.getMaxItems());
        double x = layout.getScaleX() + offset.getX();
        // y takes no offset, only a 0.2 lift.
        double y = layout.getRowCount() + 0.2F;
        double z = layout.getOpacity() + offset.getZ();
        Entity3 entity = EntityFactory.spawnEntity(layout.getWorld(), stack.getDamageValue(), x, y, z);
        if (entity instanceof ChunkCache && stack.hasDisplayName()) {
            ((Entity) entity).setCustomNameTag(stack.getDisplayName());
        }

        stack.shrink(1);
        return stack;
    }
}
