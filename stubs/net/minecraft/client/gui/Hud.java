// Stand-in for the game's HUD: the overlay message prints.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public final class Hud {
    public void setOverlayMessage(Component message, boolean animate) {
        System.out.println("overlay: " + message.getString());
    }
}
