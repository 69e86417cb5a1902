package net.minecraft.world.item.crafting;

/** Stand-in for Minecraft's RecipeType: an identity that ForgeRegistries.RECIPE_TYPES names. */
public class RecipeType<T extends Recipe<?>> {
}
