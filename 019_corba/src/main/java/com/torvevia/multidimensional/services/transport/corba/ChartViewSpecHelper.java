/*
 * Marshals ChartViewSpec values over CORBA. insert and extract pass them through an Any, and read
 * and write pass them through portable streams. type() builds the TypeCode that the Any paths
 * compare against. It is built on the first call and cached, lists nine members and names
 * ComponentViewSpec's TypeCode as its concrete base, so building it also calls each referenced
 * helper's type(). read casts the value returned for this id to ChartViewSpec.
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

public final class ChartViewSpecHelper
{

    public static void insert(Any any, ChartViewSpec chartviewspec)
    {
        any.insert_Value(chartviewspec, type());
    }


    /**
     * The TypeCode check alone is not enough; the extracted object must also be a ChartViewSpec,
     * or BAD_OPERATION is thrown.
     */
    public static ChartViewSpec extract(Any any)
    {
        if (any.type().equivalent(type()))
        {
            Serializable obj = any.extract_Value();
            if (obj instanceof ChartViewSpec)
                return (ChartViewSpec)obj;
        }
        throw new BAD_OPERATION();
    }

    /**
     * Cache for type(); null means not yet built.
     */
    private static TypeCode typeCode = null;


    public static TypeCode type()
    {
        if (typeCode == null)
        {
            ORB orb = ORB.init();
            // Nine members in the same order ChartViewSpec._write puts them on the stream. The
            // inherited isAxisInversed is not listed here because the base type's TypeCode covers
            // it.
            ValueMember members[] = new ValueMember[9];
            members[0] = new ValueMember();
            members[0].name = "viewport";
            members[0].type = VisualizationViewportHelper.type();
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "useBestFitViewport";
            // Boolean members use the ORB's primitive boolean TypeCode rather than a helper.
            members[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "properties";
            members[2].type = VisualizationPropertiesHelper.type();
            members[2].access = 0;
            members[3] = new ValueMember();
            members[3].name = "metadataOnly";
            members[3].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[3].access = 0;
            members[4] = new ValueMember();
            members[4].name = "retrieveMainImageMap";
            members[4].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[4].access = 0;
            members[5] = new ValueMember();
            members[5].name = "memberAliases";
            members[5].type = KeyValueContainerHelper.type();
            members[5].access = 0;
            members[6] = new ValueMember();
            members[6].name = "overviewViewSpec";
            members[6].type = ChartOverviewViewSpecHelper.type();
            members[6].access = 0;
            members[7] = new ValueMember();
            members[7].name = "qryRangeViewSpec";
            members[7].type = QueryRangeViewSpecHelper.type();
            members[7].access = 0;
            members[8] = new ValueMember();
            members[8].name = "queryProps";
            members[8].type = QueryPropertiesHelper.type();
            members[8].access = 0;
            // Unlike ChartServiceResponse, this TypeCode names a concrete base,
            // ComponentViewSpecHelper.type(), which matches ChartViewSpec extending
            // ComponentViewSpec.
            typeCode = orb.create_value_tc(id(), "ChartViewSpec", (short)0, ComponentViewSpecHelper.type(), members);
        }
        return typeCode;
    }


    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ChartViewSpec:1.0";
    }


    public static ChartViewSpec read(InputStream istream)
    {
        // Rejects streams that are not the CORBA 2.3 subclass with BAD_PARAM, since only that
        // subclass offers read_value by id.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        else
            return (ChartViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }


    public static void write(OutputStream ostream, ChartViewSpec svalue)
    {
        // Same guard on the output side, for write_value.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        else
            ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(svalue, id());
    }
}
