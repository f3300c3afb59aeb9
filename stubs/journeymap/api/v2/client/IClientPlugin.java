// Stand-in for JourneyMap's plugin type, created from the "journeymap" entrypoints.
package journeymap.api.v2.client;

public interface IClientPlugin {
    String getModId();

    void initialize(IClientAPI api);
}
