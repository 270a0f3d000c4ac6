/*
 * Abstract streamable value describing a dynamic calculation: a caption, a member name, a
 * calculation type, a sibling member's unique name and a flag for inserting after that sibling.
 * _read and _write handle the three strings as wide strings and delegate the calculation type to
 * DynamicCalculationTypeHelper, in the member order of DynamicCalculationDescriptorHelper's type
 * code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

abstract public class DynamicCalculationDescriptor implements StreamableValue {
    protected String caption;
    protected String memberName;
    /**
     * This field is a separate IDL type, so it is marshalled through DynamicCalculationTypeHelper
     * rather than a primitive stream call.
     */
    protected DynamicCalculationType dynamicCalcType;
    protected String siblingMemberUniqueName;
    protected boolean insertAfter;
    
    
    public String[] _truncatable_ids() {
        return m_truncatableIds;
    }
    /**
     * Lists only this type's own repository id, so no base type is offered for truncation.
     */
    private static String[] m_truncatableIds = { DynamicCalculationDescriptorHelper.id() };

    /**
     * The read order must equal both the write order below and the member order in the helper type
     * code, or every later field is decoded from the wrong bytes.
     */
    public void _read(InputStream is) {
        caption = is.read_wstring();
        memberName = is.read_wstring();
        // The helper consumes exactly its own encoding, so the stream is positioned at
        // siblingMemberUniqueName afterwards.
        dynamicCalcType = DynamicCalculationTypeHelper.read(is);
        siblingMemberUniqueName = is.read_wstring();
        insertAfter = is.read_boolean();
    }

    public void _write(OutputStream os) {
        // Strings travel as wide strings, matching the tk_wstring members in the helper type code.
        os.write_wstring(caption);
        os.write_wstring(memberName);
        DynamicCalculationTypeHelper.write(os, dynamicCalcType);
        os.write_wstring(siblingMemberUniqueName);
        // The boolean is written last, just as _read expects it.
        os.write_boolean(insertAfter);
    }

    public TypeCode _type() {
        return DynamicCalculationDescriptorHelper.type();
    }
}
