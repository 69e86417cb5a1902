/*
 * Maps each Create recipe type to an EMI category, an icon item and a list of workstation items.
 * recipeTypeId builds the create-namespace id that byRecipeType matches against. The item helper
 * resolves short names under the create namespace and takes names containing a colon whole.
 * category() builds the EMI category on its first call and caches it on the constant, so every
 * later caller gets the same object.
 */
package dev.zensavio;

import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** Create recipe families shown as EMI categories. Workstation items that resolve to air are skipped. */
public enum CreateCategory {

    CRUSHING("crushing", "crushing_wheel", "crushing_wheel"),
    MILLING("milling", "millstone", "millstone"),
    CUTTING("cutting", "mechanical_saw", "mechanical_saw"),
    PRESSING("pressing", "mechanical_press", "mechanical_press"),
    MIXING("mixing", "mechanical_mixer", "mechanical_mixer", "basin"),
    COMPACTING("compacting", "mechanical_press", "mechanical_press", "basin"),
    SPLASHING("splashing", "encased_fan", "encased_fan"),
    HAUNTING("haunting", "encased_fan", "encased_fan"),
    DEPLOYING("deploying", "deployer", "deployer"),
    FILLING("filling", "spout", "spout"),
    EMPTYING("emptying", "item_drain", "item_drain"),
    SANDPAPER_POLISHING("sandpaper_polishing", "sand_paper", "sand_paper", "red_sand_paper"),
    MECHANICAL_CRAFTING("mechanical_crafting", "mechanical_crafter", "mechanical_crafter"),
    /**
     * No names follow the icon here, so workstations() returns an empty list for this constant.
     */
    SEQUENCED_ASSEMBLY("sequenced_assembly", "precision_mechanism"),
    /**
     * Names with a colon, as here, resolve outside the create namespace, while the workstation
     * stays create:encased_fan.
     */
    FAN_BLASTING("fan_blasting", "minecraft:lava_bucket", "encased_fan"),
    FAN_SMOKING("fan_smoking", "minecraft:campfire", "encased_fan");

    private final String recipePath;
    private final String iconItem;
    private final String[] workstationItems;
    /**
     * Set on the first category() call and returned unchanged after that.
     */
    private EmiRecipeCategory category;

    CreateCategory(String recipePath, String iconItem, String... workstationItems) {
        this.recipePath = recipePath;
        this.iconItem = iconItem;
        this.workstationItems = workstationItems;
    }

    public ResourceLocation recipeTypeId() {
        return new ResourceLocation("create", recipePath);
    }

    public Item icon() {
        return item(iconItem);
    }

    public List<Item> workstations() {
        List<Item> items = new ArrayList<>();
        for (String s : workstationItems) {
            Item it = item(s);
            // The list can hold fewer entries than workstationItems, or none. The fan lookup in
            // the plugin relies on an empty list rather than one holding the skipped value.
            if (it != Items.f_41852_) {
                items.add(it);
            }
        }
        return items;
    }

    public EmiRecipeCategory category() {
        if (category == null) {
            ResourceLocation id = new ResourceLocation(ZensaVioCompat.MOD_ID, recipePath);
            EmiStack icon = EmiStack.of(icon());
            category = new EmiRecipeCategory(id, icon, icon);
        }
        return category;
    }

    public static CreateCategory byRecipeType(ResourceLocation typeId) {
        // item_application has no constant of its own and is shown under DEPLOYING. The check runs
        // before the loop because no constant's id matches that path.
        if (typeId.m_135827_().equals("create")
                && typeId.m_135815_().equals("item_application")) {
            return DEPLOYING;
        }
        for (CreateCategory c : values()) {
            if (c.recipeTypeId().equals(typeId)) {
                return c;
            }
        }
        // Unmatched types give null, so callers must check the result before use.
        return null;
    }

    private static Item item(String id) {
        // For example, "basin" becomes create:basin, while "minecraft:campfire" is parsed as
        // written.
        ResourceLocation rl = id.contains(":") ? new ResourceLocation(id)
                : new ResourceLocation("create", id);
        return ForgeRegistries.ITEMS.getValue(rl);
    }
}
