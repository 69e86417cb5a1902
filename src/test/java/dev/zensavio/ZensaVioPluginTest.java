/*
 * Runs ZensaVioPlugin against the world Example.loadWorld builds and checks what it records in
 * RecordingEmiRegistry: the category list, workstation counts, each recipe kind's inputs, outputs,
 * chances and catalysts, and the widgets RecordingWidgetHolder records. loadWorld runs before each
 * test and restores the client level and every item, so a test may clear the level or remove an
 * item and the next test still starts whole. Slots are compared by their string forms, so moving a
 * slot or changing how it prints breaks these asserts. register, show and shown each run the
 * plugin afresh on a new registry.
 */
package dev.zensavio;

import static dev.zensavio.Example.create;
import static dev.zensavio.Example.ingredient;
import static dev.zensavio.Example.item;
import static dev.zensavio.Example.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;
import com.simibubi.create.foundation.fluid.FluidIngredient;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.registry.RecordingEmiRegistry;
import dev.emi.emi.widget.RecordingWidgetHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmokingRecipe;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ZensaVioPluginTest {

    /**
     * The manager from the load before this test; calling loadWorld again inside a test does not
     * replace it.
     */
    private RecipeManager world;

    @BeforeEach
    void loadWorld() {
        world = Example.loadWorld();
    }

    @Test
    void everyCategoryIsRegisteredWithItsWorkstations() {
        RecordingEmiRegistry registry = register(world);
        // Categories must come out in CreateCategory's declaration order, one per constant, with
        // nothing extra.
        assertEquals(Arrays.stream(CreateCategory.values()).map(CreateCategory::category).toList(), registry.categories);
        // Index 15 is the sixteenth constant; reordering the enum moves fan smoking and fails
        // this.
        assertEquals(new ResourceLocation("zensavio:fan_smoking"), registry.categories.get(15).getId());
        // keys takes the first stack of each workstation ingredient, so this checks the items and
        // their order: mixer before basin.
        assertEquals(List.of(item("create:mechanical_mixer"), item("create:basin")),
                keys(registry.workstations.get(CreateCategory.MIXING.category())));
        // Sequenced assembly gets no workstation entry at all, so the map gives null rather than
        // an empty list.
        assertNull(registry.workstations.get(CreateCategory.SEQUENCED_ASSEMBLY.category()));
        // 18 workstation entries across all categories; adding or dropping one in any category
        // changes this total.
        assertEquals(18, registry.workstations.values().stream().mapToInt(List::size).sum());
    }

    @Test
    void processingRecipeShowsInputsChancesAndStation() {
        // For processing recipes the shown id is zensavio:/ plus the source namespace and path;
        // mechanical crafting, assembly and fan recipes put their category path first, as the ids
        // below show.
        EmiRecipe crushing = shown("zensavio:/create/crushing/raw_iron");
        assertEquals(CreateCategory.CRUSHING.category(), crushing.getCategory());
        assertEquals(List.of(item("minecraft:raw_iron")), keys(crushing.getInputs()));
        // Chances come straight from each ProcessingOutput: 1 for the crushed iron, 0.75 for the
        // nugget.
        assertEquals(List.of(1f, 0.75f), crushing.getOutputs().stream().map(EmiStack::getChance).toList());
        // Input at x 0, the station at x 41 as a catalyst with no background, outputs at x 82 from
        // y 17 in steps of 18; the output at chance 1 prints no chance, the 0.75 one does.
        assertEquals(List.of("slot 0,26 minecraft:raw_iron x1", "slot 41,2 create:crushing_wheel x1 catalyst no back",
                "slot 82,17 create:crushed_raw_iron x1 recipe zensavio:/create/crushing/raw_iron",
                "slot 82,35 create:experience_nugget x1 chance 0.75 recipe zensavio:/create/crushing/raw_iron"),
                slots(layout(crushing)));

        // Item application shows under deploying, its kept held item marked as a catalyst.
        EmiRecipe applied = shown("zensavio:/create/item_application/carved_pumpkin");
        // item_application recipes fall under DEPLOYING rather than a category of their own.
        assertEquals(CreateCategory.DEPLOYING.category(), applied.getCategory());
        // Index 1 is the held item, after the target, at y 35.
        assertEquals("slot 0,35 minecraft:shears x1 catalyst", slots(layout(applied)).get(1));
    }

    @Test
    void mechanicalCraftingShowsItsGridWithEmptyCellsLaidOutButNotInputs() {
        EmiRecipe grid = shown("zensavio:/mechanical_crafting/create/mechanical_crafting/crushing_wheel");
        // Nine cells less the empty middle one: 8 inputs.
        assertEquals(8, grid.getInputs().size());
        List<String> slots = slots(layout(grid));
        // Ten slots: all nine cells, the empty one included, plus the output.
        assertEquals(10, slots.size());
        // Cells are 18 apart, row by row, so index 4 (row 1, column 1) sits at 18,18.
        assertEquals("slot 18,18 empty", slots.get(4));
        // Index 8 is the last cell, row 2 column 2, at 36,36.
        assertEquals("slot 36,36 create:andesite_alloy x1", slots.get(8));
        // The output sits right of the grid at 86,18, level with the middle row, and keeps its
        // count of 2.
        assertTrue(slots.get(9).startsWith("slot 86,18 create:crushing_wheel x2 recipe"));

        // With no client level the grid is skipped and the other recipes still register.
        Minecraft.m_91087_().f_91073_ = null;
        // A fresh register over the same manager, now with no client level.
        List<EmiRecipe> shown = register(world).recipes;
        assertTrue(shown.stream().noneMatch(r -> r instanceof MechanicalCraftingEmiRecipe));
        assertTrue(shown.stream().anyMatch(r -> r instanceof SequencedAssemblyEmiRecipe));
    }

    @Test
    void sequencedAssemblyShowsNumberedStepsMachinesLoopsAndWeights() {
        EmiRecipe assembly = shown("zensavio:/sequenced_assembly/create/sequenced_assembly/precision_mechanism");
        RecordingWidgetHolder widgets = layout(assembly);
        // One Roman numeral per step, then a times sign with the loop count 5.
        assertEquals(List.of("I", "II", "III", "IV", "\u00D75"), texts(widgets));
        // Steps sit 22 apart on x, each with its machine at y 10 and, at y 28, what it adds: the
        // deployer's cogwheel and the spout's lava as amount 100; press and saw add nothing. The
        // base golden sheet follows at 0,54.
        assertEquals(List.of("slot 0,10 create:deployer x1 catalyst no back", "slot 0,28 create:cogwheel x1",
                "slot 22,10 create:spout x1 catalyst no back", "slot 22,28 [minecraft:lava x100] x100",
                "slot 44,10 create:mechanical_press x1 catalyst no back",
                "slot 66,10 create:mechanical_saw x1 catalyst no back", "slot 0,54 create:golden_sheet x1"),
                slots(widgets).subList(0, 7));
        // Pool weights 3 and 1 become chances 3/(3+1) = 0.75 and 1/(3+1) = 0.25.
        assertEquals(List.of(0.75f, 0.25f), assembly.getOutputs().stream().map(EmiStack::getChance).toList());
    }

    @Test
    void cookingShowsAsFanBlastingAndFanSmokingWithFanAndHeatSource() {
        // Kept in recipe order: smelting, blasting, then smoking.
        List<EmiRecipe> fan = register(world).recipes.stream().filter(r -> r instanceof FanCookingEmiRecipe).toList();
        // Smelting and blasting both land in fan blasting; only smoking goes to fan smoking.
        assertEquals(List.of(CreateCategory.FAN_BLASTING.category(), CreateCategory.FAN_BLASTING.category(),
                CreateCategory.FAN_SMOKING.category()), fan.stream().map(EmiRecipe::getCategory).toList());
        // Catalysts are the encased fan followed by a second item, which differs between the
        // blasting and the smoking recipe.
        assertEquals(List.of(item("create:encased_fan"), Items.f_42448_), keys(fan.get(1).getCatalysts()));
        assertEquals(List.of(item("create:encased_fan"), Items.f_42781_), keys(fan.get(2).getCatalysts()));
        // Index 3 is the output at 54,20; its id carries the fan_smoking category path before the
        // source id.
        assertEquals("slot 54,20 minecraft:cooked_beef x1 recipe zensavio:/fan_smoking/minecraft/cooked_beef_from_smoking",
                slots(layout(fan.get(2))).get(3));
    }

    @Test
    void modLoadsWithItsIdAndTheLangKeysItUses() throws IOException {
        assertTrue(resource("/META-INF/mods.toml").contains("modId=\"" + ZensaVioCompat.MOD_ID + "\""));
        assertTrue(resource("/pack.mcmeta").contains("\"pack_format\""));
        String lang = resource("/assets/zensavio/lang/en_us.json");
        // The tooltip keys the heated and superheated burner slots use, as
        // processingLayoutSizesDurationsHeatAndFluids checks.
        assertTrue(lang.contains("\"zensavio.heated\"") && lang.contains("\"zensavio.superheated\""));
    }

    @Test
    void categoryLeavesOutUnregisteredWorkstationsAndFoldsItemApplication() {
        // Removed only from Forge's registry; the next loadWorld registers it again.
        ForgeRegistries.ITEMS.remove(create("red_sand_paper"));
        // workstations() lists only items still registered, so red sand paper drops out.
        assertEquals(List.of(item("create:sand_paper")), CreateCategory.SANDPAPER_POLISHING.workstations());
        // item_application folds into DEPLOYING, and a type with no category, such as vanilla
        // smelting, gives null.
        assertEquals(CreateCategory.DEPLOYING, CreateCategory.byRecipeType(create("item_application")));
        assertNull(CreateCategory.byRecipeType(new ResourceLocation("minecraft:smelting")));
    }

    @Test
    void pluginSkipsUnregisteredTypesAndRecipesThatAreNoProcessingRecipes() {
        // A bare Recipe, not a ProcessingRecipe, under the registered crushing type.
        Recipe<Object> plain = new Recipe<>() {
            @Override
            public ResourceLocation m_6423_() {
                return create("crushing/plain");
            }

            @Override
            public RecipeType<?> m_6671_() {
                return Example.CRUSHING;
            }

            @Override
            public List<Ingredient> m_7527_() {
                return List.of(ingredient("minecraft:raw_iron"));
            }

            @Override
            public ItemStack m_8043_(RegistryAccess access) {
                return new ItemStack(item("create:crushed_raw_iron"));
            }
        };
        // The second recipe is a ProcessingRecipe whose type was never registered with Forge;
        // neither may be shown.
        assertEquals(List.of(), show(plain, processing(new RecipeType<>(), 1, 0, HeatCondition.NONE, List.of())));
    }

    @Test
    void fanRecipesNeedALevelAFanAndOneInputAndResultNotShownBySmelting() {
        SmeltingRecipe smelting = new SmeltingRecipe(new ResourceLocation("minecraft:iron"),
                ingredient("minecraft:raw_iron"), new ItemStack(item("minecraft:iron_ingot")));
        // No client level: smelting is skipped.
        Minecraft.m_91087_().f_91073_ = null;
        assertEquals(List.of(), show(smelting));
        // Level restored but the fan item removed: still skipped.
        Example.loadWorld();
        ForgeRegistries.ITEMS.remove(create("encased_fan"));
        assertEquals(List.of(), show(smelting));
        // Both restored; of the four recipes only plain smelting qualifies, since blasting has two
        // items in its one ingredient, one smoking recipe has an empty ingredient and the other an
        // empty result.
        Example.loadWorld();
        List<EmiRecipe> shown = show(smelting,
                new BlastingRecipe(new ResourceLocation("minecraft:covered"),
                        Ingredient.of(item("minecraft:raw_copper"), item("minecraft:raw_iron")), new ItemStack(item("minecraft:iron_ingot"))),
                new SmokingRecipe(new ResourceLocation("minecraft:no_input"), Ingredient.of(), new ItemStack(item("minecraft:cooked_beef"))),
                new SmokingRecipe(new ResourceLocation("minecraft:no_result"), ingredient("minecraft:beef"), new ItemStack(Items.f_41852_)));
        assertEquals(List.of(new ResourceLocation("zensavio:/fan_blasting/minecraft/iron")),
                shown.stream().map(EmiRecipe::getId).toList());
    }

    @Test
    void processingLayoutSizesDurationsHeatAndFluids() {
        // Five stone inputs, 100 ticks, superheated.
        EmiRecipe superheated = show(processing(Example.MIXING, 5, 100, HeatCondition.SUPERHEATED, List.of())).get(0);
        // Display size for this case: 118 wide, 70 high.
        assertEquals(List.of(118, 70), List.of(superheated.getDisplayWidth(), superheated.getDisplayHeight()));
        RecordingWidgetHolder widgets = layout(superheated);
        // 100 ticks at 20 per second prints 5.0s.
        assertEquals(List.of("5.0s"), texts(widgets));
        // The arrow runs 100 ticks times 50 ms = 5000 ms.
        assertEquals(5000, widgets.arrows.get(0).millis());
        // Superheated adds two heat catalysts, burner then cake, as slots 6 and 7, each with the
        // superheated tooltip key.
        assertEquals(List.of("slot 50,50 create:blaze_burner x1 catalyst no back tooltip [zensavio.superheated]",
                "slot 68,50 create:blaze_cake x1 catalyst no back tooltip [zensavio.superheated]"), slots(widgets).subList(6, 8));

        // No duration, heated, and a fluid with nothing that matches: the fluid is left out.
        FluidIngredient none = new FluidIngredient(List.of(new FluidStack(new ResourceLocation("minecraft:water"), 0)), 100);
        // One input, zero duration, heated, and a fluid whose only matching stack holds 0.
        EmiRecipe heated = show(processing(Example.MIXING, 1, 0, HeatCondition.HEATED, List.of(none))).get(0);
        // Only the stone counts; the fluid with nothing that matches is dropped.
        assertEquals(1, heated.getInputs().size());
        // Heated takes only the burner as catalyst, not the cake.
        assertEquals(List.of(item("create:blaze_burner")), keys(heated.getCatalysts()));
        widgets = layout(heated);
        // A zero duration prints no time text.
        assertEquals(List.of(), texts(widgets));
        // With duration 0 the arrow falls back to 2000 ms.
        assertEquals(2000, widgets.arrows.get(0).millis());
        // With one input the burner sits at 41,50 as slot index 2.
        assertEquals("slot 41,50 create:blaze_burner x1 catalyst no back tooltip [zensavio.heated]", slots(widgets).get(2));
    }

    @Test
    void assemblyStepOfAnotherTypeShowsItsFirstIngredientAndASingleOutputHasNoChance() {
        // One milling step looped once with a single output of weight 5.
        EmiRecipe assembly = show(new SequencedAssemblyRecipe(create("sequenced_assembly/one_step"), Example.SEQUENCED_ASSEMBLY,
                ingredient("create:golden_sheet"), List.of(Example.step(Example.MILLING, ingredient("create:cogwheel"), List.of())),
                1, List.of(output("create:precision_mechanism", 5)))).get(0);
        RecordingWidgetHolder widgets = layout(assembly);
        // Only the step numeral: a loop count of 1 adds no times text.
        assertEquals(List.of("I"), texts(widgets));
        // A step type with no machine of its own in the layout shows only its first ingredient, in
        // the step's lower slot at y 28.
        assertEquals("slot 0,28 create:cogwheel x1", slots(widgets).get(0));
        // No machine shown, so no catalysts.
        assertEquals(List.of(), assembly.getCatalysts());
        // A lone output gets chance 1 whatever its weight: 5/5.
        assertEquals(1f, assembly.getOutputs().get(0).getChance());
    }

    private static RecordingEmiRegistry register(RecipeManager manager) {
        RecordingEmiRegistry registry = new RecordingEmiRegistry(manager);
        new ZensaVioPlugin().register(registry);
        return registry;
    }

    /**
     * Only the given recipes are offered; client level and items are whatever the last load or the
     * test itself left.
     */
    private static List<EmiRecipe> show(Recipe<?>... recipes) {
        return register(new RecipeManager(List.of(recipes))).recipes;
    }

    /**
     * Throws NoSuchElementException when no shown recipe has this id.
     */
    private EmiRecipe shown(String id) {
        return register(world).recipes.stream().filter(r -> r.getId().equals(new ResourceLocation(id))).findFirst().orElseThrow();
    }

    /** A recipe with the given number of stone inputs making one gravel. */
    private static ProcessingRecipe<?> processing(RecipeType<?> type, int inputs, int duration, HeatCondition heat,
                                                  List<FluidIngredient> fluids) {
        return new ProcessingRecipe<>(create("test/recipe"), type, Collections.nCopies(inputs, ingredient("minecraft:stone")),
                fluids, List.of(output("minecraft:gravel", 1)), List.of(), duration, heat);
    }

    private static RecordingWidgetHolder layout(EmiRecipe recipe) {
        RecordingWidgetHolder widgets = new RecordingWidgetHolder();
        recipe.addWidgets(widgets);
        return widgets;
    }

    private static List<String> slots(RecordingWidgetHolder widgets) {
        return widgets.slots.stream().map(String::valueOf).toList();
    }

    private static List<String> texts(RecordingWidgetHolder widgets) {
        return widgets.texts.stream().map(RecordingWidgetHolder.Text::text).toList();
    }

    private static List<Object> keys(List<? extends EmiIngredient> ingredients) {
        // Only the first stack of each ingredient is compared; any further stacks are ignored.
        return ingredients.stream().map(i -> i.getEmiStacks().get(0).getKey()).toList();
    }

    private static String resource(String path) throws IOException {
        // A missing resource makes getResourceAsStream return null, so readAllBytes then throws
        // NullPointerException.
        try (InputStream in = ZensaVioPluginTest.class.getResourceAsStream(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
