/*
 * Converts ExceptionPresentationInfo values between Java objects and CORBA value-type form, both
 * into and out of Any containers and onto and off CORBA 2.3 streams. Every path goes through
 * type() and id(). type() builds the value type code on its first call and keeps it in typeCode_.
 * id() supplies the repository id that tags the value on the stream.
 * ExceptionPresentationInfoHolder sends its stream and type calls here.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.PRIVATE_MEMBER;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.VM_NONE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class ExceptionPresentationInfoHelper
{

    public static void insert(Any a, ExceptionPresentationInfo that)
    {
        a.insert_Value(that, ExceptionPresentationInfoHelper.type());
    }

    public static ExceptionPresentationInfo extract(Any a)
    {
        // Both checks must pass: an Any whose type code is not equivalent, or one holding an
        // object of another class under an equivalent code, ends in BAD_OPERATION rather than a
        // cast error.
        if (a.type().equivalent(ExceptionPresentationInfoHelper.type()))
        {
            Serializable v = a.extract_Value();
            if (v instanceof ExceptionPresentationInfo)
            {
                return (ExceptionPresentationInfo) v;
            }
        }
        throw new BAD_OPERATION();
    }

    /**
     * Null until the first type() call; after that every caller gets the same TypeCode object.
     */
    private static TypeCode typeCode_;
    
    public static TypeCode type()
    {
        if (ExceptionPresentationInfoHelper.typeCode_ == null)
        {
            ORB orb = ORB.init();
            // The four members are listed in the order their fields travel on the wire, so this
            // order has to match the value class's marshalling; each is marked as a private member
            // of the value type.
            ValueMember members[] = new ValueMember[4];
            members[0] = new ValueMember();
            members[0].name = "identifier";
            // identifier is declared as a wide string, so it can carry characters beyond the
            // narrow code set.
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = PRIVATE_MEMBER.value;
            
            members[1] = new ValueMember();
            members[1].name = "presentationLabels";
            // presentationLabels reuses the sequence type code from StringArrayHelper instead of
            // building one here.
            members[1].type = StringArrayHelper.type();
            members[1].access = PRIVATE_MEMBER.value;
            
            members[2] = new ValueMember();
            members[2].name = "presentAsColors";
            members[2].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[2].access = PRIVATE_MEMBER.value;
            
            members[3] = new ValueMember();
            members[3].name = "isBackground";
            members[3].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[3].access = PRIVATE_MEMBER.value;
            
            // VM_NONE marks a plain concrete value type, and the null base type means it inherits
            // from no other value type.
            ExceptionPresentationInfoHelper.typeCode_ = orb.create_value_tc(ExceptionPresentationInfoHelper.id(),"ExceptionPresentationInfo",
                    VM_NONE.value,
            null ,
            members) ;
        }
        return ExceptionPresentationInfoHelper.typeCode_;
    }


    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ExceptionPresentationInfo:1.0";
    }

    public static ExceptionPresentationInfo read(InputStream istream)
    {
        // Only the CORBA 2.3 stream offers read_value with a repository id, which valuetypes need;
        // any other stream is rejected with BAD_PARAM before anything is read.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        // helper for valuetypes
        return (ExceptionPresentationInfo)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(ExceptionPresentationInfoHelper.id());
    }

    public static void write(OutputStream ostream, ExceptionPresentationInfo value)
    {
        // Same rule as read: a plain stream gets BAD_PARAM and nothing is written.
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        // helper for valuetypes
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value,ExceptionPresentationInfoHelper.id());
    }
}
