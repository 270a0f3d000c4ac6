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
 * Helper for DynamicCalculationDescriptor, keeping the TypeCode, Any conversion and stream
 * marshalling for this value type.
 */
public final class DynamicCalculationDescriptorHelper {
    
    /**
     * Insert the given value into the given <tt>Any</tt>.  
     * @param any the <tt>Any</tt> object to insert the value into.
     * @param val the <tt>DynamicCalculationDescriptor</tt> value to be inserted into 
     *    the <tt>Any</tt> object.
     */
    public static void insert(Any any, DynamicCalculationDescriptor val) {
        any.insert_Value(val, type());
    }
  
    /**
     * Extract the <tt>DynamicCalculationDescriptor</tt> value from the given <tt>Any</tt>.
     * @param any the <tt>Any</tt> object to extract from.
     * @return the <tt>DynamicCalculationDescriptor</tt> object.
     */    
    public static DynamicCalculationDescriptor extract(Any any) {
        // Both the TypeCode and the runtime class must match; otherwise BAD_OPERATION, including
        // for an Any of another type.
        if (any.type().equivalent(type())) {
            Serializable obj = any.extract_Value();
            if (obj instanceof DynamicCalculationDescriptor)
                return (DynamicCalculationDescriptor) obj; 
        }
        throw new BAD_OPERATION();
    }
  
    /**
     * Cached after the first type() call; there is no locking, so a race only rebuilds an
     * equivalent TypeCode.
     */
    private static TypeCode typeCode_ = null;
  
    /**
     * Return the <tt>DynamicCalculationDescriptor</tt> typecode object.
     */    
    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Five members, ordered as DynamicCalculationDescriptor._write marshals them.
            ValueMember[] vms = new ValueMember[5];
            for (int i = 0; i < 5; i++) {vms[i] = new ValueMember();}
            
            vms[0].name = "caption";
            vms[0].type = orb.get_primitive_tc(TCKind.tk_wstring);            
            vms[0].access = 0;
            
            vms[1].name = "memberName";
            vms[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            vms[1].access = 0;
            
            vms[2].name = "dynamicCalcType";
            // The enum's own TypeCode is nested, so its helper's type() runs first.
            vms[2].type = DynamicCalculationTypeHelper.type();
            vms[2].access = 0;
            
            vms[3].name = "siblingMemberUniqueName";
            vms[3].type = orb.get_primitive_tc(TCKind.tk_wstring);
            vms[3].access = 0;
            
            vms[4].name = "insertAfter";
            vms[4].type = orb.get_primitive_tc(TCKind.tk_boolean);
            vms[4].access = 0;

            typeCode_ = orb.create_value_tc(id(), "DynamicCalculationDescriptor", (short) 0, null, vms);
        }
        return typeCode_;  
    }

    /**
     * Return the CORBA id (or type id or repository id) for this IDL type.
     */    
    public static String id() {
        // The concatenation yields the same single repository id string as the other helpers'
        // style.
        return "IDL:com/torvevia/multidimensional/services/transport/corba/" + "DynamicCalculationDescriptor:1.0";
    }

    /**
     * Read the value from the CDR <tt>InputStream</tt>.
     * @param _in the <tt>InputStream</tt> to read from.
     * @return the resulting <tt>DynamicCalculationDescriptor</tt> object.
     */    
    public static DynamicCalculationDescriptor read(InputStream _in) {
        // Only the CORBA 2.3 input stream offers read_value, so anything else is refused with
        // BAD_PARAM.
        if (!(_in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        
        com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream in = 
                (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) (_in);
        return (DynamicCalculationDescriptor) in.read_value(id());
    }

    /**
     * Write the given value into the CDR <tt>OutputStream</tt>.
     * @param _out the <tt>OutputStream</tt> to write into.
     * @param val the <tt>DynamicCalculationDescriptor</tt> value to write into the stream.
     */    
    public static void write(OutputStream _out, 
            DynamicCalculationDescriptor val){
        // Same 2.3 requirement as read, for write_value.
        if (!(_out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        
        com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream out = 
                (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) (_out);
        out.write_value(val, id());
    }
}
