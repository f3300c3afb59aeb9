// Stand-in for the game's icon button.
package net.minecraft.client.gui.components;

public class SpriteIconButton extends Button {
    public SpriteIconButton(int x, int y, int width) { super(x, y, width); }
}
