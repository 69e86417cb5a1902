package dev.emi.emi.api;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.world.item.crafting.RecipeManager;

/** Stand-in for EMI's EmiRegistry, which EMI hands to each plugin. */
public interface EmiRegistry {

    void addCategory(EmiRecipeCategory category);

    void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation);

    void addRecipe(EmiRecipe recipe);

    RecipeManager getRecipeManager();
}
