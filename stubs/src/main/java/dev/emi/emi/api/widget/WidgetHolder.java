package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.network.chat.Component;

/** Stand-in for EMI's WidgetHolder, which EMI hands to a recipe to lay out its widgets. */
public interface WidgetHolder {

    SlotWidget addSlot(EmiIngredient stack, int x, int y);

    void addFillingArrow(int x, int y, int millis);

    void addText(Component text, int x, int y, int color, boolean shadow);
}
