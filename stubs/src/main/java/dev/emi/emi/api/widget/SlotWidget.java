package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for EMI's SlotWidget: keeps what a recipe sets on a slot instead of drawing it. */
public class SlotWidget {

    private final EmiIngredient stack;
    private final int x;
    private final int y;
    private final List<Component> tooltips = new ArrayList<>();
    private boolean drawBack = true;
    private boolean catalyst;
    private EmiRecipe recipe;

    public SlotWidget(EmiIngredient stack, int x, int y) {
        this.stack = stack;
        this.x = x;
        this.y = y;
    }

    public SlotWidget drawBack(boolean drawBack) {
        this.drawBack = drawBack;
        return this;
    }

    public SlotWidget catalyst(boolean catalyst) {
        this.catalyst = catalyst;
        return this;
    }

    public SlotWidget recipeContext(EmiRecipe recipe) {
        this.recipe = recipe;
        return this;
    }

    public SlotWidget appendTooltip(Component tooltip) {
        tooltips.add(tooltip);
        return this;
    }

    @Override
    public String toString() {
        return "slot " + x + "," + y + " " + stack + (catalyst ? " catalyst" : "") + (drawBack ? "" : " no back")
                + (recipe == null ? "" : " recipe " + recipe.getId()) + (tooltips.isEmpty() ? "" : " tooltip " + tooltips);
    }
}
