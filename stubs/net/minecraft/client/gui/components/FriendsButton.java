// Stand-in for the game's friends button.
package net.minecraft.client.gui.components;

public class FriendsButton extends AbstractWidget {
    public FriendsButton(int x, int y, int width) { super(x, y, width); }
}
