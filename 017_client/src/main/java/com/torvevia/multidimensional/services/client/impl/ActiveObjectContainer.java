/*
 * Tracks the open Closeable objects of one owner in registration order, so the owner can report
 * them, list them read-only and close them all.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.client.Closeable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ActiveObjectContainer<T extends Closeable>
{
    private final List<T> activeObjects = new ArrayList<T>();

    void closeActiveObjects()
    {
        while (activeObjects.size() > 0)
        {
            // Removed before close, so the loop still advances when close does not deregister; a
            // close that calls removeActiveObject then finds nothing left to remove.
            T activeObject = activeObjects.remove(0);
            activeObject.close();
        }
    }

    void removeActiveObject(T inactiveObject)
    {
        activeObjects.remove(inactiveObject);
    }

    public void addActiveObject(T activeObject)
    {
        activeObjects.add(activeObject);
    }

    public boolean hasActiveObjects()
    {
        return !activeObjects.isEmpty();
    }

    public List<T> getList()
    {
        return Collections.unmodifiableList(activeObjects);
    }
}
