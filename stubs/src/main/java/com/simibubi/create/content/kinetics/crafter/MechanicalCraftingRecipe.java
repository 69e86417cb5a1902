/*
 * Holds the id, type, grid size, cells and result as given and hands each back unchanged; nothing
 * checks cells against width times height.
 */
package com.simibubi.create.content.kinetics.crafter;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

/** Stand-in for Create's MechanicalCraftingRecipe: a shaped grid, one ingredient a cell, row by row. */
public class MechanicalCraftingRecipe implements Recipe<Object> {

    private final ResourceLocation id;
    private final RecipeType<?> type;
    private final int width;
    private final int height;
    private final List<Ingredient> cells;
    private final ItemStack result;

    public MechanicalCraftingRecipe(ResourceLocation id, RecipeType<?> type, int width, int height,
                                    List<Ingredient> cells, ItemStack result) {
        this.id = id;
        this.type = type;
        this.width = width;
        this.height = height;
        this.cells = cells;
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
        return cells;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }

    public int m_44220_() {
        return width;
    }

    public int m_44221_() {
        return height;
    }
}
