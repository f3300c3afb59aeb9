// Stand-in for the game's options: the vanilla chat key and every registered mapping.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public final class Options {
    public final KeyMapping keyChat = new KeyMapping("key.chat", GLFW.GLFW_KEY_T, KeyMapping.Category.MISC);
    public KeyMapping[] keyMappings = {keyChat};
}
