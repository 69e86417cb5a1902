package com.simibubi.create.content.processing.sequenced;

import com.simibubi.create.content.processing.recipe.ProcessingRecipe;

/** Stand-in for Create's SequencedRecipe: one step of a sequenced assembly. */
public class SequencedRecipe<T extends ProcessingRecipe<?>> {

    private final T recipe;

    public SequencedRecipe(T recipe) {
        this.recipe = recipe;
    }

    public T getRecipe() {
        return recipe;
    }
}
