// Stand-in for the game's system toast: one per id.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public class SystemToast implements Toast {
    private final SystemToastId id;
    private final Component title;

    public enum SystemToastId { UNSECURE_SERVER_WARNING, PACK_LOAD_FAILURE, WORLD_BACKUP }

    public SystemToast(SystemToastId id, Component title) { this.id = id; this.title = title; }

    @Override public Object getToken() { return id; }
    @Override public String toString() { return id.name(); }
}
