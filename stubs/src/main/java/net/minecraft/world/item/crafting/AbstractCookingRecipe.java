package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's AbstractCookingRecipe: one ingredient cooked into one result. */
public abstract class AbstractCookingRecipe implements Recipe<Object> {

    private final RecipeType<?> type;
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;

    /**
     * Has no group, experience or cooking time, which vanilla's constructor takes and its recipes
     * expose.
     */
    protected AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, Ingredient ingredient, ItemStack result) {
        this.type = type;
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return type;
    }

    @Override
    public List<Ingredient> m_7527_() {
        return List.of(ingredient);
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }
}
