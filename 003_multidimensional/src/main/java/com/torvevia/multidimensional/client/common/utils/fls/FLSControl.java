/*
 * Base class for the fluent wrappers. It holds one LS control fixed at construction, and
 * subclasses return their own type from setters, so chained calls keep the concrete type.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.LSControl;

public abstract class FLSControl<SPECIALIZATION, CONTROL extends LSControl<?, ?>> {
    private final CONTROL control;

    /**
     * Rejects a null control or a null or empty ID. It then applies the ID through the subclass's
     * id(String), which runs before the subclass constructor body.
     */
    protected FLSControl(CONTROL control, String id) {
        if (control == null || id == null || id.length() == 0) {
            throw new IllegalArgumentException();
        }

        this.control = control;
        id(id);
    }

    public CONTROL control() {
        return control;
    }

    public abstract SPECIALIZATION id(String id);

    @Override
    public String toString() {
        return control.toString();
    }
}
