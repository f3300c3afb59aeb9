// Stand-in for JourneyMap's mapping event.
package journeymap.api.v2.client.event;

public final class MappingEvent {
    private final Stage stage;

    public enum Stage { MAPPING_STARTED, MAPPING_STOPPED }

    public MappingEvent(Stage stage) { this.stage = stage; }

    public Stage getStage() { return stage; }
}
