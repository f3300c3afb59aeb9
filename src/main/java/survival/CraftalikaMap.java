/*
 * Acts as a JourneyMap client plugin that draws a filled, labelled polygon marking a round
 * protected zone on the overworld map, and also provides the server-address check that the other
 * classes share. boundary traces the zone as a stair-stepped block outline, overlay wraps it with
 * styling and text, and mapping runs on each mapping event. mapping clears this plugin's overlays
 * and shows the zone only when mapping starts on a recognised server.
 */
package survival;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import journeymap.api.v2.client.IClientAPI;
import journeymap.api.v2.client.IClientPlugin;
import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.api.v2.client.event.MappingEvent;
import journeymap.api.v2.client.model.MapPolygon;
import journeymap.api.v2.client.model.ShapeProperties;
import journeymap.api.v2.client.model.TextProperties;
import journeymap.api.v2.common.JourneyMapPlugin;
import journeymap.api.v2.common.event.ClientEventRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

@JourneyMapPlugin(apiVersion = "2.0.0")
public final class CraftalikaMap implements IClientPlugin {
    public static final String ID = "craftalika_map";
    private IClientAPI api;

    @Override public String getModId() { return ID; }

    /**
     * Matching is case-insensitive and ignores surrounding whitespace; a host counts either bare
     * or with the default port 25565, so any other port or subdomain does not match, and null is
     * rejected.
     */
    public static boolean isCraftalika(String address) {
        if (address == null) return false;
        String value = address.toLowerCase(Locale.ROOT).trim();
        return Set.of("play.survival.example", "survival.example", "203.0.113.10")
                .stream().anyMatch(host -> value.equals(host) || value.equals(host + ":25565"));
    }

    // Outline of the block-aligned disc of radius 24 around (600.5, -79.5): right edge downwards, then left edge back up
    public static List<BlockPos> boundary() {
        List<BlockPos> points = new ArrayList<>();
        List<BlockPos> left = new ArrayList<>();
        // Scans a 50x50 block box around the centre, using 576 = 24 squared as the squared radius;
        // each block's x or z is measured from the .5 centre, so at z = -80 the row runs x =
        // 577..624 (23.5² + 0.25 fits), while x = 576 gives 24.5² = 600.25 and is excluded.
        for (int z = -104; z <= -55; z++) {
            int first = Integer.MAX_VALUE, last = Integer.MIN_VALUE;
            for (int x = 576; x <= 625; x++)
                if ((x - 600.5) * (x - 600.5) + (z + 79.5) * (z + 79.5) <= 576) {
                    first = Math.min(first, x);
                    last = Math.max(last, x);
                }
            // Rows with no block inside are skipped; z = -104 and z = -55 both give 24.5² = 600.25
            // > 576, so the outline spans z = -103..-56.
            if (first != Integer.MAX_VALUE) {
                // last + 1 is the far edge of the last block, and the z and z + 1 points give each
                // row its own straight segment, which produces the stair steps.
                points.add(new BlockPos(last + 1, 65, z));
                points.add(new BlockPos(last + 1, 65, z + 1));
                left.add(new BlockPos(first, 65, z));
                left.add(new BlockPos(first, 65, z + 1));
            }
        }
        // Reversing the left edge makes it run back up from the bottom, so the point list forms a
        // single ring without crossing itself.
        Collections.reverse(left);
        points.addAll(left);
        return points;
    }

    public static PolygonOverlay overlay() {
        ShapeProperties properties = new ShapeProperties()
                .setStrokeColor(0x9EF0B0).setStrokeOpacity(1f).setStrokeWidth(2f)
                .setFillColor(0x53BD83).setFillOpacity(0.23f);
        // Bound to the overworld only, so the zone never appears on other dimension maps.
        PolygonOverlay shape = new PolygonOverlay(ID, Level.OVERWORLD, properties, new MapPolygon(boundary()));
        shape.setOverlayGroupName("Craftalika");
        shape.setLabel("Мирная зона · 24 блока");
        shape.setTitle("Мирный берег Craftalika\nРадиус 24 блока · Земля и постройки защищены\nX: 600 · Z: -80");
        shape.setTextProperties(new TextProperties()
                .setColor(0xD9FFE1).setFontShadow(true).setBackgroundColor(0x10251B).setBackgroundOpacity(0.80f));
        return shape;
    }

    @Override public void initialize(IClientAPI jmApi) {
        api = jmApi;
        // The event handler queues its work onto the client thread before reading the current
        // server and calling the API.
        ClientEventRegistry.MAPPING_EVENT.subscribe(ID, event -> Minecraft.getInstance().execute(() -> {
            ServerData server = Minecraft.getInstance().getCurrentServer();
            mapping(event.getStage(), server == null ? null : server.ip);
        }));
    }

    void mapping(MappingEvent.Stage stage, String address) {
        // Clearing on every stage means any stage other than MAPPING_STARTED removes the zone, and
        // a repeated start never stacks duplicates.
        api.removeAll(ID);
        if (stage == MappingEvent.Stage.MAPPING_STARTED && isCraftalika(address)) {
            // A failure in show is logged by exception class only and does not stop mapping.
            try { api.show(overlay()); }
            catch (Exception exception) { System.err.println("[CraftalikaMap] Unable to show spawn zone: " + exception.getClass().getSimpleName()); }
        }
    }

}
