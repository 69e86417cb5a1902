package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Recipe: id, type, ingredients and result. */
public interface Recipe<C> {

    ResourceLocation m_6423_();

    RecipeType<?> m_6671_();

    List<Ingredient> m_7527_();

    ItemStack m_8043_(RegistryAccess access);
}
