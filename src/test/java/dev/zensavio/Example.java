/*
 * Builds a small game state and prints what ZensaVioPlugin registers with it. loadWorld makes
 * Create's workstation items, builds a RecipeManager holding one recipe of each handled kind,
 * re-registers every item made so far, sets the client level and returns the manager. main gives
 * that manager to a RecordingEmiRegistry, runs the plugin, then prints each category with its
 * workstations and each recipe's size, stacks and recorded widgets. ITEMS is static state shared
 * with the test: item() makes each Item once, so every load and test sees the same Item object for
 * an id.
 */
package dev.zensavio;

import com.simibubi.create.content.kinetics.crafter.MechanicalCraftingRecipe;
import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;
import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedRecipe;
import com.simibubi.create.foundation.fluid.FluidIngredient;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.registry.RecordingEmiRegistry;
import dev.emi.emi.widget.RecordingWidgetHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmokingRecipe;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The start: does EMI's part on the stand-ins. It loads a world with Create's items and one recipe of
 * each kind the plugin handles, calls the plugin as EMI would and prints what EMI would show.
 */
public final class Example {

    /** Create's blocks and items that CreateCategory and the recipe layouts look up. */
    private static final List<String> CREATE_ITEMS = List.of("crushing_wheel", "millstone", "mechanical_saw",
            "mechanical_press", "mechanical_mixer", "basin", "encased_fan", "deployer", "spout", "item_drain",
            "sand_paper", "red_sand_paper", "mechanical_crafter", "precision_mechanism", "blaze_burner", "blaze_cake");
    /**
     * Every item made by item(), keyed by id in first-use order; it lives as long as the class, so
     * an item a test removes from ForgeRegistries comes back as the same object when loadWorld
     * re-registers it.
     */
    private static final Map<ResourceLocation, Item> ITEMS = new LinkedHashMap<>();

    /**
     * Each constant registers a new RecipeType under create:<path> while the class initialises, so
     * all of them are registered before main or any test body runs.
     */
    static final RecipeType<?> CRUSHING = type("crushing");
    static final RecipeType<?> MIXING = type("mixing");
    static final RecipeType<?> MILLING = type("milling");
    static final RecipeType<?> PRESSING = type("pressing");
    static final RecipeType<?> CUTTING = type("cutting");
    static final RecipeType<?> FILLING = type("filling");
    static final RecipeType<?> DEPLOYING = type("deploying");
    static final RecipeType<?> ITEM_APPLICATION = type("item_application");
    static final RecipeType<?> MECHANICAL_CRAFTING = type("mechanical_crafting");
    static final RecipeType<?> SEQUENCED_ASSEMBLY = type("sequenced_assembly");

    private Example() {
    }

    public static void main(String[] args) {
        // Loading must come first: the test shows the plugin skips mechanical crafting and fan
        // recipes when no client level is set.
        RecordingEmiRegistry registry = new RecordingEmiRegistry(loadWorld());
        new ZensaVioPlugin().register(registry);
        // A category with no workstations, such as sequenced assembly, has no map entry and prints
        // an empty list instead of null.
        for (EmiRecipeCategory category : registry.categories) {
            System.out.println("category " + category + ", workstations "
                    + registry.workstations.getOrDefault(category, List.of()));
        }
        for (EmiRecipe recipe : registry.recipes) {
            System.out.println("\nrecipe " + recipe.getId() + " in " + recipe.getCategory().getId() + ", "
                    + recipe.getDisplayWidth() + "x" + recipe.getDisplayHeight());
            System.out.println("  inputs " + recipe.getInputs() + ", outputs " + recipe.getOutputs()
                    + ", catalysts " + recipe.getCatalysts());
            // A fresh holder per recipe, so each recipe prints only its own widgets.
            RecordingWidgetHolder widgets = new RecordingWidgetHolder();
            recipe.addWidgets(widgets);
            // Widgets print grouped by kind (all slots, then arrows, then texts), not in the order
            // addWidgets added them.
            widgets.slots.forEach(slot -> System.out.println("  " + slot));
            widgets.arrows.forEach(arrow -> System.out.println("  " + arrow));
            widgets.texts.forEach(text -> System.out.println("  " + text));
        }
    }

