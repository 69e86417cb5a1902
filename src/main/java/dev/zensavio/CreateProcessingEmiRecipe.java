/*
 * Turns a Create processing recipe into an EMI display. The public constructor collects item and
 * fluid inputs and chance-weighted outputs, sizes the panel from their counts, and adds them to
 * the inherited input, output and catalyst lists. addWidgets uses the same cols helper, so its
 * grid widths match the width given to super: inputs start at x 0, the centre column follows them,
 * and outputs come after that. The centre column holds the category icon, a filling arrow timed
 * from the recipe duration, an optional seconds label and, for heated recipes, the burner, plus
 * the cake when superheated.
 */
package dev.zensavio;

import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;
import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.foundation.fluid.FluidIngredient;

import dev.emi.emi.api.forge.ForgeEmiStack;
import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A Create processing recipe laid out left to right: inputs, a centre column with station, arrow and heat, then outputs. */
public class CreateProcessingEmiRecipe extends BasicEmiRecipe {

    /**
     * Pixel size of one slot, used for every column and row step.
     */
    private static final int SLOT = 18;
    private static final int MID = 64;     // width of the centre column
    private static final int MAX_ROWS = 4; // slots per input/output column; beyond this they wrap into another column
    private static final int MIN_AREA_H = 70; // minimum height, leaves room for the centre column

    private final CreateCategory cat;
    private final List<EmiIngredient> in;
    private final List<EmiStack> out;
    private final HeatCondition heat;
    private final int duration;
    private final boolean showDuration; // only positive durations are shown
    private final boolean keepHeldItem; // deploying where the tool survives the recipe
    private final Item burner;
    private final Item cake;

    public CreateProcessingEmiRecipe(CreateCategory cat, ProcessingRecipe<?> recipe) {
        // The lists are collected before the call so the private constructor can size the panel
        // from them in its super call.
        this(cat, recipe, collectInputs(recipe), collectOutputs(recipe));
    }

    private CreateProcessingEmiRecipe(CreateCategory cat, ProcessingRecipe<?> recipe,
                                      List<EmiIngredient> in, List<EmiStack> out) {
        // For example, 5 inputs and 1 output give a width of 2*18 + 64 + 1*18 = 118 and a height
        // of max(70, 3*18) = 70.
        super(cat.category(), emiId(recipe.m_6423_()),
                cols(in.size()) * SLOT + MID + cols(out.size()) * SLOT,
                Math.max(MIN_AREA_H, Math.max(rows(in.size()), rows(out.size())) * SLOT));
        this.cat = cat;
        this.in = in;
        this.out = out;
        this.heat = recipe.getRequiredHeat();
        this.duration = recipe.getProcessingDuration();
        this.showDuration = duration > 0;
        // Only an ItemApplicationRecipe can set this; every other recipe gets false.
        this.keepHeldItem = recipe instanceof ItemApplicationRecipe app && app.shouldKeepHeldItem();
        // Looked up once per recipe and reused by addWidgets. Either field may be null or
        // Items.f_41852_, so each use checks both.
        this.burner = ForgeRegistries.ITEMS.getValue(new ResourceLocation("create", "blaze_burner"));
        this.cake = ForgeRegistries.ITEMS.getValue(new ResourceLocation("create", "blaze_cake"));
        this.inputs.addAll(in);
        this.outputs.addAll(out);
        // Heated recipes list the blaze burner as a catalyst.
        if (heat != HeatCondition.NONE && burner != null && burner != Items.f_41852_) {
            this.catalysts.add(EmiStack.of(burner));
        }
    }

    /** Recipe id under this mod's namespace, built from the original namespace and path. */
    private static ResourceLocation emiId(ResourceLocation recipeId) {
        // The leading slash keeps these ids apart from real recipe ids; e.g. create:crushing/x
        // becomes zensavio:/create/crushing/x.
        return new ResourceLocation(ZensaVioCompat.MOD_ID, "/" + recipeId.m_135827_() + "/" + recipeId.m_135815_());
    }

    private static List<EmiIngredient> collectInputs(ProcessingRecipe<?> recipe) {
        List<EmiIngredient> list = new ArrayList<>();
        for (Ingredient ing : recipe.m_7527_()) {
            // Ingredients for which m_43947_ is true add no slot, so this list can be shorter than
            // the recipe's ingredient list.
            if (!ing.m_43947_()) {
                list.add(EmiIngredient.of(ing));
            }
        }
        for (FluidIngredient fluid : recipe.getFluidIngredients()) {
            List<EmiStack> stacks = new ArrayList<>();
            // Empty fluid stacks are dropped, and a fluid ingredient with none left adds no slot
            // at all. The remaining stacks share one slot at the required amount.
            for (FluidStack st : fluid.getMatchingFluidStacks()) {
                if (!st.isEmpty()) {
                    stacks.add(ForgeEmiStack.of(st));
                }
            }
            if (!stacks.isEmpty()) {
                list.add(EmiIngredient.of(stacks, fluid.getRequiredAmount()));
            }
        }
        return list;
    }

