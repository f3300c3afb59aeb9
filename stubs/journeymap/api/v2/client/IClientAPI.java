// Stand-in for JourneyMap's API handed to plugins: the overlays they show.
package journeymap.api.v2.client;

import journeymap.api.v2.client.display.PolygonOverlay;

public interface IClientAPI {
    void removeAll(String modId);

    void show(PolygonOverlay overlay) throws Exception;
}
