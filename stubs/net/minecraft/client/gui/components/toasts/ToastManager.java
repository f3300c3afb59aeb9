// Stand-in for the game's toast queue.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

public class ToastManager {
    private final List<Toast> queued = new ArrayList<>();

    public void addToast(Toast toast) { queued.add(toast); }

    public List<Toast> queued() { return queued; }
}
