// Stand-in for the game's toast: by default it slides in from the right edge, each slot 32 px below the one before.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.client.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface Toast {
    Object getToken();
    void render(GuiGraphicsExtractor graphics, Font font);
    default int width() { return 160; }
    default int height() { return 32; }
    default float xPos(int screenWidth, float visiblePortion) { return screenWidth - width() * visiblePortion; }
    default float yPos(int slot) { return slot * 32; }
}
