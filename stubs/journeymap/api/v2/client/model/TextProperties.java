// Stand-in for JourneyMap's label style, which only its map drawing reads.
package journeymap.api.v2.client.model;

public final class TextProperties {
    public TextProperties setColor(int color) { return this; }
    public TextProperties setFontShadow(boolean shadow) { return this; }
    public TextProperties setBackgroundColor(int color) { return this; }
    public TextProperties setBackgroundOpacity(float opacity) { return this; }
}
