/*
 * Shows a mechanical crafting recipe as a gridW by gridH grid of slots, followed by an arrow and
 * the result slot. The constructor keeps every ingredient in cells, in order, for drawing, but
 * adds to inputs only those whose m_43947_ is false. It reads the result through the client level
 * field f_91073_, so that level must be loaded before construction.
 */
package dev.zensavio;

import com.simibubi.create.content.kinetics.crafter.MechanicalCraftingRecipe;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

/** A mechanical crafting recipe shown as its full ingredient grid; empty cells are drawn but not listed as inputs. */
public class MechanicalCraftingEmiRecipe extends BasicEmiRecipe {

    private static final int SLOT = 18;

    private final int gridW;
    private final int gridH;
    private final List<EmiIngredient> cells;
    private final EmiStack result;

    public MechanicalCraftingEmiRecipe(MechanicalCraftingRecipe recipe) {
        // The grid size is read once and passed on so that super can size the panel from it.
        this(recipe, recipe.m_44220_(), recipe.m_44221_());
    }

    private MechanicalCraftingEmiRecipe(MechanicalCraftingRecipe recipe, int gridW, int gridH) {
        // The width leaves 50 pixels for the arrow and result. The height is at least 36 so both
        // fit beside small grids; a 3 by 3 grid gives 104 by 54.
        super(CreateCategory.MECHANICAL_CRAFTING.category(),
                new ResourceLocation(ZensaVioCompat.MOD_ID, "/mechanical_crafting/" + recipe.m_6423_().m_135827_() + "/" + recipe.m_6423_().m_135815_()),
                gridW * SLOT + 50, Math.max(gridH * SLOT, 36));
        this.gridW = gridW;
        this.gridH = gridH;
        this.cells = new ArrayList<>();
        for (Ingredient ing : recipe.m_7527_()) {
            EmiIngredient in = EmiIngredient.of(ing);
            cells.add(in);
            if (!ing.m_43947_()) {
                inputs.add(in);
            }
        }
        this.result = EmiStack.of(recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_()).m_41777_());
        this.outputs.add(result);
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        int h = getDisplayHeight();
        int y0 = (h - gridH * SLOT) / 2;
        for (int i = 0; i < cells.size(); i++) {
            // Cells fill row by row: index i sits in column i % gridW and row i / gridW, with the
            // grid centred vertically by y0.
            widgets.addSlot(cells.get(i), (i % gridW) * SLOT, y0 + (i / gridW) * SLOT);
        }
        int arrowX = gridW * SLOT + 4;
        widgets.addFillingArrow(arrowX, h / 2 - 8, 2000);
        widgets.addSlot(result, arrowX + 28, h / 2 - 9).recipeContext(this);
    }

}
