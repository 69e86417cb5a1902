package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.List;

/** Stand-in for Minecraft's RecipeManager: holds the loaded recipes. */
public class RecipeManager {

    private final List<Recipe<?>> recipes;

    public RecipeManager(List<Recipe<?>> recipes) {
        this.recipes = List.copyOf(recipes);
    }

    public Collection<Recipe<?>> m_44051_() {
        return recipes;
    }
}
