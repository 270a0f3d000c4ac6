/*
 * Marshals ProviderDescriptor values for CORBA. type() builds the valuetype TypeCode once and
 * caches it in a static field. insert and extract move values in and out of an Any tagged with
 * that TypeCode. read and write pass values through CORBA 2.3 streams under the repository id from
 * id(). The member list nests the TypeCodes of ConnectionCredentialsHelper and
 * KeyValueContainerHelper, so the first type() call also builds theirs.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

/**
 * The Helper for <tt>ProviderDescriptor</tt>.
 *
 * @see ProviderDescriptor
 */
public final class ProviderDescriptorHelper {

    /**
     * Cached TypeCode, null until type() first runs; later calls return this same object instead
     * of rebuilding it.
     */
    private static TypeCode typeCode_ = null;

    /**
     * Insert <tt>ProviderDescriptor</tt> into an <tt>Any</tt>.
     *
     * @param any an <tt>Any</tt>
     * @param value the <tt>ProviderDescriptor</tt> value
     */
    public static void insert(Any any, final ProviderDescriptor value) {
        // Tags the value with the valuetype TypeCode so a receiver's extract can recognise it;
        // this builds the TypeCode first if nothing is cached yet.
        any.insert_Value(value, type());
    }

    /**
     * Extract <tt>ProviderDescriptor</tt> from an <tt>Any</tt>.
     *
     * @param any an <tt>Any</tt>
     * @return the <tt>ProviderDescriptor</tt> value
     * @throws BAD_OPERATION when the any does not contain a <tt>ProviderDescriptor</tt>
     */
    public static ProviderDescriptor extract(final Any any) {
        // The TypeCode check comes first, so an Any holding another type fails with BAD_OPERATION
        // rather than a ClassCastException; the instanceof test also rejects a null value stored
        // under a matching TypeCode.
        if (any.type().equivalent(type())) {
            Serializable result = any.extract_Value();
            if (result instanceof ProviderDescriptor) return (ProviderDescriptor) result;
        }

        // Reached on a TypeCode mismatch or when the stored value is not a ProviderDescriptor,
        // including null.
        throw new BAD_OPERATION();
    }

    /**
     * Return the <tt>ProviderDescriptor</tt> <tt>TypeCode</tt>.
     *
     * @return the <tt>TypeCode</tt>
     */
    public static TypeCode type() {
        if (typeCode_ == null) {
            // Create valuetype type
            ORB orb = ORB.init();

            // Seven members, and their array order is their order in the TypeCode: four wide
            // strings, one boolean, then the nested credentials and properties types.
            ValueMember[] members = new ValueMember[7];

            ValueMember currentMember = null;

            currentMember = new ValueMember();
            currentMember.name = "providerName";
            currentMember.type = orb.get_primitive_tc(TCKind.tk_wstring);
            // Access 0 is the CORBA PRIVATE_MEMBER flag; every member built here uses it.
            currentMember.access = 0;
            members[0] = currentMember;

            currentMember = new ValueMember();
            currentMember.name = "providerDescription";
            currentMember.type = orb.get_primitive_tc(TCKind.tk_wstring);
            currentMember.access = 0;
            members[1] = currentMember;

            currentMember = new ValueMember();
            currentMember.name = "serverName";
            currentMember.type = orb.get_primitive_tc(TCKind.tk_wstring);
            currentMember.access = 0;
            members[2] = currentMember;

            currentMember = new ValueMember();
            currentMember.name = "cuid";
            currentMember.type = orb.get_primitive_tc(TCKind.tk_wstring);
            currentMember.access = 0;
            members[3] = currentMember;

            currentMember = new ValueMember();
            currentMember.name = "useServerCredentials";
            currentMember.type = orb.get_primitive_tc(TCKind.tk_boolean);
            currentMember.access = 0;
            members[4] = currentMember;

            currentMember = new ValueMember();
            currentMember.name = "credentials";
            // Nests the credentials TypeCode from ConnectionCredentialsHelper, so building this
            // TypeCode calls that helper's type() as well.
            currentMember.type = ConnectionCredentialsHelper.type();
            currentMember.access = 0;
            members[5] = currentMember;

            currentMember = new ValueMember();
            currentMember.name = "properties";
            currentMember.type = KeyValueContainerHelper.type();
            currentMember.access = 0;
            members[6] = currentMember;

            // Modifier 0 is VM_NONE, a plain valuetype, and the null concrete base means no base
            // valuetype. Using id() here keeps the TypeCode and the stream marshalling under one
            // repository id.
            typeCode_ = orb.create_value_tc(id(), "ProviderDescriptor", (short) 0, null, members);
        }

        return typeCode_;
    }

    /**
     * Return the <tt>ProviderDescriptor</tt> RepositoryID.
     *
     * @return the RepositoryID
     */
    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ProviderDescriptor:1.0";
    }

    /**
     * Read <tt>ProviderDescriptor</tt> from a stream
     *
     * @param is the InputStream
     * @return the <tt>ProviderDescriptor</tt> value
     */
    public static ProviderDescriptor read(final InputStream is) {
        // read_value with a repository id exists only on the CORBA 2.3 stream, so any other stream
        // gets BAD_PARAM before anything is read.
        if (!(is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();

        // If the stream yields an object of another class, this cast throws ClassCastException.
        return (ProviderDescriptor)
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) is).read_value(id());
    }

    /**
     * Write <tt>ProviderDescriptor</tt> into a stream
     *
     * @param os the OutputStream
     * @param value the <tt>ProviderDescriptor</tt> value
     */
    public static void write(final OutputStream os, final ProviderDescriptor value) {
        // Same CORBA 2.3 requirement as read; write_value then encodes the value tagged with id().
        if (!(os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();

        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) os).write_value(value, id());
    }

}
