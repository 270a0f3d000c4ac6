/*
 * Abstract base for a CORBA value type that carries a parameter variant: a context identifier, a
 * name, a description and two flags. _write emits the three wide strings and then the two
 * booleans, and _read takes them back in that same order, so that order is the wire format both
 * peers share. Concrete subclasses provide the getters over the protected fields, and
 * _truncatable_ids reports only this type's repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class CubeParameterVariant
    implements StreamableValue
{

    public CubeParameterVariant()
    {
    }

    public abstract String getVariantContextIdentifier();

    public abstract String getName();

    public abstract String getDescription();

    public abstract boolean getIsUserVariant();

    public abstract boolean getIsDefaultVariant();

    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    public void _read(InputStream inputstream)
    {
        // Fields are read in exactly the order _write emits them; swapping a line in either method
        // makes every later field decode as the wrong one.
        variantContextIdentifier = inputstream.read_wstring();
        name = inputstream.read_wstring();
        description = inputstream.read_wstring();
        isUserVariant = inputstream.read_boolean();
        isDefaultVariant = inputstream.read_boolean();
    }

    public void _write(OutputStream outputstream)
    {
        outputstream.write_wstring(variantContextIdentifier);
        outputstream.write_wstring(name);
        outputstream.write_wstring(description);
        outputstream.write_boolean(isUserVariant);
        outputstream.write_boolean(isDefaultVariant);
    }

    public TypeCode _type()
    {
        return CubeParameterVariantHelper.type();
    }

    protected String variantContextIdentifier;
    protected String name;
    protected String description;
    protected boolean isUserVariant;
    protected boolean isDefaultVariant;
    /**
     * Single-entry list holding the helper's repository id, built once when the class loads.
     */
    private static String _OB_truncatableIds_[] = {
        CubeParameterVariantHelper.id()
    };

}
