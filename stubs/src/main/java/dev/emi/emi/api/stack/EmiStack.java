package dev.emi.emi.api.stack;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Stand-in for EMI's EmiStack: an item or a fluid id, an amount and the chance it is produced. */
public class EmiStack implements EmiIngredient {

    public static final EmiStack EMPTY = new EmiStack(null, 0);

    private final Object key;
    private final long amount;
    private float chance = 1;

    /**
     * EMI's EmiStack is abstract, split into item and fluid kinds.
     */
    public EmiStack(Object key, long amount) {
        this.key = key;
        this.amount = amount;
    }

    public static EmiStack of(Item item) {
        return new EmiStack(item, 1);
    }

    public static EmiStack of(ItemStack stack) {
        // Keeps item and count; EMI also keeps the stack's tag.
        return stack.m_41619_() ? EMPTY : new EmiStack(stack.getItem(), stack.getCount());
    }

    public Object getKey() {
        return key;
    }

    public float getChance() {
        return chance;
    }

    public EmiStack setChance(float chance) {
        this.chance = chance;
        return this;
    }

    @Override
    public List<EmiStack> getEmiStacks() {
        return List.of(this);
    }

    @Override
    public boolean isEmpty() {
        return key == null || key == Items.f_41852_ || amount <= 0;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : key + " x" + amount + (chance == 1 ? "" : " chance " + chance);
    }
}
