/*
 * Drives a skin-confirm prompt from server messages. A one-byte clientbound payload says whether
 * the skin preview is open, and an active one opens an 80-tick window in the shared counter
 * remaining. The tick handler counts it down and clears it on disconnect or when the player leaves
 * the server. While the window is open, pressing the select key (Enter by default) sends "skins
 * confirm" once, and a HUD element draws the key prompt and control help.
 */
package survival;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public final class CraftalikaWardrobe {
    /**
     * The client decodes only payloads sent under this channel identifier.
     */
    static final CustomPacketPayload.Type<Preview> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("craftalika", "wardrobe"));
    private static KeyMapping select;
    /**
     * Ticks left in the confirm window; 80 ticks is four seconds at the standard 20 ticks per
     * second.
     */
    private static int remaining;

    public record Preview(boolean active) implements CustomPacketPayload {
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    /**
     * Shared by the tick handler and the HUD so that the prompt is shown only while a press can
     * send a confirm; zero or fewer remaining ticks closes the window.
     */
    static boolean canConfirm(boolean onCraftalika, boolean screenOpen, int remainingTicks) {
        return onCraftalika && !screenOpen && remainingTicks > 0;
    }

    public static void initialize() {
        // Payload is a single byte: 1 while the skin preview is open, 0 otherwise
        PayloadTypeRegistry.clientboundPlay().register(TYPE, new StreamCodec<RegistryFriendlyByteBuf, Preview>() {
            @Override public Preview decode(RegistryFriendlyByteBuf buffer) {
                // The payload must be exactly one byte, and any extra or missing bytes make
                // decoding throw.
                if (buffer.readableBytes() != 1) throw new IllegalArgumentException("Invalid wardrobe state");
                short flag = buffer.readUnsignedByte();
                // An unsigned byte reads as 0..255, so values 2..255 are rejected rather than
                // treated as true.
                if (flag > 1) throw new IllegalArgumentException("Invalid wardrobe flag");
                return new Preview(flag == 1);
            }
            @Override public void encode(RegistryFriendlyByteBuf buffer, Preview value) { buffer.writeByte(value.active ? 1 : 0); }
        });
        select = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.craftalika.select_skin", GLFW.GLFW_KEY_ENTER, KeyMapping.Category.MISC));
        ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            // An inactive payload, or any payload received off the recognised server, closes the
            // window at once, and a new active payload restarts it at 80.
            remaining = CraftalikaHints.onCraftalika() && payload.active ? 80 : 0;
        });
        ClientPlayConnectionEvents.DISCONNECT.register((listener, client) -> remaining = 0);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // After a confirm, remaining is 0, so any further presses drained in the same tick do
            // nothing and only one command is sent per window.
            while (select.consumeClick()) {
                if (canConfirm(CraftalikaHints.onCraftalika(), client.gui.screen() != null, remaining)
                        && client.getConnection() != null) {
                    remaining = 0;
                    client.getConnection().sendCommand("skins confirm");
                }
            }
            // Counts down one tick at a time, so the prompt disappears 80 ticks after the last
            // active payload unless another active payload arrives first.
            if (!CraftalikaHints.onCraftalika()) remaining = 0;
            else if (remaining > 0) remaining--;
        });
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath(CraftalikaMap.ID, "wardrobe_select"), (g, delta) -> {
                    Minecraft client = Minecraft.getInstance();
                    if (!canConfirm(CraftalikaHints.onCraftalika(), client.gui.screen() != null, remaining)) return;
                    // The default Enter binding is shown as "Enter", since physicalLabel only
                    // shortens letters, digits and F-keys.
                    String key = select.saveString().equals("key.keyboard.enter") ? "Enter"
                            : CraftalikaHints.physicalLabel(select.saveString(), select.getTranslatedKeyMessage().getString());
                    String text = key + " — выбрать скин";
                    // Adds 10 units of padding on each side of the text; the box sits 99 units
                    // above the bottom, centred horizontally.
                    int width = client.font.width(text) + 20;
                    int x = (g.guiWidth() - width) / 2, y = g.guiHeight() - 99;
                    g.fill(x - 1, y - 1, x + width + 1, y + 20, 0xFFB6E3A5);
                    g.fill(x, y, x + width, y + 19, 0xED173624);
                    g.text(client.font, text, x + 10, y + 5, 0xFFD3F5C8, false);
                    String help = "Колесо — поворот · ПКМ — следующий · Shift — каталог";
                    // Shrinks the help line to fit the screen width minus 20, capped at 0.75; for
                    // example, a 300-unit line on a 240-wide screen gets 220 / 300 ≈ 0.733.
                    float helpScale = Math.min(0.75f, (g.guiWidth() - 20f) / client.font.width(help));
                    g.pose().pushMatrix();
                    g.pose().translate(g.guiWidth() / 2f, y + 25);
                    g.pose().scale(helpScale, helpScale);
                    // Drawing at minus half the text width centres the line on the translated
                    // midpoint of the screen.
                    g.text(client.font, help, -client.font.width(help) / 2, 0, 0xFFE6EDD9, true);
                    g.pose().popMatrix();
                });
    }

}
