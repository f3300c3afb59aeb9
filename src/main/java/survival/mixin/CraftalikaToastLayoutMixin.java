/*
 * While CraftalikaHints.onCraftalika() holds, each toast that ToastManager draws is placed by
 * CraftalikaToastLayout instead of by the toast's own xPos and yPos. The check runs again on each
 * call, so no position is kept between frames.
 */
package survival.mixin;

import net.minecraft.client.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import survival.CraftalikaHints;
import survival.CraftalikaToastLayout;

/**
 * require = 1 makes applying fail if draw contains no such call, and remap = false keeps the
 * method names exactly as written.
 */
@Mixin(value = ToastManager.class, remap = false)
public abstract class CraftalikaToastLayoutMixin {
    /**
     * On Craftalika a toast is centred; elsewhere the default stands.
     */
    @Redirect(method = "draw", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/components/toasts/Toast;xPos(IF)F"),
            require = 1, remap = false)
    private float craftalikaToastX(Toast toast, int screenWidth, float visiblePortion) {
        return CraftalikaHints.onCraftalika() ? CraftalikaToastLayout.x(screenWidth, toast.width()) : toast.xPos(screenWidth, visiblePortion);
    }

    /**
     * On Craftalika a toast slides down from above; draw's arguments give its visible portion.
     */
    @Redirect(method = "draw", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/components/toasts/Toast;yPos(I)F"),
            require = 1, remap = false)
    private float craftalikaToastY(Toast toast, int slot, GuiGraphicsExtractor graphics, Font font, Toast drawn, int drawnSlot, float visiblePortion) {
        // yPos is called in both branches because the Craftalika layout starts from the default
        // slot position.
        float y = toast.yPos(slot);
        return CraftalikaHints.onCraftalika() ? CraftalikaToastLayout.y(y, toast.height(), visiblePortion) : y;
    }
}
