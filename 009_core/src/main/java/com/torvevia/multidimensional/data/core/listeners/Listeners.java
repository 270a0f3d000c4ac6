package com.torvevia.multidimensional.data.core.listeners;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners registered on one object, in the order they were added. Each listener is held
 * once. Iteration works on the listeners as they were when it started, so a listener may add or
 * remove listeners while it is being notified.
 */
public class Listeners
{
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    /**
     * @return true if the listener was added, false if it was already registered.
     */
    public boolean addListener(Listener listener)
    {
        // Membership is by equals, so a listener equal to one already held is not added again.
        return listeners.addIfAbsent(listener);
    }

    /**
     * @return true if the listener was registered and is now removed.
     */
    public boolean removeListener(Listener listener)
    {
        // Removes the listener equal to the argument. Returns false if none matches.
        return listeners.remove(listener);
    }

    public Iterator<Listener> iterator()
    {
        // A snapshot iterator: later changes are not seen, and its remove throws
        // UnsupportedOperationException.
        return listeners.iterator();
    }
}
