package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's SmokingRecipe. */
public class SmokingRecipe extends AbstractCookingRecipe {

    /**
     * Vanilla declares this type on RecipeType instead.
     */
    public static final RecipeType<SmokingRecipe> TYPE = new RecipeType<>();

    public SmokingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        super(TYPE, id, ingredient, result);
    }
}
