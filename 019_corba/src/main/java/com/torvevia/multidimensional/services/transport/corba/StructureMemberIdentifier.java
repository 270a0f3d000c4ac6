/*
 * Abstract CORBA value type naming a structure and one of its members by two wide-string unique
 * names. _read and _write move them in a fixed order that must match the members declared in
 * StructureMemberIdentifierHelper.type(), which also supplies the TypeCode and truncatable id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract  class  StructureMemberIdentifier
  implements StreamableValue 
{
      //  instance variables 
      protected String structureUniqueName;
      protected String structureMemberUniqueName;

    /**
    * These methods redefine StreamableValue methods
     */
    private static String[] truncatableIds = {StructureMemberIdentifierHelper.id() };

    public String[] _truncatable_ids () {
        return truncatableIds;
    }

    /**
     * Structure name comes first, member name second; both sides must keep that order.
     */
    public void _read (InputStream is) {
        structureUniqueName = is.read_wstring();
        structureMemberUniqueName = is.read_wstring();
    }

    public void _write (OutputStream os) {
        os.write_wstring(structureUniqueName);
        os.write_wstring(structureMemberUniqueName);
    }

    public TypeCode _type () {
        return StructureMemberIdentifierHelper.type();
    }

}