    /** Registers the items, gives the client a level and returns the recipes the game loaded. */
    static RecipeManager loadWorld() {
        // Made up front because several of these, such as the mixer, basin or sand papers, appear
        // in no recipe below, yet the plugin's workstation lists need them registered.
        CREATE_ITEMS.forEach(path -> item("create:" + path));
        // One Ingredient object reused as the part in progress by all four assembly steps.
        Ingredient incomplete = ingredient("create:incomplete_precision_mechanism");
        // Copied into an ArrayList because the list from nCopies is immutable and the set below
        // would throw.
        List<Ingredient> grid = new ArrayList<>(Collections.nCopies(9, ingredient("create:andesite_alloy")));
        // Index 4 is the middle cell (row 1, column 1 of the 3 by 3 grid); the test expects it
        // laid out as an empty slot at 18,18 but not counted, leaving 8 inputs.
        grid.set(4, Ingredient.of());
        // The assembly pool weights 3 and 1 are expected by the test to show as chances 3/4 = 0.75
        // and 1/4 = 0.25; the crushing nugget keeps its 0.75 as given.
        RecipeManager recipes = new RecipeManager(List.of(
                new ProcessingRecipe<>(create("crushing/raw_iron"), CRUSHING, List.of(ingredient("minecraft:raw_iron")),
                        List.of(), List.of(output("create:crushed_raw_iron", 1), output("create:experience_nugget", 0.75f)),
                        List.of(), 250, HeatCondition.NONE),
                new ProcessingRecipe<>(create("mixing/chocolate"), MIXING,
                        List.of(ingredient("minecraft:sugar"), ingredient("minecraft:cocoa_beans")),
                        List.of(fluid("minecraft:milk", 250)), List.of(),
                        List.of(new FluidStack(new ResourceLocation("create:chocolate"), 250)), 100, HeatCondition.HEATED),
                new ItemApplicationRecipe(create("item_application/carved_pumpkin"), ITEM_APPLICATION,
                        ingredient("minecraft:pumpkin"), ingredient("minecraft:shears"),
                        List.of(output("minecraft:carved_pumpkin", 1)), true),
                new MechanicalCraftingRecipe(create("mechanical_crafting/crushing_wheel"), MECHANICAL_CRAFTING, 3, 3,
                        grid, new ItemStack(item("create:crushing_wheel"), 2)),
                new SequencedAssemblyRecipe(create("sequenced_assembly/precision_mechanism"), SEQUENCED_ASSEMBLY,
                        ingredient("create:golden_sheet"), List.of(
                                new SequencedRecipe<>(new ItemApplicationRecipe(create("precision_mechanism_step"),
                                        DEPLOYING, incomplete, ingredient("create:cogwheel"), List.of(), false)),
                                step(FILLING, incomplete, List.of(fluid("minecraft:lava", 100))),
                                step(PRESSING, incomplete, List.of()),
                                step(CUTTING, incomplete, List.of())),
                        5, List.of(output("create:precision_mechanism", 3), output("create:golden_sheet", 1))),
                new SmeltingRecipe(new ResourceLocation("minecraft:iron_ingot_from_smelting_raw_iron"),
                        ingredient("minecraft:raw_iron"), new ItemStack(item("minecraft:iron_ingot"))),
                new BlastingRecipe(new ResourceLocation("minecraft:gold_ingot_from_blasting_raw_gold"),
                        ingredient("minecraft:raw_gold"), new ItemStack(item("minecraft:gold_ingot"))),
                new SmokingRecipe(new ResourceLocation("minecraft:cooked_beef_from_smoking"),
                        ingredient("minecraft:beef"), new ItemStack(item("minecraft:cooked_beef")))));
        // Registered again each load, so a world that left some out is whole once more.
        ITEMS.forEach(ForgeRegistries.ITEMS::register);
        // The test sets this to null to check which recipes are skipped without a level, and every
        // later load puts a new level back.
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        return recipes;
    }

    /** The item with this id, made and registered the first time it is named. */
    static Item item(String id) {
        // computeIfAbsent makes and registers an Item only on the first call for an id; later
        // calls return that same object, so assertions can compare items by equality.
        return ITEMS.computeIfAbsent(new ResourceLocation(id), rl -> {
            Item item = new Item();
            ForgeRegistries.ITEMS.register(rl, item);
            return item;
        });
    }

    /**
     * Each call wraps the shared Item in a new Ingredient.
     */
    static Ingredient ingredient(String id) {
        return Ingredient.of(item(id));
    }

    /**
     * chance is passed through as given; in a sequenced assembly pool it acts as a weight, as with
     * the 3 and 1 above.
     */
    static ProcessingOutput output(String id, float chance) {
        return new ProcessingOutput(new ItemStack(item(id)), chance);
    }

    /**
     * The one matching stack and the required amount use the same number here; the test builds one
     * whose matching stack holds 0 to show a fluid with nothing that matches.
     */
    static FluidIngredient fluid(String id, int amount) {
        return new FluidIngredient(List.of(new FluidStack(new ResourceLocation(id), amount)), amount);
    }

    /**
     * Ids in Create's namespace, used for both recipe ids and recipe type ids.
     */
    static ResourceLocation create(String path) {
        return new ResourceLocation("create", path);
    }

    /** One step of an assembly: the part in progress, with any fluid the step needs. */
    static SequencedRecipe<?> step(RecipeType<?> type, Ingredient part, List<FluidIngredient> fluids) {
        // Every step shares the id precision_mechanism_step, has no outputs and takes 100 ticks;
        // only the type, part and fluids differ between steps.
        return new SequencedRecipe<>(new ProcessingRecipe<>(create("precision_mechanism_step"), type, List.of(part),
                fluids, List.of(), List.of(), 100, HeatCondition.NONE));
    }

    private static RecipeType<?> type(String path) {
        RecipeType<?> type = new RecipeType<>();
        ForgeRegistries.RECIPE_TYPES.register(create(path), type);
        return type;
    }
}
