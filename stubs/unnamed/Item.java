// Stand-in for the game engine's item.
package unnamed;

public class Item {
    public int maxDamage;
    public String name = "";
    public StatValues icon = new StatValues();

    // Every stand-in item can be used.
    public boolean isUsable(ItemStack stack) {
        return true;
    }

    // The item's icon in the item atlas for a damage value; the stand-in's items have one icon each.
    public StatValues getSprite(int damage) {
        return this.icon;
    }
}
