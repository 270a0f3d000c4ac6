/*
 * Builds underscore-joined control IDs and creates fluent wrappers around controls from the LS
 * library. Each wrapper holds one control and returns itself from its setters, so calls chain. The
 * factories derive each ID from a base and a part name, and layouts extend such IDs with numbered
 * suffixes for rows and cells. convert unwraps wrappers to their controls, so wrapper arguments
 * work wherever raw controls are accepted.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.LSControl;

/**
 * Fluent Layout Specification - factory methods for fluent wrappers around LS controls.
 *
 */
public final class FLS {

    private FLS() {
    }

    /**
     * Puts "_" between the parts, e.g. ("dlg", "name") gives "dlg_name", and no parts give "". The
     * separator is added only once the builder is non-empty, so a leading empty part adds none:
     * ("", "x") gives "x".
     */
    public static String makeID(String... parts) {
        StringBuilder s = new StringBuilder();
        for (String p: parts) {
            if (s.length() > 0) {
                s.append("_");
            }
            s.append(p);
        }
        return s.toString();
    }

    /**
     * The number follows the part name with no separator: ("grid", "r", 2) gives "grid_r2". A null
     * or empty base or part name throws IllegalArgumentException.
     */
    public static String makeID(String base, String partName, int part) {
        if (base == null || partName == null || base.length() == 0 || partName.length() == 0) {
            throw new IllegalArgumentException();
        }

        return base + "_" + partName + part;
    }

    /**
     * Returns a new array of the same length and order holding each wrapper's control; a null
     * element throws NullPointerException.
     */
    static ILSControl<?, ?>[] convert(FLSControl<?, ?>... fc) {
        ILSControl<?, ?>[] c = new ILSControl<?, ?>[fc.length];
        for (int i = 0, n = c.length; i < n; i++) {
            c[i] = fc[i].control();
        }
        return c;
    }

    // Factory methods

    public static FLSMatrixLayout matrix(String id) {
        return new FLSMatrixLayout(id);
    }

    public static FLSMatrixLayout matrix(String base, String partName) {
        return new FLSMatrixLayout(makeID(base, partName));
    }

    public static FLSContainer container(String base, String partName, LSControl<?, ?>... content) {
        return new FLSContainer(makeID(base, partName), content);
    }

    public static FLSContainer container(String base, String partName, FLSControl<?, ?>... content) {
        return new FLSContainer(makeID(base, partName), convert(content));
    }

    public static FLSLabel label(String base, String partName) {
        return new FLSLabel(makeID(base, partName));
    }

    public static FLSInputField inputField(String base, String partName) {
        return new FLSInputField(makeID(base, partName));
    }

    @Deprecated
    public static FLSButton button(String base, String partName) {
        return new FLSButton(makeID(base, partName));
    }

    public static FLSCheckBox checkBox(String base, String partName) {
        return new FLSCheckBox(makeID(base, partName));
    }

    @Deprecated
    public static FLSTabStrip tabStrip(String base, String partName) {
        return new FLSTabStrip(makeID(base, partName));
    }

    /**
     * The content wrapper is unwrapped at once, so a null content throws NullPointerException.
     */
    public static FLSScrollContainer scrollContainer(String base, String partName, FLSControl<?, ?> content) {
        FLSScrollContainer scrollContainer = new FLSScrollContainer(makeID(base, partName));
        scrollContainer.content(content.control());
        return scrollContainer;
    }

    public static FLSRadioButtonGroup radioButtonGroup(String base, String partName) {
        return new FLSRadioButtonGroup(makeID(base, partName));
    }
}
