package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;

/** Stand-in for Minecraft's ClientLevel: the loaded world, which gives its registry access. */
public class ClientLevel {

    private final RegistryAccess registryAccess = new RegistryAccess();

    public RegistryAccess m_9598_() {
        return registryAccess;
    }
}
