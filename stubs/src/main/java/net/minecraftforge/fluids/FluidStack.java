package net.minecraftforge.fluids;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Forge's FluidStack: a fluid, named by its id, and an amount in millibuckets. */
public class FluidStack {

    private final ResourceLocation fluid;
    private final int amount;

    public FluidStack(ResourceLocation fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public ResourceLocation getFluid() {
        return fluid;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return fluid == null || amount <= 0;
    }
}
