/*
 * Displays one vanilla cooking recipe as fan processing. The constructor takes the first
 * ingredient as the only input and the precomputed result as the output, and lists the fan and
 * heat source as catalysts. addWidgets draws a fixed 72 by 58 layout with the fan above the arrow,
 * the heat source below it, and input and output on either side.
 */
package dev.zensavio;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;

/** A vanilla cooking recipe shown as processing with an encased fan and a heat source. */
public class FanCookingEmiRecipe extends BasicEmiRecipe {

    private final Item fan;
    private final Item heatSource;

    public FanCookingEmiRecipe(CreateCategory cat, AbstractCookingRecipe recipe, ItemStack result,
                               Item fan, Item heatSource) {
        // The lowercased category name keeps these ids apart from other ids of the same recipe;
        // FAN_BLASTING gives zensavio:/fan_blasting/namespace/path.
        super(cat.category(),
                new ResourceLocation(ZensaVioCompat.MOD_ID,
                        "/" + cat.name().toLowerCase(Locale.ROOT) + "/" + recipe.m_6423_().m_135827_() + "/" + recipe.m_6423_().m_135815_()),
                72, 58);
        this.fan = fan;
        this.heatSource = heatSource;
        // Only the first ingredient is read, so callers must pass a recipe that has at least one.
        this.inputs.add(EmiIngredient.of(recipe.m_7527_().get(0)));
        this.outputs.add(EmiStack.of(result.m_41777_()));
        // The fan and the heat source are catalysts.
        this.catalysts.add(EmiStack.of(fan));
        this.catalysts.add(EmiStack.of(heatSource));
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        widgets.addSlot(inputs.get(0), 0, 20);
        widgets.addSlot(EmiStack.of(fan), 27, 0).drawBack(false).catalyst(true);
        widgets.addFillingArrow(24, 21, 2000);
        widgets.addSlot(EmiStack.of(heatSource), 27, 40).drawBack(false).catalyst(true);
        widgets.addSlot(outputs.get(0), 54, 20).recipeContext(this);
    }

}
