/*
 * Checks that each listed enum's integer code and its static getEnum(int) agree in both
 * directions, and that no two constants of one enum share a code. It then checks that DataType
 * rejects a code it does not define. The enums are reached by reflection, so a type without a
 * public static getEnum(int) fails the test with NoSuchMethodException.
 */
package com.torvevia.multidimensional.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.torvevia.multidimensional.data.admin.ConnectionType;
import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.internal.SOFAEnum;
import com.torvevia.multidimensional.data.metadata.CalculationFormat;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.SortDirection;
import com.torvevia.multidimensional.data.query.SubTotalOperation;
import com.torvevia.multidimensional.data.query.SubTotalPosition;
import com.torvevia.multidimensional.data.query.SubTotalType;
import com.torvevia.multidimensional.data.result.CellStatus;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Each enum's integer code maps back to the same constant, and no two constants share a code. */
public class EnumCodesTest {

    @Test
    public void codesRoundTrip() throws Exception {
        Class<?>[] enums = { DataType.class, ConnectionType.class, DimensionType.class, MemberType.class,
            CalculationFormat.class, CellStatus.class, AxisType.class, CreateSet.class, HierarchicalOrder.class,
            SortDirection.class, SubTotalOperation.class, SubTotalPosition.class, SubTotalType.class };
        for (Class<?> type : enums) {
            // getMethod with int.class finds only a public method taking a primitive int; invoke
            // is then called with a null receiver, which works only because the method is static.
            Method getEnum = type.getMethod("getEnum", int.class);
            Set<Integer> codes = new HashSet<Integer>();
            for (Object constant : type.getEnumConstants()) {
                // The cast requires every enum listed above to implement SOFAEnum; any other type
                // fails with ClassCastException.
                Integer code = ((SOFAEnum) constant).getInteger();
                // assertSame compares identity, so getEnum must return the constant itself, not an
                // equal object; the message names the type and code that broke.
                assertSame(type.getSimpleName() + " " + code, constant, getEnum.invoke(null, code));
                codes.add(code);
            }
            // The set drops repeated codes, so its size equals the constant count only if all
            // codes are distinct; for example, five constants coded 1, 2, 2, 3, 4 give a set of
            // four and fail here.
            assertEquals(type.getSimpleName(), type.getEnumConstants().length, codes.size());
        }
        // Only IllegalArgumentException passes; a normal return reaches fail, and any other
        // exception propagates and fails the test.
        try {
            DataType.getEnum(-1);
            fail("no DataType has code -1");
        } catch (IllegalArgumentException expected) {
        }
    }
}
