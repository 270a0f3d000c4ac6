package com.torvevia.multidimensional.sdk.framework.link.document;

/**
 * Base class containing information about a prompt parameter in a WebI document or CR report. Can be used as a base for
 * a URL or BIE link.
 */
public abstract class LinkParameter {
    /**
     * Fill type defines a source of the values set of the parameter. If it is autofilled then values are taken from
     * members of the selection.
     */
    public static final String AUTO_FILLED = "autofilled";

    /**
     * Fill type defines a source of the values set of the parameter. If it is userfilled then the user explicitly
     * entered parameter values.
     */
    public static final String USER_FILLED = "userfilled";

    /**
     * Fill type defines a source of the values set of the parameter. If it is defaultfilled then parameter values were
     * taken from document definition.
     */
    public static final String DEFAULT_FILLED = "defaultfilled";

    /**
     * Parameter of the URL can define a single value.
     */
    public static final String SINGLE_VALUE = "lsS";

    /**
     * Parameter of the URL can define a several values within single parameter.
     */
    public static final String MULTI_VALUE = "lsM";

    /**
     * Parameter of the URL can define a range of values also called 'interval'.
     */
    public static final String RANGE = "lsR";

    /**
     * Creates parameter depending on the type.
     * 
     * @param type
     *            The type of the parameter.
     * @return <code>LinkParameter</code>.
     */
    public static LinkParameter createParameter(String type) {

        // The type string must be exactly one of the three list-type constants; null or anything
        // else throws IllegalArgumentException rather than returning null.
        if (SINGLE_VALUE.equals(type)) {
            return new SingleValueLinkParameter();
        } else if (MULTI_VALUE.equals(type)) {
            return new MultiValueLinkParameter();
        } else if (RANGE.equals(type)) {
            return new RangeLinkParameter();
        }

        throw new IllegalArgumentException("Failed to create a parameter due to an unknown type: " + type);
    }

    private String type;
    /**
     * New parameters start as default-filled, so getValue in the subclasses returns default values
     * until the fill type is changed.
     */
    private String fillType = DEFAULT_FILLED;
    private String name;
    private String prompt;
    private boolean isMemberKeyRequired = false;
    private boolean isMemberKey = false;

    /**
     * @return The type of the parameter.
     */
    public String getType() {
        return type;
    }

    /**
     * @param type
     *            The type of the parameter.
     */
    protected void setType(String type) {
        this.type = type;
    }

    /**
     * @return <code>true</code> IFF the member key is required.
     */
    public boolean isMemberKeyRequired() {
        return isMemberKeyRequired;
    }

    /**
     * @param isMemberKeyRequired
     *            <code>true</code> IFF the member key is required.
     */
    public void setMemberKeyRequired(boolean isMemberKeyRequired) {
        this.isMemberKeyRequired = isMemberKeyRequired;
    }

    /**
     * @return <code>true</code> IFF value of the parameter should be defined as a member key.
     */
    public boolean isMemberKey() {
        return isMemberKey;
    }

    /**
     * @param isMemberKey
     *            <code>true</code> IFF value of the parameter should be defined as a member key.
     */
    public void setMemberKey(boolean isMemberKey) {
        this.isMemberKey = isMemberKey;
    }

    /**
     * @return Fill type defines a source of the values set of the parameter.
     */
    public String getFillType() {
        return fillType;
    }

    /**
     * @param fillType
     *            Fill type defines a source of the values set of the parameter.
     */
    public void setFillType(String fillType) {
        this.fillType = fillType;
    }

    /**
     * @return The name of the parameter.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            The name of the parameter.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return prompt The prompt of the parameter.
     */
    public String getPrompt() {
        return prompt;
    }

    /**
     * @param prompt
     *            The prompt of the parameter.
     */
    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    /**
     * @return parameter value(s).
     */
    public abstract Object getValue();

    /**
     * @return parameter value(s) as a single string.
     */
    public abstract String getValueAsString();

    /**
     * @param value
     *            parameter value(s).
     */
    public abstract void setValue(Object value);

    /**
     * @param valueText
     *            parameter value(s) as a single string.
     */
    public abstract void setValueAsString(String valueText);

    /**
     * @return default parameter value(s).
     */
    public abstract Object getDefaultValue();

    /**
     * @return Default parameter value(s) as a single string.
     */
    public abstract String getDefaultValueAsString();

    /**
     * @param value
     *            default parameter value(s).
     */
    public abstract void setDefaultValue(Object value);

    /**
     * @param valueText
     *            Default parameter value(s) as a single string.
     */
    public abstract void setDefaultValueAsString(String valueText);

    /**
     * @return <code>boolean</code> indicating whether auto fill is supported for this parameter
     */
    public boolean isAutoFillSupported() {
        // Only RangeLinkParameter overrides this to return false among the subclasses shown.
        return true;
    }

    /**
     * @return hierarchy unique name as a single string if AUTO_FILLED is type; otherwise returns null
     */
    public abstract String getAutoFillHierarchyUniqueName();

    /**
     * Gets the string representation of this parameter to be used in url or in a definition string.
     * 
     * @param docType webi or report.
     *
     * @param useDefault IFF default should be used.
     *            
     * @return In the following format:  '&lt;name&gt;=&lt;value&gt;'.
     */
    public String toUrlString(String docType, boolean useDefault) {
        // The prefix glues type and name with no separator, for example "lsS" and "Year" give
        // "lsSYear=".
        final String prefix = getType() + getName() + "=";
        // Every whitespace character in the value is replaced with '+', so "New York" becomes
        // "New+York"; no other URL encoding is applied.
        final String value = toString(docType, useDefault).replaceAll("\\s", "\\+");
        return prefix + value;
    }

    /**
     * @return String representation of this parameter.
     * @param docType webi or report.
     * @param useDefault flag if default should be used.
     */
    protected abstract String toString(String docType, boolean useDefault);
}
