/*
 * Streamable valuetype that holds export settings: a date-time wide string, two boolean flags, a
 * subtype enum and a sequence of component descriptors. _read and _write handle the fields in one
 * fixed order. That order must match the member order declared in XlsExportDescriptorHelper.type()
 * and the order the peer uses.
 */
package com.torvevia.multidimensional.services.transport.corba;

public abstract class XlsExportDescriptor implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue, ExportDescriptor
{
    // state variables
    protected String                dateTime;
    protected boolean               repeatOuterHeaderMembers;
    protected boolean               splitKeyText;
    protected XlsExportSubTypeEnum  exportSubType;
    protected ComponentDescriptor[] components;

    /**
     * Lists only this type's own repository id, so no base type is offered for truncation.
     */
    private static String[] _truncatable_ids = { XlsExportDescriptorHelper.id() };

    public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }

    // read and write state
    public void _read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream istream)
    {
        // Fields are read in exactly the order _write emits them; reordering either method
        // corrupts every later field.
        dateTime = istream.read_wstring();
        repeatOuterHeaderMembers = istream.read_boolean();
        splitKeyText = istream.read_boolean();
        exportSubType = XlsExportSubTypeEnumHelper.read(istream);
        // The element count comes before the elements; a count of 0 gives an empty array.
        int tmp1 = istream.read_ulong();
        components = new ComponentDescriptor[tmp1];
        for (int i1 = 0; i1 < tmp1; i1++)
        {
            components[i1] = ComponentDescriptorHelper.read(istream);
        }
    }

    public void _write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream ostream)
    {
        ostream.write_wstring(dateTime);
        ostream.write_boolean(repeatOuterHeaderMembers);
        ostream.write_boolean(splitKeyText);
        XlsExportSubTypeEnumHelper.write(ostream, exportSubType);
        // components must not be null, since its length is read here before anything is written.
        int tmp1 = components.length;
        ostream.write_ulong(tmp1);
        for (int i1 = 0; i1 < tmp1; i1++)
        {
            ComponentDescriptorHelper.write(ostream, components[i1]);
        }
    }

    /**
     * Shares the cached TypeCode built by the Helper.
     */
    public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type()
    {
        return XlsExportDescriptorHelper.type();
    }
}
