/*
 * Holds the base ingredient, steps, loop count and weighted pool as given; m_7527_ wraps the base
 * ingredient in a new one-element list each call.
 */
package com.simibubi.create.content.processing.sequenced;

import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

/** Stand-in for Create's SequencedAssemblyRecipe: a base item through a looped sequence of steps. */
public class SequencedAssemblyRecipe implements Recipe<Object> {

    /** Outputs whose chances are weights. */
    public final List<ProcessingOutput> resultPool;
    private final ResourceLocation id;
    private final RecipeType<?> type;
    private final Ingredient ingredient;
    private final List<SequencedRecipe<?>> sequence;
    private final int loops;

    public SequencedAssemblyRecipe(ResourceLocation id, RecipeType<?> type, Ingredient ingredient,
                                   List<SequencedRecipe<?>> sequence, int loops, List<ProcessingOutput> resultPool) {
        this.id = id;
        this.type = type;
        this.ingredient = ingredient;
        this.sequence = sequence;
        this.loops = loops;
        this.resultPool = resultPool;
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

    /** The first output of the pool, or an empty stack. */
    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return resultPool.isEmpty() ? new ItemStack(Items.f_41852_) : resultPool.get(0).getStack();
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public List<SequencedRecipe<?>> getSequence() {
        return sequence;
    }

    public int getLoops() {
        return loops;
    }
}
