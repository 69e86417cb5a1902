package dev.emi.emi.api.forge;

import dev.emi.emi.api.stack.EmiStack;

import net.minecraftforge.fluids.FluidStack;

/** Stand-in for EMI's ForgeEmiStack: a Forge fluid stack as an EMI stack. */
public final class ForgeEmiStack {

    private ForgeEmiStack() {
    }

    public static EmiStack of(FluidStack stack) {
        return new EmiStack(stack.getFluid(), stack.getAmount());
    }
}
