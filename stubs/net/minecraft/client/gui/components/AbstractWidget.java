// Stand-in for the game's widget: its place and width.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractWidget implements GuiEventListener {
    /**
     * x is fixed here, while the game's widgets also have setX.
     */
    private final int x, width;
    private int y;

    protected AbstractWidget(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public void setY(int y) { this.y = y; }

    public int getWidth() { return width; }
}
