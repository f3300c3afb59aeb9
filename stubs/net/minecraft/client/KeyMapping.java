// Stand-in for the game's key mapping: the key it is bound to, and the clicks not yet consumed.
package net.minecraft.client;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class KeyMapping {
    // Keys a to z on the ru layout: GLFW names letter keys after the system's layout.
    private static final String RU = "фисвуапршолдьтщзйкыегмцчня";
    public static boolean russian;
    private final String name;
    private String key;
    private int clicks;

    public enum Category { MISC }

    public KeyMapping(String name, int glfwKey, Category category) {
        this.name = name;
        key = "key.keyboard." + (glfwKey == GLFW.GLFW_KEY_ENTER ? "enter" : glfwKey == GLFW.GLFW_KEY_GRAVE_ACCENT ? "grave.accent"
                : glfwKey >= GLFW.GLFW_KEY_F1 ? "f" + (glfwKey - GLFW.GLFW_KEY_F1 + 1) : String.valueOf((char) glfwKey).toLowerCase(Locale.ROOT));
    }

    public String getName() { return name; }
    public String saveString() { return key; }
    public void setKey(String key) { this.key = key; }
    public void click() { clicks++; }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public Component getTranslatedKeyMessage() {
        String value = key.substring(key.indexOf('.', 4) + 1);
        if (russian && value.matches("[a-z]")) value = String.valueOf(RU.charAt(value.charAt(0) - 'a'));
        return Component.literal(value.substring(0, 1).toUpperCase(Locale.ROOT) + value.substring(1));
    }
}
