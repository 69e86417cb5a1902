package net.minecraft.world.item;

/** Stand-in for Minecraft's Items: the vanilla items the mod names; ForgeRegistries registers them. */
public final class Items {

    /** Air, what an unknown item id resolves to. */
    public static final Item f_41852_ = new Item();
    /** The lava bucket. */
    public static final Item f_42448_ = new Item();
    /** The campfire. */
    public static final Item f_42781_ = new Item();

    private Items() {
    }
}
