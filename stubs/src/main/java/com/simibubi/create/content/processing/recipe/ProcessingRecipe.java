/*
 * Keeps each constructor argument as given and returns it from its getter, with no checks on list
 * contents, duration or nulls.
 */
package com.simibubi.create.content.processing.recipe;

import com.simibubi.create.foundation.fluid.FluidIngredient;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fluids.FluidStack;

/** Stand-in for Create's ProcessingRecipe: item and fluid inputs and outputs, duration and heat. */
public class ProcessingRecipe<T> implements Recipe<T> {

    private final ResourceLocation id;
    private final RecipeType<?> type;
    private final List<Ingredient> ingredients;
    private final List<FluidIngredient> fluidIngredients;
    private final List<ProcessingOutput> results;
    private final List<FluidStack> fluidResults;
    private final int processingDuration;
    private final HeatCondition requiredHeat;

    public ProcessingRecipe(ResourceLocation id, RecipeType<?> type, List<Ingredient> ingredients,
                            List<FluidIngredient> fluidIngredients, List<ProcessingOutput> results,
                            List<FluidStack> fluidResults, int processingDuration, HeatCondition requiredHeat) {
        this.id = id;
        this.type = type;
        this.ingredients = ingredients;
        this.fluidIngredients = fluidIngredients;
        this.results = results;
        this.fluidResults = fluidResults;
        this.processingDuration = processingDuration;
        this.requiredHeat = requiredHeat;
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
        return ingredients;
    }

    /** The first item result, or an empty stack. */
    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return results.isEmpty() ? new ItemStack(Items.f_41852_) : results.get(0).getStack();
    }

    public HeatCondition getRequiredHeat() {
        return requiredHeat;
    }

    /** In ticks. */
    public int getProcessingDuration() {
        return processingDuration;
    }

    public List<FluidIngredient> getFluidIngredients() {
        return fluidIngredients;
    }

    public List<ProcessingOutput> getRollableResults() {
        return results;
    }

    public List<FluidStack> getFluidResults() {
        return fluidResults;
    }
}
