// Stand-in for the game's pause screen: rows 24 px apart, four icon buttons in the third from last.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.FriendsButton;
import net.minecraft.client.gui.components.SpriteIconButton;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    public PauseScreen() { super(Component.literal("Game Menu")); }

    @Override protected void init() {
        int x = width / 2 - 102, y = height / 4 + 8;
        for (int row = 0; row < 3; row++, y += 24) addRenderableWidget(new Button(x, y, 204));
        for (int icon = 0; icon < 3; icon++) addRenderableWidget(new SpriteIconButton(x + icon * 24, y, 20));
        addRenderableWidget(new FriendsButton(x + 72, y, 20));
        for (int row = 0; row < 2; row++) addRenderableWidget(new Button(x, y += 24, 204));
    }
}
