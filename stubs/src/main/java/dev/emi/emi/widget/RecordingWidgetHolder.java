package dev.emi.emi.widget;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for EMI's recipe screen: records each widget a recipe adds instead of drawing it. */
public class RecordingWidgetHolder implements WidgetHolder {

    public record Arrow(int x, int y, int millis) {
    }

    public record Text(int x, int y, String text) {
    }

    public final List<SlotWidget> slots = new ArrayList<>();
    public final List<Arrow> arrows = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    @Override
    public SlotWidget addSlot(EmiIngredient stack, int x, int y) {
        SlotWidget slot = new SlotWidget(stack, x, y);
        slots.add(slot);
        return slot;
    }

    @Override
    public void addFillingArrow(int x, int y, int millis) {
        arrows.add(new Arrow(x, y, millis));
    }

    @Override
    public void addText(Component text, int x, int y, int color, boolean shadow) {
        // Keeps only position and plain text; color and shadow are dropped, though EMI draws with
        // both.
        texts.add(new Text(x, y, text.getString()));
    }
}
