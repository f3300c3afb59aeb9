/*
 * At the end of pause-menu setup, and only on Craftalika, removes the 20-pixel-wide sprite-icon
 * and friends buttons. When exactly four were removed, it closes the gap by moving every lower
 * widget up 24 pixels.
 */
package survival.mixin;

import java.util.ArrayList;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.FriendsButton;
import net.minecraft.client.gui.components.SpriteIconButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import survival.CraftalikaHints;

@Mixin(value = PauseScreen.class, remap = false)
public abstract class CraftalikaPauseMixin extends Screen {
    protected CraftalikaPauseMixin(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"), require = 1)
    private void craftalika$cleanPause(CallbackInfo ci) {
        if (!CraftalikaHints.onCraftalika()) return;

        int removedY = -1;
        int removed = 0;
        // Iterates a copy because removeWidget changes children() during the loop, and walking the
        // live list could throw ConcurrentModificationException.
        for (GuiEventListener child : new ArrayList<>(this.children())) {
            if (!(child instanceof AbstractWidget widget) || widget.getWidth() != 20) {
                continue;
            }
            if (widget instanceof SpriteIconButton || widget instanceof FriendsButton) {
                // Only the Y of the last removed button is kept, and the shift below treats that
                // single value as the row that disappeared.
                removedY = widget.getY();
                removed++;
                this.removeWidget(widget);
            }
        }
        if (removed == 4) {
            for (GuiEventListener child : this.children()) {
                if (child instanceof AbstractWidget widget && widget.getY() > removedY) {
                    // Each widget below that row moves up 24, so one at y=124 ends at y=100. If
                    // any other number of buttons was removed, the buttons are still gone but
                    // nothing moves.
                    widget.setY(widget.getY() - 24);
                }
            }
        }
    }
}
