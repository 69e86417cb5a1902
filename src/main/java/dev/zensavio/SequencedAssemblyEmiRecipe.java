/*
 * Turns a Create sequenced assembly recipe into an EMI recipe display. The public constructor
 * builds the step list and the output list with static helpers, then hands both to a private
 * constructor. That constructor sizes the display from their counts and registers the inputs,
 * catalysts and outputs. addWidgets later draws one numbered column per step, then the base input,
 * an arrow, an optional repeat count and a grid of outputs four wide.
 */
package dev.zensavio;

import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedRecipe;
import com.simibubi.create.foundation.fluid.FluidIngredient;

import dev.emi.emi.api.forge.ForgeEmiStack;
import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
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
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Shows a sequenced assembly as a horizontal line of its individual steps:
 * <pre>
 *   [I] [II] [III] ...        roman-numbered steps in order
 *   [deployer] [press] ...     the machine each step uses (EMI catalysts)
 *   [held item] [fluid] ...   each step's extra input, if any
 *   [base] → [outputs]         the starting item and what comes out
 * </pre>
 * Machines are looked up by registry id.
 */
public class SequencedAssemblyEmiRecipe extends BasicEmiRecipe {

    /**
     * Each step column is SLOT + STEP_GAP = 22 pixels wide, and output slots sit SLOT apart.
     */
    private static final int SLOT = 18;
    private static final int STEP_GAP = 4;
    private static final int MACHINE_Y = 10;
    private static final int ITEM_Y = 28;
    /**
     * The bottom row sits below the numerals at y 0, the machines at MACHINE_Y and the extra
     * inputs at ITEM_Y.
     */
    private static final int ROW_Y = 54;

    /** One entry in the sequence: which machine, its extra input (if any), and whether the held item is kept. */
    private record Step(EmiIngredient machine, EmiIngredient item, boolean keepItem) {
    }

    private final EmiIngredient input;
    private final List<Step> steps;
    private final List<EmiStack> out;
    private final int loops;

    public SequencedAssemblyEmiRecipe(SequencedAssemblyRecipe recipe) {
        // The helpers run inside the delegating call because the super constructor needs their
        // sizes before any field can be set.
        this(recipe, buildSteps(recipe), buildOutputs(recipe));
    }

    private SequencedAssemblyEmiRecipe(SequencedAssemblyRecipe recipe, List<Step> steps, List<EmiStack> out) {
        // Worked size: 5 steps and 2 outputs give width max(5*22=110, 70+2*18=106) = 110 and
        // height 54 + 1*18 + 4 = 76. With 6 outputs, (6+3)/4 gives 2 rows, so the height is 94,
        // and the output width stops growing at four columns.
        super(CreateCategory.SEQUENCED_ASSEMBLY.category(),
                new ResourceLocation(ZensaVioCompat.MOD_ID, "/sequenced_assembly/" + recipe.m_6423_().m_135827_() + "/"
                        + recipe.m_6423_().m_135815_()),
                Math.max(Math.max(steps.size(), 1) * (SLOT + STEP_GAP), 70 + Math.min(Math.max(out.size(), 1), 4) * SLOT),
                ROW_Y + Math.max(1, (out.size() + 3) / 4) * SLOT + STEP_GAP);
        this.input = EmiIngredient.of(recipe.getIngredient());
        this.steps = steps;
        this.out = out;
        this.loops = recipe.getLoops();

        // Empty step items and machines are left out, so EMI sees only real inputs and catalysts.
        this.inputs.add(this.input);
        for (Step s : steps) {
            if (!s.item().isEmpty()) inputs.add(s.item());
            if (!s.machine().isEmpty()) catalysts.add(s.machine());
        }
        this.outputs.addAll(out);
    }

    private static List<Step> buildSteps(SequencedAssemblyRecipe recipe) {
        List<Step> list = new ArrayList<>();
        // Each sequence entry yields exactly one Step, so list index i matches the numeral i + 1.
        for (SequencedRecipe<?> seq : recipe.getSequence()) {
            ProcessingRecipe<?> step = seq.getRecipe();
            ResourceLocation typeId = ForgeRegistries.RECIPE_TYPES.getKey(step.m_6671_());
            String type = typeId == null ? "" : typeId.m_135815_();

            // The check order decides ties: a held-item step is a deployer even if it has fluids,
            // and any fluid step is a spout before its type is checked.
            if (step instanceof ItemApplicationRecipe application) {
                list.add(new Step(machine("deployer"), EmiIngredient.of(application.getRequiredHeldItem()),
                        application.shouldKeepHeldItem()));
            } else if (!step.getFluidIngredients().isEmpty()) {
                // Only the first fluid ingredient is shown.
                list.add(new Step(machine("spout"), fluid(step.getFluidIngredients().get(0)), false));
            } else if (type.equals("pressing")) {
                list.add(new Step(machine("mechanical_press"), EmiStack.EMPTY, false));
            } else if (type.equals("cutting")) {
                list.add(new Step(machine("mechanical_saw"), EmiStack.EMPTY, false));
            } else {
                // Unrecognised types get no machine and show their first ingredient, if there is
                // one.
                list.add(new Step(EmiStack.EMPTY,
                        step.m_7527_().isEmpty() ? EmiStack.EMPTY : EmiIngredient.of(step.m_7527_().get(0)), false));
            }
        }
        return list;
    }

