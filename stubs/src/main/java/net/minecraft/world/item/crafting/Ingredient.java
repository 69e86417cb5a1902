package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Ingredient: matches any of its items. */
public class Ingredient implements Predicate<ItemStack> {

    private final Item[] items;

    private Ingredient(Item... items) {
        this.items = items;
    }

    public static Ingredient of(Item... items) {
        return new Ingredient(items);
    }

    public boolean m_43947_() {
        return items.length == 0;
    }

    public ItemStack[] m_43908_() {
        return Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(ItemStack stack) {
        // An empty Ingredient matches nothing here; vanilla's matches an empty stack.
        return stack != null && Arrays.asList(items).contains(stack.getItem());
    }
}
