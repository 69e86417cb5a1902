package com.simibubi.create.foundation.fluid;

import java.util.List;

import net.minecraftforge.fluids.FluidStack;

/** Stand-in for Create's FluidIngredient: the fluids that match and the amount needed. */
public class FluidIngredient {

    private final List<FluidStack> matching;
    private final int amount;

    public FluidIngredient(List<FluidStack> matching, int amount) {
        this.matching = matching;
        this.amount = amount;
    }

    public List<FluidStack> getMatchingFluidStacks() {
        return matching;
    }

    public int getRequiredAmount() {
        return amount;
    }
}
