package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for EMI's EmiRecipeCategory: an id and its icons. */
public class EmiRecipeCategory {

    private final ResourceLocation id;
    private final EmiStack icon;

    /**
     * Drops simplifiedIcon, which EMI keeps for its simplified view.
     */
    public EmiRecipeCategory(ResourceLocation id, EmiStack icon, EmiStack simplifiedIcon) {
        this.id = id;
        this.icon = icon;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return id + " (icon " + icon + ")";
    }
}
