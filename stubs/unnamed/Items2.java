// Stand-in for the game engine's item registry under the name most files use.
package unnamed;

public class Items2 extends Items {
    public static final Item writtenBook = new Item();
    public static final Item writableBook = new Item();
    public static final Item bow = new Item();
    // The fire charge, whose icon the fireball renderer draws.
    public static final Item atlas = new Item();
    public static final Item entityClass43Item = new Item();
    public static final Item entityClass44Item = new Item();
    public static final Item entityClass45Item = new Item();
    public static final Item entityClass46Item = new Item();
    public static final Item entityClass47Item = new Item();
    public static final Item entityClass48Item = new Item();
    public static final Item entityClass49Item = new Item();
    // The items that blocks drop, and flint and steel; each has its own id.
    public static final BlockBehavior DROP_A = new BlockBehavior(1001);
    public static final BlockBehavior DROP_B = new BlockBehavior(1002);
    public static final BlockBehavior DROP_C = new BlockBehavior(1003);
    public static final BlockBehavior DROP_D = new BlockBehavior(1004);
    public static final BlockBehavior DROP_E = new BlockBehavior(1005);
    public static final BlockBehavior TREE_FEATURE = new BlockBehavior(1006);
    public static final BlockBehavior DEFAULT_BIOME = new BlockBehavior(1007);
    public static final BlockBehavior mushroom = new BlockBehavior(1008);
    public static final BlockBehavior snowball = new SnowballItem();
    public static final BlockBehavior redstone = new BlockBehavior(1010);
    public static final BlockBehavior flintAndSteel = new BlockBehavior(1011);
    // The loot of structures' chests.
    public static final Item ENDER_PEARL = new Item(), REDSTONE = new Item(), BREAD = new Item(), APPLE = new Item(), IRON_PICKAXE = new Item(), IRON_SWORD = new Item(),
            IRON_CHESTPLATE = new Item(), IRON_HELMET = new Item(), IRON_LEGGINGS = new Item(), IRON_BOOTS = new Item(),
            GOLDEN_APPLE = new Item(), SADDLE = new Item(), IRON_HORSE_ARMOR = new Item(), GOLDEN_HORSE_ARMOR = new Item(),
            DIAMOND_HORSE_ARMOR = new Item();
    public static final EnchantedBookItem ITEM_SELECTOR = new EnchantedBookItem();
    // The names and durability that the player's status HUD shows.
    static {
        IRON_CHESTPLATE.name = "Iron Chestplate";
        IRON_CHESTPLATE.setMaxDamage(240);
        BREAD.name = "Bread";
    }

    // The beacon's payments under the names that its payment slot uses.
    public static final Item EMERALD = PAYMENT_1, DIAMOND = PAYMENT_2, GOLD_INGOT = PAYMENT_3, IRON_INGOT = PAYMENT_4;
    // The saddle under the name of the horse's saddle slot; the book that an enchanting table enchants
    // and the enchanted book that it becomes.
    public static final Item ARROW = SADDLE;
    public static final Item book = new Item() {
        @Override
        public int getItemEnchantability() {
            return 1;
        }
    };
    public static final EnchantedBookItem enchantedBook = new EnchantedBookItem();
    // The two items of the copying recipe: the one copied and its blanks.
    public static final Item PRIMARY_ITEM = new Item(), SECONDARY_ITEM = new Item();
    // Shears; the items that creative tabs show; the potion that a bottle fills to.
    public static final Item shears = new Item();
    public static final BlockBehavior BUTTON_BEHAVIOR = new BlockBehavior(), blockBehavior = new BlockBehavior();
    public static final Item replacementItem = new Item();
    // The items that a dispenser fires in their own ways: arrows, spawn eggs (the kind in the damage value), boats.
    public static final Item arrows = new Item(), spawnEgg = new Item(), boat = new Item();
    // The tree's other items, as the game makes them at its start.
    public static final Item expBottle = new ExpBottleItem(), fireCharge = new FireChargeItem(), fish = new FishItem(false),
            cookedFish = new FishItem(true), dye = new DyeItem(), glassBottle = new GlassBottleItem(),
            carrotOnAStick = new CarrotOnAStickItem(), waterLily = new WaterLilyItem(Blocks.PUSHED_BLOCK),
            seeds = new SeedsItem(Blocks.CROP_A, Blocks.farmland), sword = new WeaponItem(ToolMaterial.HARD),
            pickaxe = new PickaxeItem(ToolMaterial.HARD), axe = new AxeItem(ToolMaterial.HARD),
            hoe = new HoeItem(ToolMaterial.HARD);
    // The items that mobs and entities drop: the water mob's, the flying spirit's orb and the painting.
    public static final Item SLIMEBALL = new Item(), GHOST_ORB = new Item(), painting = new Item();
}
