// Stand-in for the game client: the state the mod reads, on one thread and with no network.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import org.joml.Matrix3x2fStack;

public final class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final ToastManager toastManager = new ToastManager();
    public Object player, level;
    private ServerData server;
    private ClientPacketListener connection;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    // All runs on the one client thread here, so a task runs at once.
    public void execute(Runnable task) { task.run(); }

    public ServerData getCurrentServer() { return server; }

    public ClientPacketListener getConnection() { return connection; }

    public void connect(ServerData server) {
        this.server = server;
        // Player and level exist as soon as connect runs here, while the game sets them only after
        // the server's login arrives.
        player = level = new Object();
        connection = new ClientPacketListener(this);
    }

    public void disconnect() {
        if (connection == null) return;
        ClientPlayConnectionEvents.DISCONNECT.forEach(handler -> handler.accept(connection, this));
        server = null;
        player = level = connection = null;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.forEach(handler -> handler.accept(this));
        toastManager.tick();
    }

    public void render(int width, int height) {
        // Only the HUD elements and the toasts are drawn here; the game also draws the world and
        // the open screen.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(width, height, new Matrix3x2fStack(16));
        HudElementRegistry.render(graphics, new DeltaTracker());
        toastManager.render(graphics, font);
    }
}
