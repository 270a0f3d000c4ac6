/*
 * Defines the marshallable state of one cube parameter: its name, caption, description, type, two
 * flags, dependants and default values. Subclasses supply the getters. _read and _write move the
 * eight fields in one fixed order, which must match each other and the member order declared in
 * CubeParameterMetaDataHelper.type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class CubeParameterMetaData
        implements StreamableValue {

    /**
     * The getters are abstract, so a concrete subclass decides how the protected fields below are
     * exposed.
     */
    public abstract String getUniqueName();
    public abstract String getCaption();
    public abstract String getDescription();
    public abstract CubeParameterTypeEnum getType();
    public abstract boolean getIsRequired();
    public abstract boolean getIsDateParameter();
    public abstract String[] getDependants();
    public abstract CubeParameterValue[] getDefaultValues();

    /**
     * Holds only this type's own repository id, taken from the helper.
     */
    static private String[] _truncatable_ids = {
        CubeParameterMetaDataHelper.id()
    };

    /**
     * Returns supported truncatable repository ids.
     */
    public String[] _truncatable_ids() {
        // Returns the shared array itself, not a copy.
        return _truncatable_ids;
    }

    /** read and write methods */
    public void _read(InputStream istream) {
        // Reads the fields in the same sequence in which _write emits them; reordering either
        // method breaks the other side of the connection.
        uniqueName = istream.read_wstring();
        caption = istream.read_wstring();
        description = istream.read_wstring();
        type = com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnumHelper.read(istream);
        isRequired = istream.read_boolean();
        isDateParameter = istream.read_boolean();
        // Each array is read as a whole by its own helper.
        dependants = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.read(istream);
        defaultValues = com.torvevia.multidimensional.services.transport.corba.CubeParameterValuesHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        ostream.write_wstring(uniqueName);
        ostream.write_wstring(caption);
        ostream.write_wstring(description);
        // The enum goes through its helper, while the strings and booleans use the stream's
        // primitive writers.
        com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnumHelper.write(ostream, type);
        ostream.write_boolean(isRequired);
        ostream.write_boolean(isDateParameter);
        com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.write(ostream, dependants);
        com.torvevia.multidimensional.services.transport.corba.CubeParameterValuesHelper.write(ostream, defaultValues);
    }

    /**
     * The type code comes from the helper, which builds it once and caches it.
     */
    public TypeCode _type() {
        return CubeParameterMetaDataHelper.type();
    }

    /** data members */
    protected String uniqueName;
    protected String caption;
    protected String description;
    protected CubeParameterTypeEnum type;
    protected boolean isRequired;
    protected boolean isDateParameter;
    protected String[] dependants;
    protected CubeParameterValue[] defaultValues;
}
