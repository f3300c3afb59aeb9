// Stand-in for JourneyMap's plugin marker.
package journeymap.api.v2.common;

public @interface JourneyMapPlugin {
    String apiVersion();
}
