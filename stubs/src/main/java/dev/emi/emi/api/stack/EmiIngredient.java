package dev.emi.emi.api.stack;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.crafting.Ingredient;

/** Stand-in for EMI's EmiIngredient: one or more stacks shown in one slot. */
public interface EmiIngredient {

    List<EmiStack> getEmiStacks();

    default boolean isEmpty() {
        return getEmiStacks().stream().allMatch(EmiStack::isEmpty);
    }

    static EmiIngredient of(Ingredient ingredient) {
        List<EmiStack> stacks = Arrays.stream(ingredient.m_43908_()).map(EmiStack::of).toList();
        return stacks.size() == 1 ? stacks.get(0) : of(stacks, 1);
    }

    static EmiIngredient of(List<? extends EmiIngredient> list, long amount) {
        // Unlike EMI, a one-element list still gives a ListEmiIngredient.
        return list.isEmpty() ? EmiStack.EMPTY : new ListEmiIngredient(list, amount);
    }
}
