/*
 * Decides whether a system toast is hidden: only the unsecure-server warning is hidden, and only
 * for a recognised server address.
 */
package survival;

import net.minecraft.client.gui.components.toasts.SystemToast;

public final class CraftalikaToastFilter {
    private CraftalikaToastFilter() {}

    public static boolean shouldHide(Object id, String serverAddress) {
        return id == SystemToast.SystemToastId.UNSECURE_SERVER_WARNING && CraftalikaMap.isCraftalika(serverAddress);
    }
}
