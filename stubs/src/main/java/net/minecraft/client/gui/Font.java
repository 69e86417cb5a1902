package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Font: no renderer, every character is a plain 6 pixels wide. */
public class Font {

    private static final int CHAR_WIDTH = 6;

    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }
}
