package dev.emi.emi.api.stack;

import java.util.List;
import java.util.stream.Collectors;

/** Stand-in for EMI's ListEmiIngredient: any of several stacks, in a given amount. */
public class ListEmiIngredient implements EmiIngredient {

    private final List<EmiStack> stacks;
    private final long amount;

    public ListEmiIngredient(List<? extends EmiIngredient> ingredients, long amount) {
        this.stacks = ingredients.stream().flatMap(i -> i.getEmiStacks().stream()).toList();
        this.amount = amount;
    }

    @Override
    public List<EmiStack> getEmiStacks() {
        return stacks;
    }

    @Override
    public String toString() {
        return stacks.stream().map(String::valueOf).collect(Collectors.joining(" | ", "[", "]")) + " x" + amount;
    }
}
