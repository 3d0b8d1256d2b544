package unnamed;

public class FireArrowItem extends Attribute {

    public FireArrowItem(int id, int texture) {
        super(id, texture, Items.bow);
        setUnlocalizedName("arrowFire");
    }

    @Override
    public int getCooldown(int damage) {
        return 20;
    }

    @Override
    public int getRange(int damage) {
        return 50;
    }

    @Override
    public int getItemStackLimit() {
        return 1;
    }
}
