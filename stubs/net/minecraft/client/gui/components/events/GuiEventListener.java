// Stand-in for the game's type of a screen's children.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
