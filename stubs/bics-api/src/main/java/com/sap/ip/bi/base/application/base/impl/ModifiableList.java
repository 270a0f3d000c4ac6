// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.base.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import java.util.ArrayList;

/** Plain modifiable list. */
public class ModifiableList<T> extends ArrayList<T> implements IModifiableList<T> {

    private static final long serialVersionUID = 1L;

    private final transient Object owner;

    public ModifiableList() {
        this(null);
    }

    protected ModifiableList(Object owner) {
        this.owner = owner;
    }

    /** A new empty list belonging to the given owner (may be null). */
    public static <T> ModifiableList<T> createModifiableList(Object owner) {
        return new ModifiableList<T>(owner);
    }

    public Object getOwner() {
        return owner;
    }
}
