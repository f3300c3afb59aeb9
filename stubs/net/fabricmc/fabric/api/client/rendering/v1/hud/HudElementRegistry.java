// Stand-in for Fabric API's HUD registry: the elements in drawing order, the game's chat among them.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> IDS = new ArrayList<>(List.of(VanillaHudElements.CHAT));
    /**
     * The chat element draws nothing here, unlike the game's chat.
     */
    private static final List<BiConsumer<GuiGraphicsExtractor, DeltaTracker>> ELEMENTS = new ArrayList<>(List.of((g, delta) -> {}));

    public static void attachElementBefore(Identifier before, Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> element) {
        int at = IDS.indexOf(before);
        IDS.add(at, id);
        ELEMENTS.add(at, element);
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) { ELEMENTS.forEach(element -> element.accept(graphics, delta)); }
}
