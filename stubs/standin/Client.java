// The stand-in client's game: creates the mod's entrypoints, does JourneyMap's part, and runs the game
// from commands typed one a line on standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HexFormat;

import com.google.gson.JsonObject;
import journeymap.api.v2.client.IClientAPI;
import journeymap.api.v2.client.IClientPlugin;
import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.api.v2.client.event.MappingEvent;
import journeymap.api.v2.common.event.ClientEventRegistry;
import journeymap.client.log.ChatLog;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public final class Client {
    public static void run(Path gameDir, JsonObject entrypoints) throws Exception {
        Minecraft client = new Minecraft();
        FabricLoader loader = new FabricLoader(gameDir, entrypoints);
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        // JourneyMap's part: its map key, and its plugins with an API that prints what they show.
        KeyMappingHelper.registerKeyMapping(new KeyMapping("key.journeymap.map_toggle_alt", GLFW.GLFW_KEY_J, KeyMapping.Category.MISC));
        ClientPlayConnectionEvents.DISCONNECT.register((listener, mc) -> mapping(MappingEvent.Stage.MAPPING_STOPPED));
        // Unlike JourneyMap's API, which draws shown overlays on its maps and takes them off again
        // in removeAll, this API only prints each call and keeps nothing, so a later removeAll has
        // nothing to remove.
        IClientAPI api = new IClientAPI() {
            @Override public void removeAll(String modId) { System.out.println("map: removeAll " + modId); }
            @Override public void show(PolygonOverlay overlay) { System.out.println("map: show " + overlay); }
        };
        for (IClientPlugin plugin : loader.getEntrypoints("journeymap", IClientPlugin.class)) plugin.initialize(api);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String[] word = line.trim().split("\\s+");
            try {
                switch (word[0]) {
                    case "join" -> {
                        client.disconnect();
                        client.connect(new ServerData(word[1]));
                        mapping(MappingEvent.Stage.MAPPING_STARTED);
                        ChatLog.announceMod();
                    }
                    case "leave" -> client.disconnect();
                    case "press" -> { for (KeyMapping key : client.options.keyMappings) if (key.saveString().equals(word[1])) key.click(); }
                    case "bind" -> { for (KeyMapping key : client.options.keyMappings) if (key.getName().equals(word[1])) key.setKey(word[2]); }
                    case "layout" -> KeyMapping.russian = word[1].equals("ru");
                    case "tick" -> { for (int n = word.length > 1 ? Integer.parseInt(word[1]) : 1; n > 0; n--) client.tick(); }
                    case "render" -> client.render(word.length > 2 ? Integer.parseInt(word[1]) : 480, word.length > 2 ? Integer.parseInt(word[2]) : 270);
                    case "payload" -> client.getConnection().handlePayload(Identifier.fromNamespaceAndPath(word[1].split(":")[0],
                            word[1].split(":")[1]), HexFormat.of().parseHex(word.length > 2 ? word[2] : ""));
                    case "pause" -> {
                        client.gui.setScreen(new PauseScreen(), 480, 270);
                        for (GuiEventListener child : client.gui.screen().children()) if (child instanceof AbstractWidget widget)
                            System.out.printf("widget %s %d %d %d%n", widget.getClass().getSimpleName(), widget.getX(), widget.getY(), widget.getWidth());
                    }
                    case "close" -> client.gui.setScreen(null, 0, 0);
                    case "toast" -> {
                        client.toastManager.addToast(new SystemToast(SystemToast.SystemToastId.valueOf(word[1]), Component.literal(word[1])));
                        System.out.println("toasts: " + client.toastManager.queued());
                    }
                    default -> System.out.println("error: unknown command " + word[0]);
                }
            } catch (RuntimeException error) { System.out.println("error: " + error); }
        }
    }

    private static void mapping(MappingEvent.Stage stage) { ClientEventRegistry.MAPPING_EVENT.fire(new MappingEvent(stage)); }
}
