package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemStack: an item and a count. */
public class ItemStack {

    private final Item item;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    /** Empty when it holds air or nothing. */
    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public ItemStack m_41777_() {
        return new ItemStack(item, count);
    }
}
