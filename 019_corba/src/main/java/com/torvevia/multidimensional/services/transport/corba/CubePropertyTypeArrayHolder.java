/*
 * Holds an array of CubePropertyType for CORBA out and inout parameters. Reading, writing and the
 * type code are all delegated to CubePropertyTypeArrayHelper, and _read replaces the whole array.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class CubePropertyTypeArrayHolder
        implements
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable {
    /**
     * Starts as null; _write passes whatever is stored here, null included, to the helper.
     */
    public CubePropertyType value[] = null;

    public CubePropertyTypeArrayHolder() {
        this.value = null;
    }

    public CubePropertyTypeArrayHolder(CubePropertyType[] initialValue) {
        this.value = initialValue;
    }

    public void _read(
            com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i) {
        this.value = CubePropertyTypeArrayHelper.read(i);
    }

    public void _write(
            com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o) {
        CubePropertyTypeArrayHelper.write(o, this.value);
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type() {
        return CubePropertyTypeArrayHelper.type();
    }
}
