/*
 * Base for the typed properties: it keeps the name and read-only flag and supplies a default for
 * each typed value getter that throws UnsupportedOperationException with a localized message.
 * Subclasses override the getter that matches their own type, along with getDataType, so a call to
 * a getter for the wrong type fails instead of converting the value. Subclasses format toString
 * through the shared name : value helper.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

public abstract class PropertyBase implements Property {
	/**
	 * Shared by all instances; each throwing getter looks up its message here, in the product
	 * locale that LocaleManager returns at the time of the call.
	 */
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    private final String name;
    private final boolean isReadOnly;
    protected PropertyBase(String name, boolean isReadOnly) {
        this.name = name;
        this.isReadOnly = isReadOnly;
    }

    public String getName() {
        return name;
    }

    /**
     * Reached for any property that is not a BinaryProperty, including ErrorProperty, whose value
     * getters all land in these defaults.
     */
    public byte[] getBinaryValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notBinary.error", LocaleManager.getProductLocale()));
    }

    public Boolean getBooleanValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notBoolean.error", LocaleManager.getProductLocale()));
    }

    public abstract DataType getDataType();

    public Date getDateValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notDate.error", LocaleManager.getProductLocale()));
    }

    public BigDecimal getDecimalValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notDecimal.error", LocaleManager.getProductLocale()));
    }

    public Double getDoubleValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notDouble.error", LocaleManager.getProductLocale()));
    }

    public Integer getIntegerValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notInteger.error", LocaleManager.getProductLocale()));
    }

    public Long getLongValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notLong.error", LocaleManager.getProductLocale()));
    }

    public Short getShortValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notShort.error", LocaleManager.getProductLocale()));
    }

    public String getStringValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notString.error", LocaleManager.getProductLocale()));
    }

    public List<String> getStringsValue() {
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.notStrings.error", LocaleManager.getProductLocale()));
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    /**
     * Joins name and value with a spaced colon, and a null value becomes the text null, so a
     * property named FONT_SIZE holding 10 gives FONT_SIZE : 10.
     */
    protected String toString(String value) {
        return getName() + " : " + value;
    }
}
