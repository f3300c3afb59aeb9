// Stand-in for the game's font: monospaced, 6 px a character.
package net.minecraft.client;

public final class Font {
    public int width(String text) { return text.length() * 6; }

    public String plainSubstrByWidth(String text, int width) { return text.substring(0, Math.min(text.length(), width / 6)); }
}