    private static List<EmiStack> collectOutputs(ProcessingRecipe<?> recipe) {
        List<EmiStack> list = new ArrayList<>();
        for (ProcessingOutput result : recipe.getRollableResults()) {
            ItemStack st = result.getStack();
            if (!st.m_41619_()) {
                // Each item output carries its roll chance; the fluid results below carry none.
                list.add(EmiStack.of(st.m_41777_()).setChance(result.getChance()));
            }
        }
        for (FluidStack st : recipe.getFluidResults()) {
            if (!st.isEmpty()) {
                list.add(ForgeEmiStack.of(st));
            }
        }
        return list;
    }

    private static int cols(int count) {
        // Ceiling division by MAX_ROWS with a floor of one. 0 to 4 slots give 1 column, 5 to 8
        // give 2, and 9 give 3. An empty list still reserves one column of width.
        return Math.max(1, (count + MAX_ROWS - 1) / MAX_ROWS);
    }

    private static int rows(int count) {
        int columns = cols(count);
        // Rows needed once the slots are spread over cols(count) columns. 5 slots use 2 columns of
        // 3 rows, and 9 slots use 3 columns of 3 rows.
        return Math.max(1, (count + columns - 1) / columns);
    }

    /** Lays slots out row by row in the given number of columns, the block centred vertically. */
    private void grid(WidgetHolder widgets, List<? extends EmiIngredient> list, int x0, int cols, int areaH, boolean output) {
        // Ceiling division, so a partly filled last row still counts. An empty list gives 0 rows
        // and places no slots.
        int rows = (list.size() + cols - 1) / cols;
        // With areaH 70 and 3 rows, y0 = (70 - 54) / 2 = 8.
        int y0 = (areaH - rows * SLOT) / 2;
        for (int i = 0; i < list.size(); i++) {
            int x = x0 + (i % cols) * SLOT;
            int y = y0 + (i / cols) * SLOT;
            SlotWidget slot = widgets.addSlot(list.get(i), x, y);
            if (output) {
                // Only output slots are tied to this recipe through recipeContext.
                slot.recipeContext(this);
            } else if (keepHeldItem && i == 1) {
                // The held item is kept, so it is marked as a catalyst.
                slot.catalyst(true);
            }
        }
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        // This is the height given to super, so the grids centre in the area that was reserved.
        int areaH = getDisplayHeight();
        int inCols = cols(in.size());
        int outCols = cols(out.size());
        int inW = inCols * SLOT;
        // With 2 input columns this is 36 + 32 = 68. The icon, arrow, label and heat slots are all
        // placed around it.
        int midCenter = inW + MID / 2;

        grid(widgets, in, 0, inCols, areaH, false);

        // Station icon above the arrow, without a slot background.
        widgets.addSlot(EmiStack.of(cat.icon()), midCenter - SLOT / 2, 2)
                .drawBack(false).catalyst(true);

        // The duration is in ticks and the arrow time in milliseconds: 100 ticks give 5000 ms.
        // Short recipes are held at 500 ms, and non-positive durations fall back to 2000 ms.
        int arrowTime = showDuration ? Math.max(500, duration * 50) : 2000;
        widgets.addFillingArrow(midCenter - 12, 22, arrowTime);
        if (showDuration) {
            Font font = Minecraft.m_91087_().f_91062_;
            // Shows seconds to one decimal, so 100 ticks read "5.0s". The next line centres the
            // label by subtracting half its pixel width.
            Component text = Component.m_237113_(String.format("%.1fs", duration / 20f));
            widgets.addText(text, midCenter - font.m_92852_(text) / 2, 41, 0xFFFFFF, true);
        }

        // Both flags reject null and Items.f_41852_, so a missing item draws no slot.
        boolean hasBurner = burner != null && burner != Items.f_41852_;
        boolean hasCake = cake != null && cake != Items.f_41852_;
        // Heat levels other than HEATED and SUPERHEATED draw nothing here, though the constructor
        // may still have listed the burner as a catalyst.
        if (hasBurner && heat == HeatCondition.HEATED) {
            widgets.addSlot(EmiStack.of(burner), midCenter - SLOT / 2, 50)
                    .drawBack(false).catalyst(true)
                    .appendTooltip(Component.m_237115_("zensavio.heated"));
        } else if (hasBurner && heat == HeatCondition.SUPERHEATED) {
            // Superheated recipes show the burner and, if present, the blaze cake beside it.
            Component tip = Component.m_237115_("zensavio.superheated");
            // The burner sits one slot left of centre and the cake starts at the centre, so the
            // pair is centred together.
            widgets.addSlot(EmiStack.of(burner), midCenter - SLOT, 50)
                    .drawBack(false).catalyst(true).appendTooltip(tip);
            if (hasCake) {
                widgets.addSlot(EmiStack.of(cake), midCenter, 50)
                        .drawBack(false).catalyst(true).appendTooltip(tip);
            }
        }

        // Outputs start at inW + MID, right after the centre column, matching the width given to
        // super.
        grid(widgets, out, inW + MID, outCols, areaH, true);
    }

}
