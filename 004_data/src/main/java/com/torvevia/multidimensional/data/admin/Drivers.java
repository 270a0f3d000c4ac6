package com.torvevia.multidimensional.data.admin;

import java.util.Iterator;
import java.util.List;

/**
 * The drivers offered by the ODA plug-ins (or by one plug-in), in registration order.
 */
public class Drivers implements Iterable<Driver> {

    private final List<Driver> drivers;

    /**
     * The caller's list is kept without copying, so later changes to it show through iterator,
     * getList, get and size.
     */
    public Drivers(List<Driver> drivers) {
        this.drivers = drivers;
    }

    public Iterator<Driver> iterator() {
        return drivers.iterator();
    }

    public List<Driver> getList() {
        return drivers;
    }

    public int size() {
        return drivers.size();
    }

    public Driver get(int index) {
        return drivers.get(index);
    }
}
