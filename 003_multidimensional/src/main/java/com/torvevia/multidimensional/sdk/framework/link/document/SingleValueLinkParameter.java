package com.torvevia.multidimensional.sdk.framework.link.document;

/**
 * Contains information about a prompt single value parameter in a WebI document or CR report.
 */
public class SingleValueLinkParameter extends LinkParameter {
    private String value = "";
    private String defValue = "";

    /**
     * Base constructor creating instance of the class.
     */
    public SingleValueLinkParameter() {
        setType(SINGLE_VALUE);
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#getValue()
     */
    public Object getValue() {
        // Default-filled parameters report the default, mirroring the multi-value class.
        if (DEFAULT_FILLED.equals(getFillType())) {
            return defValue;
        }

        return value;
    }

    /**
     * @return the value
     */
    public String getValueAsString() {
        return (String) getValue();
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#setValue(java.lang.Object)
     */
    public void setValue(Object value) {
        this.value = ensureSingleValue(value);
    }

    /**
     * @param value
     *            the value to set
     */
    public void setValueAsString(String value) {
        setValue(value);
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#getDefaultValue()
     */
    public Object getDefaultValue() {
        return defValue;
    }

    /**
     * @return the defValue
     */
    public String getDefaultValueAsString() {
        return (String) getDefaultValue();
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#setDefaultValue(java.lang.Object)
     */
    public void setDefaultValue(Object defaultValue) {
        defValue = ensureSingleValue(defaultValue);
    }

    /**
     * @param defaultValue
     *            the defValue to set
     */
    public void setDefaultValueAsString(String defaultValue) {
        setDefaultValue(defaultValue);
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#toString(java.lang.String, boolean)
     */
    protected String toString(String docType, boolean useDefault) {
        // Ignores doc type; the value is written unchanged and unbracketed for any document type.
        String toString = "";

        if (useDefault) {
            // need to use default value or not
            toString = defValue;
        } else {
            toString = value;
        }

        return toString;
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#toString()
     */
    public String toString() {
        return toString("", false);
    }

    /**
     * @return hierarchy unique name as a single string if AUTO_FILLED is type; otherwise returns null
     */
    public String getAutoFillHierarchyUniqueName() {
        String autoFillHierarchyUniqueName = null;

        // Returns the user value even when it is empty; only the fill type decides null.
        if (AUTO_FILLED.equals(getFillType())) {
            autoFillHierarchyUniqueName = value;
        }

        return autoFillHierarchyUniqueName;
    }

    /**
     * Anything that is not a String or a non-empty String[], including null, becomes an empty
     * string, so value and default are never null; extra array elements are dropped.
     */
    private String ensureSingleValue(Object value) {
        String returnVal = "";

        if (value instanceof String[]) {
            final String[] oVals = (String[]) value;

            if (oVals.length > 0) {
                returnVal = oVals[0];
            }
        } else if (value instanceof String) {
            returnVal = (String) value;
        }

        return returnVal;
    }
}
