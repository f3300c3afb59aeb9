/*
 * Drops certain system toasts before ToastManager takes them in. CraftalikaToastFilter makes the
 * call from the toast's token and the connected server's address.
 */
package survival.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.multiplayer.ServerData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import survival.CraftalikaToastFilter;

@Mixin(value = ToastManager.class, remap = false)
public abstract class CraftalikaToastFilterMixin {
    @Inject(method = "addToast", at = @At("HEAD"), cancellable = true, require = 1, remap = false)
    private void craftalikaSkipKnownChatWarning(Toast toast, CallbackInfo ci) {
        // getCurrentServer is null when there is no server entry, and null is then passed as the
        // address.
        ServerData server = Minecraft.getInstance().getCurrentServer();
        if (toast instanceof SystemToast
                && CraftalikaToastFilter.shouldHide(toast.getToken(), server == null ? null : server.ip)) {
            // Cancelling at HEAD stops addToast before it does anything, while every non-system
            // toast always goes through.
            ci.cancel();
        }
    }
}
