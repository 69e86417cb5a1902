package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

/** Stand-in for Forge's ForgeRegistries: the item and recipe type registries. */
public final class ForgeRegistries {

    /** Unknown ids resolve to air. */
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Items.f_41852_);
    public static final ForgeRegistry<RecipeType<?>> RECIPE_TYPES = new ForgeRegistry<>(null);

    static {
        // Vanilla's own items are there before any mod looks one up.
        ITEMS.register(new ResourceLocation("minecraft", "air"), Items.f_41852_);
        ITEMS.register(new ResourceLocation("minecraft", "lava_bucket"), Items.f_42448_);
        ITEMS.register(new ResourceLocation("minecraft", "campfire"), Items.f_42781_);
    }

    private ForgeRegistries() {
    }
}
