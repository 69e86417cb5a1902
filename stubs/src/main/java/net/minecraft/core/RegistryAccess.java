package net.minecraft.core;

/** Stand-in for Minecraft's RegistryAccess: a loaded world's registries; recipes only pass it on. */
public class RegistryAccess {
}
