/*
 * Shows a small hotkey and command cheat-sheet panel on the HUD while the client is in a world on
 * a recognised server, and also sets up the wardrobe and two hotkeys. Initialisation loads the
 * saved visibility, registers a toggle key and an admin key, then adds a tick handler that
 * consumes their presses and, every 20 ticks, rereads the labels of keys owned by other mods. The
 * tick handler writes those labels and the visibility flag as fields, and draw reads them on each
 * HUD frame.
 */
package survival;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.Properties;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public final class CraftalikaHints implements ClientModInitializer {
    /**
     * Panel size in unscaled GUI units, shared by layout and by the background fills in draw.
     */
    static final int WIDTH = 184, HEIGHT = 151;
    private KeyMapping toggle, admin;
    private Path settings;
    private boolean visible = true;
    private int ticks;
    /**
     * Placeholder labels shown until the first refresh at tick 20; index i labels ACTIONS[i] for
     * the first three rows.
     */
    private String[] keys = {"M", "V", "C"};
    private String toggleName = "H", chatName = "T";
    /**
     * The first three actions pair with keys, and the remaining ones pair with COMMANDS[i - 3], so
     * COMMANDS must hold exactly ACTIONS.length - 3 entries (5 = 8 - 3).
     */
    private static final String[] ACTIONS = {
        "Карта мира", "Голосовой чат", "Зум · удерживать",
        "Гайд новичка", "Скины · сайт", "Создать участок",
        "Доступ другу", "Мой участок"
    };
    private static final String[] COMMANDS = {"/guide", "/skins", "/claim 4", "/trust ник", "/claimslist"};

    @Override public void onInitializeClient() {
        CraftalikaWardrobe.initialize();
        settings = FabricLoader.getInstance().getConfigDir().resolve("craftalika-hints.properties");
        // A missing or unreadable settings file yields true, so the panel starts visible.
        visible = readVisible(settings);
        toggle = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.craftalika.hints", GLFW.GLFW_KEY_H, KeyMapping.Category.MISC));
        admin = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.craftalika.admin", GLFW.GLFW_KEY_GRAVE_ACCENT, KeyMapping.Category.MISC));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loops drain every queued press; presses made off the server or with a
            // screen open are consumed and dropped rather than kept for later.
            while (admin.consumeClick()) if (active(client) && client.gui.screen() == null
                    && client.getConnection() != null) client.getConnection().sendCommand("craftadmin");
            while (toggle.consumeClick()) if (active(client) && client.gui.screen() == null) {
                visible = !visible;
                // If saving fails, the new state still applies for this session but is lost on
                // restart.
                try { saveVisible(settings, visible); }
                catch (IOException ex) { System.err.println("[CraftalikaHints] Could not save visibility: " + ex.getClass().getSimpleName()); }
                client.gui.hud.setOverlayMessage(Component.literal(visible
                        ? "Подсказки включены" : "Подсказки скрыты · " + keyLabel(toggle) + " — вернуть"), false);
            }
            // Refresh the displayed key labels once per second
            if (++ticks % 20 == 0 && active(client)) {
                // Mappings are looked up by name, so a mod that is not loaded shows "—" instead of
                // a key.
                keys = new String[]{
                    key(client, "key.journeymap.map_toggle_alt"),
                    key(client, "key.voice_chat"),
                    key(client, "key.wi_zoom.zoom")};
                toggleName = keyLabel(toggle);
                chatName = keyLabel(client.options.keyChat);
            }
        });
        // Registered before the vanilla chat layer, so chat draws over the panel.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath(CraftalikaMap.ID, "hints"), this::draw);
    }

    /**
     * A null current server, as in singleplayer, makes this false, as does having no player or
     * level yet.
     */
    private static boolean active(Minecraft client) {
        ServerData server = client.getCurrentServer();
        return client.player != null && client.level != null && server != null && CraftalikaMap.isCraftalika(server.ip);
    }

    public static boolean onCraftalika() { return active(Minecraft.getInstance()); }

    private static String key(Minecraft client, String id) {
        for (KeyMapping key : client.options.keyMappings)
            if (key.getName().equals(id)) return keyLabel(key);
        return "—";
    }

    /**
     * saveString gives the physical binding such as "key.keyboard.h", and the translated message
     * is the fallback label.
     */
    private static String keyLabel(KeyMapping key) {
        return physicalLabel(key.saveString(), key.getTranslatedKeyMessage().getString());
    }

    /**
     * Only single letters or digits and F-keys are shortened: "key.keyboard.h" gives "H",
     * "key.keyboard.f12" gives "F12", while "key.keyboard.left.shift" or any mouse binding returns
     * the translated text.
     */
    public static String physicalLabel(String saved, String translated) {
        String prefix = "key.keyboard.";
        if (saved.startsWith(prefix)) {
            String value = saved.substring(prefix.length());
            if (value.matches("[a-z0-9]")) return value.toUpperCase(Locale.ROOT);
            if (value.matches("f[0-9]{1,2}")) return value.toUpperCase(Locale.ROOT);
        }
        return translated;
    }

    /**
     * Only the exact string "false" hides the panel; a missing key, another spelling or an I/O
     * error all mean visible.
     */
    static boolean readVisible(Path file) {
        Properties values = new Properties();
        try (InputStream input = Files.newInputStream(file)) {
            values.load(input);
            return !"false".equals(values.getProperty("visible"));
        } catch (IOException ignored) {
            return true;
        }
    }

    /**
     * Writes to a ".tmp" sibling first and then moves it over the target, so readers never see a
     * half-written file; if an atomic move is unsupported it falls back to a plain replacing move.
     */
    static void saveVisible(Path file, boolean value) throws IOException {
        Files.createDirectories(file.getParent());
        Path temp = file.resolveSibling(file.getFileName() + ".tmp");
        Files.writeString(temp, "visible=" + value + "\n");
        try {
            Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (AtomicMoveNotSupportedException ignored) {
            Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Returns {x, y, scale}, with the scale capped at 0.75 and kept within 20% of the width and
     * 26% of the height; for 854x480, min(0.928, 0.826) is capped to 0.75, giving x = 854 - 138 -
     * 6 = 710 and y = 480 - 113.25 - 29 = 337.75.
     */
    static float[] layout(int screenWidth, int screenHeight) {
        float scale = Math.min(0.75f, Math.min(
                screenWidth * 0.20f / WIDTH, screenHeight * 0.26f / HEIGHT));
        return new float[]{screenWidth - WIDTH * scale - 6f, screenHeight - HEIGHT * scale - 29f, scale};
    }

    private void draw(GuiGraphicsExtractor g, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        // Uses the same gates as the key handling, so the panel hides while any screen is open.
        if (!visible || !active(client) || client.gui.screen() != null) return;
        float[] layout = layout(g.guiWidth(), g.guiHeight());
        // The push/pop pair keeps the translate and scale from leaking into later HUD layers;
        // every coordinate below is in unscaled panel units.
        g.pose().pushMatrix();
        g.pose().translate(layout[0], layout[1]);
        g.pose().scale(layout[2], layout[2]);
        g.fill(0, 0, WIDTH, HEIGHT, 0xAA0B2019);
        g.fill(0, 0, 2, HEIGHT, 0xCC9AD9A0);
        g.text(client.font, "CRAFTALIKA · ПОДСКАЗКИ", 8, 7, 0xFFE1CD8B, false);
        g.fill(8, 21, 176, 22, 0x55679B7B);
        for (int i = 0; i < ACTIONS.length; i++) {
            // Rows are 12 units apart with an extra 4-unit gap before the command rows: i = 2
            // gives 52 and i = 3 gives 28 + 36 + 4 = 68.
            int y = 28 + i * 12 + (i >= 3 ? 4 : 0);
            String left = i < 3 ? keys[i] : COMMANDS[i - 3];
            // The left column is cut to 70 units so it stays clear of the action column at x = 80,
            // which is cut to 96 so it ends at 176.
            g.text(client.font, client.font.plainSubstrByWidth(left, 70), 8, y, 0xFFB8EDC2, false);
            g.text(client.font, client.font.plainSubstrByWidth(ACTIONS[i], 96), 80, y, 0xFFDFE8DB, false);
        }
        g.fill(8, 130, 176, 131, 0x55679B7B);
        // Cut to 168 units, which is the 184-unit panel minus an 8-unit margin on each side.
        g.text(client.font, client.font.plainSubstrByWidth(toggleName + " — скрыть · " + chatName + " — команды", 168), 8, 137, 0xFFE1CD8B, false);
        g.pose().popMatrix();
    }

}
