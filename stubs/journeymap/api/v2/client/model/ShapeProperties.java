// Stand-in for JourneyMap's shape style, which only its map drawing reads.
package journeymap.api.v2.client.model;

public final class ShapeProperties {
    public ShapeProperties setStrokeColor(int color) { return this; }
    public ShapeProperties setStrokeOpacity(float opacity) { return this; }
    public ShapeProperties setStrokeWidth(float width) { return this; }
    public ShapeProperties setFillColor(int color) { return this; }
    public ShapeProperties setFillOpacity(float opacity) { return this; }
}
