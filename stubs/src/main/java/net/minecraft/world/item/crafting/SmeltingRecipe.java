package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's SmeltingRecipe. */
public class SmeltingRecipe extends AbstractCookingRecipe {

    /**
     * Vanilla declares this type on RecipeType instead.
     */
    public static final RecipeType<SmeltingRecipe> TYPE = new RecipeType<>();

    public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        super(TYPE, id, ingredient, result);
    }
}
