/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.base.LSControl (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.base;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the stand-in controls: a bag of named properties (what the setters store) in which
 * child lists are live {@link List}s kept under their names. {@link #toString()} prints the
 * control with its properties and children, so a whole control tree can be read back.
 */
public abstract class LSControl<P, C> implements ILSControl<P, C> {

    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public String getId() {
        return (String) getProperty("Id");
    }

    public void setId(String id) {
        setProperty("Id", id);
    }

    /** @return the value last stored under the property name, or null when none was set */
    public Object getProperty(String name) {
        return properties.get(name);
    }

    protected void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    /** @return the live child list kept under the name, created empty on first use */
    @SuppressWarnings("unchecked")
    protected <T> List<T> list(String name) {
        List<T> list = (List<T>) properties.get(name);
        if (list == null) {
            list = new ArrayList<T>();
            properties.put(name, list);
        }
        return list;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + properties;
    }
}
