/*
 * Keeps a prompt range as exactly two bounds: every value or default passed to setValue or
 * setDefaultValue is first reshaped by ensureRange, while text input is split on "..". The range
 * prints as "lo..hi", wrapped in brackets for CR and WebI documents, and as an empty string when
 * either bound is blank.
 */
package com.torvevia.multidimensional.sdk.framework.link.document;

/**
 * Contains information about a prompt range parameter in a WebI document or CR report.
 */
public class RangeLinkParameter extends MultiValueLinkParameter {
    /**
     * String.split takes a regular expression, so the dots are escaped here; the plain form below
     * is used when writing output.
     */
    private static final String VALUE_SPLITTER_REGEXP = "\\.\\.";
    private static final String VALUE_SPLITTER_STR = "..";

    /**
     * Base constructor creating instance of the class.
     */
    public RangeLinkParameter() {
        setType(RANGE);

        // by default this type has two values as limits of the interval
        final String[] emptyValues = { "", "" };
        setValue(emptyValues);
        setDefaultValue(emptyValues);
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#isAutoFillSupported()
     */
    public boolean isAutoFillSupported() {
        return false;
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#setValue(java.lang.Object)
     */
    public void setValue(Object value) {
        // ensureRange always hands the parent a two-element array, e.g. {"a"} becomes {"a",""} and
        // {"a","b","c"} becomes {"a","b"}.
        super.setValue(ensureRange(value));
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.LinkParameter#setDefaultValue(java.lang.Object)
     */
    public void setDefaultValue(Object defaultValue) {
        super.setDefaultValue(ensureRange(defaultValue));
    }

    /**
     * @see com.torvevia.multidimensional.sdk.framework.link.document.MultiValueLinkParameter#toString(java.lang.String,
     *      boolean )
     */
    protected String toString(String docType, boolean useDefault) {
        final StringBuffer buffer = new StringBuffer(100);

        // getValue already returns the defaults for a DEFAULT_FILLED parameter, so defaults print
        // even when useDefault is false.
        String[] vals = (String[]) getValue();
        if (useDefault) {
            vals = (String[]) getDefaultValue();
        }

        // With {"2001","2005"} and docType "wid" this gives "[2001..2005]"; with {"2001",""} it
        // gives "".
        if ((vals != null) && (vals.length == 2) && (vals[0].length() > 0) && (vals[1].length() > 0)) {
            if (LinkDocument.CR.equals(docType) || LinkDocument.WEBI.equals(docType)) {
                buffer.append("[");
            }

            buffer.append(vals[0]).append(VALUE_SPLITTER_STR).append(vals[1]);

            if (LinkDocument.CR.equals(docType) || LinkDocument.WEBI.equals(docType)) {
                buffer.append("]");
            }
        }

        return buffer.toString();
    }

    private String[] ensureRange(Object range) {
        final String[] rangeValues = { "", "" };

        if (range instanceof String) {
            rangeValues[0] = (String) range;
        } else if (range instanceof String[]) {

            final String[] oVals = (String[]) range;
            for (int i = 0; i < 2; i++) {
                if (i < oVals.length) {
                    rangeValues[i] = oVals[i];
                }
            }
        }

        return rangeValues;
    }

    /**
     * @return <code>String</code> delimiter of parameter values.
     * @see com.torvevia.multidimensional.sdk.framework.link.document.MultiValueLinkParameter#getValueSplitter()
     */
    protected String getValueSplitter() {
        // The inherited setValueAsString splits on this and trims without ensureRange, so "1 .. 5"
        // gives {"1","5"} but "1..5..9" gives three values, which toString renders as "".
        return VALUE_SPLITTER_REGEXP;
    }
}
