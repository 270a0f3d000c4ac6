/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.ucf.event.UCFEventQueue (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.ucf.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The client events received with one request, in the order they were sent. It is kept in the
 * request map under its class name.
 */
public class UCFEventQueue implements Iterable<UCFEvent> {

    private final List<UCFEvent> events = new ArrayList<UCFEvent>();

    public UCFEventQueue(UCFEvent... events) {
        for (UCFEvent event : events) {
            this.events.add(event);
        }
    }

    public Iterator<UCFEvent> iterator() {
        return events.iterator();
    }
}
