package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for a Forge registry: ids to values, with a fallback for unknown ids. */
public class ForgeRegistry<V> {

    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final V fallback;

    ForgeRegistry(V fallback) {
        this.fallback = fallback;
    }

    public void register(ResourceLocation id, V value) {
        entries.put(id, value);
    }

    /** The host's side only: lets a test load a world without the entry. */
    public void remove(ResourceLocation id) {
        entries.remove(id);
    }

    public V getValue(ResourceLocation id) {
        return entries.getOrDefault(id, fallback);
    }

    /** Null for a value that was never registered. */
    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }
}
