// Stand-in for the game's system toast: its id, and its title drawn.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.client.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class SystemToast implements Toast {
    private final SystemToastId id;
    private final Component title;

    public enum SystemToastId { UNSECURE_SERVER_WARNING, WORLD_BACKUP }

    public SystemToast(SystemToastId id, Component title) { this.id = id; this.title = title; }

    @Override public Object getToken() { return id; }
    /**
     * Only the title is drawn here, whereas the game's system toast also draws a background and
     * its message.
     */
    @Override public void render(GuiGraphicsExtractor graphics, Font font) { graphics.text(font, title.getString(), 8, 12, 0xFFFFFFFF, false); }
    @Override public String toString() { return id.name(); }
}
