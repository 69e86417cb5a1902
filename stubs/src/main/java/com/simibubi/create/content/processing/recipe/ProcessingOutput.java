package com.simibubi.create.content.processing.recipe;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Create's ProcessingOutput: a result stack and the chance (or weight) it comes out. */
public class ProcessingOutput {

    private final ItemStack stack;
    private final float chance;

    public ProcessingOutput(ItemStack stack, float chance) {
        this.stack = stack;
        this.chance = chance;
    }

    public ItemStack getStack() {
        return stack;
    }

    public float getChance() {
        return chance;
    }
}
