/*
 * Carries a single CubePropertyType through CORBA out and inout parameters, using
 * CubePropertyTypeHelper for _read, _write and _type.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class CubePropertyTypeHolder
        implements
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable {
    /**
     * Null until set or read; calling _write while it is null fails inside
     * CubePropertyTypeHelper.write.
     */
    public CubePropertyType value;

    public CubePropertyTypeHolder() {
    }

    public CubePropertyTypeHolder(CubePropertyType initialValue) {
        this.value = initialValue;
    }

    public void _read(
            com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i) {
        this.value = CubePropertyTypeHelper.read(i);
    }

    public void _write(
            com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o) {
        CubePropertyTypeHelper.write(o, this.value);
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type() {
        return CubePropertyTypeHelper.type();
    }
}
