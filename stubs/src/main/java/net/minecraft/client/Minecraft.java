package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;

/** Stand-in for Minecraft's client: the host sets the level when a world loads. */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** The client level, null until a world is loaded. */
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
