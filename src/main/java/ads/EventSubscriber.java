/*
 * Consumer whose accept only casts its argument to Event, so any other non-null type throws
 * ClassCastException.
 */
package ads;

public final class EventSubscriber implements Consumer {
    public EventSubscriber(EventContext context, EventTracker tracker, EventFilter filter) {

    }
    @Override
    public final void accept(Object obj) {
        Event event = (Event) obj;
    }
}
