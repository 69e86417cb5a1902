/*
 * Stores target and held item as ingredients 0 and 1, with no fluids, duration or heat.
 */
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;

/** Stand-in for Create's ItemApplicationRecipe: a held item applied to a target, kept or used up. */
public class ItemApplicationRecipe extends ProcessingRecipe<Object> {

    private final boolean keepHeldItem;

    public ItemApplicationRecipe(ResourceLocation id, RecipeType<?> type, Ingredient target, Ingredient held,
                                 List<ProcessingOutput> results, boolean keepHeldItem) {
        super(id, type, List.of(target, held), List.of(), results, List.of(), 0, HeatCondition.NONE);
        this.keepHeldItem = keepHeldItem;
    }

    public boolean shouldKeepHeldItem() {
        return keepHeldItem;
    }

    /** The second ingredient. */
    public Ingredient getRequiredHeldItem() {
        return m_7527_().get(1);
    }
}
