// Stand-in for the game's text button.
package net.minecraft.client.gui.components;

public class Button extends AbstractWidget {
    public Button(int x, int y, int width) { super(x, y, width); }
}
