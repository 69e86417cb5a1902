/*
 * Registers with EMI each category from CreateCategory and its workstations, then walks the recipe
 * manager once. On that pass it turns mechanical crafting, sequenced assembly and other Create
 * processing recipes into EMI recipes. Processing recipes are matched to a category by the
 * registry key of their recipe type. Vanilla smelting, blasting and smoking recipes are then added
 * as fan processing, which, like mechanical crafting, is skipped while the client level field
 * f_91073_ is null.
 */
package dev.zensavio;

import com.simibubi.create.content.kinetics.crafter.MechanicalCraftingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmokingRecipe;
import net.minecraftforge.registries.ForgeRegistries;

@EmiEntrypoint
public class ZensaVioPlugin implements EmiPlugin {

    @Override
    public void register(EmiRegistry registry) {
        for (CreateCategory cat : CreateCategory.values()) {
            // Categories are added before any recipe, and category() returns the same cached
            // object here as it does inside the recipe constructors.
            registry.addCategory(cat.category());
            for (Item workstation : cat.workstations()) {
                registry.addWorkstation(cat.category(), EmiStack.of(workstation));
            }
        }

        for (Recipe<?> recipe : registry.getRecipeManager().m_44051_()) {
            if (recipe instanceof MechanicalCraftingRecipe mechanical) {
                // The grid's result needs a loaded client level, as fan cooking does.
                if (Minecraft.m_91087_().f_91073_ != null) {
                    registry.addRecipe(new MechanicalCraftingEmiRecipe(mechanical));
                }
                // Mechanical crafting recipes leave the loop here even when skipped, so they never
                // reach the type lookup below.
                continue;
            }
            if (recipe instanceof SequencedAssemblyRecipe assembly) {
                registry.addRecipe(new SequencedAssemblyEmiRecipe(assembly));
                continue;
            }
            // Types with no registry key give null, and those recipes are passed over.
            ResourceLocation typeId = ForgeRegistries.RECIPE_TYPES.getKey(recipe.m_6671_());
            if (typeId == null) {
                continue;
            }
            CreateCategory cat = CreateCategory.byRecipeType(typeId);
            // Both a matching category and a ProcessingRecipe instance are needed; a recipe of
            // another class under a matched type is skipped.
            if (cat != null && recipe instanceof ProcessingRecipe<?> processing) {
                registry.addRecipe(new CreateProcessingEmiRecipe(cat, processing));
            }
        }

        registerFanCooking(registry);
    }

    // Shows vanilla cooking recipes as fan processing: smelting and blasting -> encased fan + lava bucket, smoking -> encased fan + campfire.
    private static void registerFanCooking(EmiRegistry registry) {
        // If create:encased_fan does not resolve, the workstation list is empty and the fallback
        // Items.f_41852_ stops all fan recipes.
        Item fan = CreateCategory.FAN_BLASTING.workstations().stream().findFirst().orElse(Items.f_41852_);
        if (fan == Items.f_41852_ || Minecraft.m_91087_().f_91073_ == null) {
            return;
        }
        // Registry access from the client level, used to compute each cooking result below.
        RegistryAccess access = Minecraft.m_91087_().f_91073_.m_9598_();
        List<SmeltingRecipe> smelted = new ArrayList<>();
        List<BlastingRecipe> blasted = new ArrayList<>();
        List<SmokingRecipe> smoked = new ArrayList<>();
        // All recipes are sorted before any are added, so the blasting pass can compare against
        // the full smelting list.
        for (Recipe<?> recipe : registry.getRecipeManager().m_44051_()) {
            if (recipe instanceof SmeltingRecipe smelting) {
                smelted.add(smelting);
            } else if (recipe instanceof BlastingRecipe blasting) {
                blasted.add(blasting);
            } else if (recipe instanceof SmokingRecipe smoking) {
                smoked.add(smoking);
            }
        }
        for (SmeltingRecipe r : smelted) {
            addFan(registry, CreateCategory.FAN_BLASTING, r, access, fan, Items.f_42448_);
        }
        for (BlastingRecipe r : blasted) {
            if (!coveredBySmelting(r, smelted)) { // skip blasting recipes whose input is already shown through a smelting recipe
                addFan(registry, CreateCategory.FAN_BLASTING, r, access, fan, Items.f_42448_);
            }
        }
        for (SmokingRecipe r : smoked) {
            addFan(registry, CreateCategory.FAN_SMOKING, r, access, fan, Items.f_42781_);
        }
    }

    private static void addFan(EmiRegistry registry, CreateCategory cat, AbstractCookingRecipe recipe,
                               RegistryAccess access, Item fan, Item heatSource) {
        // Recipes with no first ingredient, or whose first ingredient reports m_43947_, are
        // dropped before FanCookingEmiRecipe reads index 0.
        if (recipe.m_7527_().isEmpty() || recipe.m_7527_().get(0).m_43947_()) {
            return;
        }
        ItemStack result = recipe.m_8043_(access);
        // Results for which m_41619_ is true add no recipe.
        if (result.m_41619_()) {
            return;
        }
        registry.addRecipe(new FanCookingEmiRecipe(cat, recipe, result, fan, heatSource));
    }

    // True when any item of the blasting input also matches a smelting recipe (or the blasting recipe has no input).
    private static boolean coveredBySmelting(BlastingRecipe blast, List<SmeltingRecipe> smelted) {
        if (blast.m_7527_().isEmpty()) {
            return true;
        }
        // Each stack of the blasting input is tested against every smelting recipe's first
        // ingredient, and one match is enough. For example, an input that some smelting recipe
        // also accepts hides the whole blasting recipe.
        for (ItemStack st : blast.m_7527_().get(0).m_43908_()) {
            for (SmeltingRecipe s : smelted) {
                if (s.m_7527_().get(0).test(st)) {
                    return true;
                }
            }
        }
        return false;
    }

}
