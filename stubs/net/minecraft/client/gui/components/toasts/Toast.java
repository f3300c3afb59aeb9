// Stand-in for the game's toast.
package net.minecraft.client.gui.components.toasts;

public interface Toast {
    Object getToken();
}
