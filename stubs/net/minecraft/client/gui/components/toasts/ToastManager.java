// Stand-in for the game's toasts: queued with the ticks each has shown, drawn in their slots.
package net.minecraft.client.gui.components.toasts;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class ToastManager {
    private final Map<Toast, Integer> shown = new LinkedHashMap<>();

    public void addToast(Toast toast) { shown.put(toast, 0); }
    public Collection<Toast> queued() { return shown.keySet(); }
    public void tick() { shown.replaceAll((toast, ticks) -> ticks + 1); }

    public void render(GuiGraphicsExtractor graphics, Font font) {
        int slot = 0;
        // The visible portion grows from 0 to 1 over five ticks.
        for (Map.Entry<Toast, Integer> toast : shown.entrySet()) draw(graphics, font, toast.getKey(), slot++, Math.min(1, toast.getValue() / 5f));
    }

    private void draw(GuiGraphicsExtractor graphics, Font font, Toast toast, int slot, float visiblePortion) {
        graphics.pose().pushMatrix();
        graphics.pose().translate(toast.xPos(graphics.guiWidth(), visiblePortion), toast.yPos(slot));
        toast.render(graphics, font);
        graphics.pose().popMatrix();
    }
}