    private static List<EmiStack> buildOutputs(SequencedAssemblyRecipe recipe) {
        List<EmiStack> list = new ArrayList<>();
        // Chances are normalised against their sum. For example, 120 and 8 give 120/128 = 0.9375
        // and 8/128 = 0.0625.
        float totalWeight = 0;
        for (ProcessingOutput output : recipe.resultPool) totalWeight += output.getChance();
        // A single result, or a zero total, gets no chance set and displays as a plain output.
        boolean weighted = recipe.resultPool.size() > 1 && totalWeight > 0;
        for (ProcessingOutput output : recipe.resultPool) {
            ItemStack stack = output.getStack();
            // Empty stacks are skipped here but their chance still counted in totalWeight.
            if (stack.m_41619_()) continue;
            EmiStack emi = EmiStack.of(stack.m_41777_());
            if (weighted) emi.setChance(output.getChance() / totalWeight);
            list.add(emi);
        }
        return list;
    }

    /**
     * Empty fluid stacks are dropped, and if none remain the step has no item slot.
     */
    private static EmiIngredient fluid(FluidIngredient ingredient) {
        List<EmiStack> stacks = new ArrayList<>();
        for (FluidStack fluid : ingredient.getMatchingFluidStacks()) {
            if (!fluid.isEmpty()) stacks.add(ForgeEmiStack.of(fluid));
        }
        return stacks.isEmpty() ? EmiStack.EMPTY
                : EmiIngredient.of(stacks, ingredient.getRequiredAmount());
    }

    private static EmiIngredient machine(String path) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("create", path));
        // A null lookup or that sentinel item yields EMPTY, so the step draws no machine slot.
        return item == null || item == Items.f_41852_ ? EmiStack.EMPTY : EmiStack.of(item);
    }

    /**
     * Greedy subtraction from the largest value: 14 takes X, leaving 4, then IV, giving "XIV". An
     * n of zero or less returns an empty string.
     */
    private static String roman(int n) {
        String[] r = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        int[] v = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < v.length; i++) while (n >= v[i]) {
            sb.append(r[i]);
            n -= v[i];
        }
        return sb.toString();
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        Font font = Minecraft.m_91087_().f_91062_;

        for (int i = 0; i < steps.size(); i++) {
            Step step = steps.get(i);
            int x = i * (SLOT + STEP_GAP);
            String numeral = roman(i + 1);

            // Centres the numeral over its slot: x + (18 - textWidth) / 2.
            widgets.addText(Component.m_237113_(numeral),
                    x + (SLOT - font.m_92895_(numeral)) / 2, 0, 0x555555, false);

            if (!step.machine().isEmpty()) {
                widgets.addSlot(step.machine(), x, MACHINE_Y).drawBack(false).catalyst(true);
            }
            if (!step.item().isEmpty()) {
                // The held item counts as a catalyst only when the step keeps it.
                widgets.addSlot(step.item(), x, ITEM_Y).catalyst(step.keepItem());
            }
        }

        widgets.addSlot(input, 0, ROW_Y);
        // The arrow sits between the input at x 0 and the outputs at x 70, filling over 3000 ms.
        widgets.addFillingArrow(26, ROW_Y + 1, 3000);

        // Number of times the whole sequence repeats.
        if (loops > 1) {
            String loopLabel = "\u00D7" + loops;
            // Centred on x 38, under the arrow, just below the bottom row.
            widgets.addText(Component.m_237113_(loopLabel),
                    38 - font.m_92895_(loopLabel) / 2, ROW_Y + SLOT + 2, 0x555555, false);
        }

        // Outputs start to the right of the input and arrow.
        int outX = 70;
        for (int i = 0; i < out.size(); i++) {
            // Outputs wrap every four. Index 5 goes to column 1, row 1, at x 88 and y 72.
            widgets.addSlot(out.get(i), outX + (i % 4) * SLOT, ROW_Y + (i / 4) * SLOT).recipeContext(this);
        }
    }
}
