// Stand-in for JourneyMap's polygon overlay: what it prints when shown; the style only its map drawing reads.
package journeymap.api.v2.client.display;

import java.util.IntSummaryStatistics;
import java.util.List;

import journeymap.api.v2.client.model.MapPolygon;
import journeymap.api.v2.client.model.ShapeProperties;
import journeymap.api.v2.client.model.TextProperties;
import net.minecraft.core.BlockPos;

public final class PolygonOverlay {
    private final String modId;
    private final List<BlockPos> points;
    private String group, label, title;

    /**
     * The dimension and shape are dropped here, while JourneyMap's overlay keeps them for drawing.
     */
    public PolygonOverlay(String modId, Object dimension, ShapeProperties shape, MapPolygon polygon) {
        this.modId = modId;
        points = polygon.points();
    }

    public void setOverlayGroupName(String value) { group = value; }
    public void setLabel(String value) { label = value; }
    public void setTitle(String value) { title = value; }
    public void setTextProperties(TextProperties text) {}

    @Override public String toString() {
        IntSummaryStatistics x = points.stream().mapToInt(BlockPos::x).summaryStatistics(), z = points.stream().mapToInt(BlockPos::z).summaryStatistics();
        return String.format("%s group=%s label=%s title=%s vertices=%d x=%d..%d z=%d..%d", modId, group, label,
                title.replace("\n", " / "), points.size(), x.getMin(), x.getMax(), z.getMin(), z.getMax());
    }
}
