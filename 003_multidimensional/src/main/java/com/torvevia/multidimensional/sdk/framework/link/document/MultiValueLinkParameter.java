package com.torvevia.multidimensional.sdk.framework.link.document;

/**
 * Contains information about a prompt multi value parameter in a WebI document or CR report.
 */
public class MultiValueLinkParameter extends LinkParameter {
    /**
     * Used as a regular expression by String.split, so a subclass returning a splitter must return
     * a regex, not a literal.
     */
    private static final String VALUE_SPLITTER = ",";

    private String[] values = new String[] {};
    private String[] defValues = new String[] {};

    /**
     * Base constructor creating instance of the class.
     */
    public MultiValueLinkParameter() {
        setType(MULTI_VALUE);
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#getValue()
     */
    public Object getValue() {
        // Default-filled parameters expose the default array, so callers see defaults rather than
        // user values without checking the fill type.
        if (DEFAULT_FILLED.equals(getFillType())) {
            return defValues;
        }

        return values;
    }

    /**
     * @return the valueAsString
     */
    public String getValueAsString() {
        if (DEFAULT_FILLED.equals(getFillType())) {
            return toString("", true);
        }

        return toString("", false);
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#setValue(java.lang.Object)
     */
    public void setValue(Object value) {
        // A value that is neither String nor String[], including null, is ignored and the previous
        // values stay.
        if (value instanceof String[]) {
            values = (String[]) value;
        } else if (value instanceof String) {
            values = new String[] { (String) value };
        }
    }

    /**
     * @param valueAsString
     *            the valueAsString to set
     */
    public void setValueAsString(String valueAsString) {
        // Throws NullPointerException on null input. split drops trailing empty strings, so "a,
        // b," gives two values, "a" and "b"; an empty input gives a single empty value.
        final String[] rawValues = valueAsString.split(getValueSplitter());

        // trim empty space signs
        for (int i = 0; i < rawValues.length; i++) {
            rawValues[i] = rawValues[i].trim();
        }

        values = rawValues;

    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#getDefaultValue()
     */
    public Object getDefaultValue() {
        return defValues;
    }

    /**
     * @return the defValueAsString
     */
    public String getDefaultValueAsString() {
        return toString("", true);
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#setDefaultValue(java.lang.Object)
     */
    public void setDefaultValue(Object defaultValue) {
        if (defaultValue instanceof String[]) {
            defValues = (String[]) defaultValue;
        } else if (defaultValue instanceof String) {
            defValues = new String[] { (String) defaultValue };
        }
    }

    /**
     * @param defValueAsString
     *            the defValueAsString to set
     */
    public void setDefaultValueAsString(String defValueAsString) {
        // Same splitting rules as setValueAsString: trailing empty parts are dropped and each part
        // is trimmed.
        final String[] rawValues = defValueAsString.split(getValueSplitter());

        // trim empty space signs
        for (int i = 0; i < rawValues.length; i++) {
            rawValues[i] = rawValues[i].trim();
        }

        defValues = rawValues;
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#toString(java.lang.String, boolean)
     */
    protected String toString(String docType, boolean useDefault) {
        final StringBuffer buffer = new StringBuffer(100);

        String[] usedValues = values;

        if (useDefault) {
            usedValues = defValues;
        }

        // first the values for this parameter (may be empty though)
        if ((usedValues != null) && (usedValues.length > 0)) {
            String openParentheses = "";
            String divider = ", ";
            String closeParentheses = "";

            // CR wraps each value in brackets: {"a","b"} gives "[a],[b]". WebI joins with ";" as
            // in "a;b"; any other doc type joins with ", ".
            if (LinkDocument.CR.equals(docType)) {
                openParentheses = "[";
                divider = "],[";
                closeParentheses = "]";
            } else if (LinkDocument.WEBI.equals(docType)) {
                divider = ";";
            }

            buffer.append(openParentheses);

            for (int i = 0; i < usedValues.length; i++) {
                buffer.append(usedValues[i]);

                if (i < (usedValues.length - 1)) {
                    buffer.append(divider);
                }
            }

            buffer.append(closeParentheses);
        }

        return buffer.toString();
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#toString()
     */
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(toString("", false));
        return buffer.toString();
    }

    /**
     * @return hierarchy unique name as a single string if AUTO_FILLED is type; otherwise returns null
     */
    public String getAutoFillHierarchyUniqueName() {
        String autoFillHierarchyUniqueName = null;

        // Uses the user values even when default-filled is not the type; only the first value is
        // taken as the hierarchy name.
        if (AUTO_FILLED.equals(getFillType()) && (values != null) && (values.length > 0)) {
            autoFillHierarchyUniqueName = values[0];
        }

        return autoFillHierarchyUniqueName;
    }

    /**
     * If value is composed of many values separated by some separator then this string character should be returned.
     * 
     * @return <code>String</code> delimiter of parameter values. Default implementation return coma.
     */
    protected String getValueSplitter() {
        return MultiValueLinkParameter.VALUE_SPLITTER;
    }
}
