// Stand-in for the game's gui: the open screen and the HUD's overlay message.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public final class Gui {
    public final Hud hud = new Hud();
    private Screen screen;

    public Screen screen() { return screen; }

    public void setScreen(Screen screen, int width, int height) {
        this.screen = screen;
        if (screen != null) screen.init(width, height);
    }
}
