// Stand-in for JourneyMap's client events: each calls its subscribers in order.
package journeymap.api.v2.common.event;

import java.util.ArrayList;
import java.util.function.Consumer;

import journeymap.api.v2.client.event.MappingEvent;

public final class ClientEventRegistry {
    public static final Event<MappingEvent> MAPPING_EVENT = new Event<>();

    public static final class Event<T> extends ArrayList<Consumer<T>> {
        public void subscribe(String modId, Consumer<T> subscriber) { add(subscriber); }
        public void fire(T event) { forEach(subscriber -> subscriber.accept(event)); }
    }
}
