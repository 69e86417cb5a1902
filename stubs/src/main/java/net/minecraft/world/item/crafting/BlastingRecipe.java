package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's BlastingRecipe. */
public class BlastingRecipe extends AbstractCookingRecipe {

    /**
     * Vanilla declares this type on RecipeType instead.
     */
    public static final RecipeType<BlastingRecipe> TYPE = new RecipeType<>();

    public BlastingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        super(TYPE, id, ingredient, result);
    }
}
