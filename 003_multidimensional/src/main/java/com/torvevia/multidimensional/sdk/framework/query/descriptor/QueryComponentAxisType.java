package com.torvevia.multidimensional.sdk.framework.query.descriptor;

import com.torvevia.multidimensional.services.AxisType;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the different axis types that can be specified when defining a
 * query.
 * @businessobject Query
 */

public enum QueryComponentAxisType
{
    /** Column axis. */
    AXIS_COLUMN ( 0, "Column", 1, AxisType.AXIS_COLUMN),
    /** Row axis. */
    AXIS_ROW ( 1, "Row", 0, AxisType.AXIS_ROW ),
    /** Slice axis. */
    AXIS_SLICE ( 2, "Slice", 2, AxisType.AXIS_SLICE );

    /**
     * Both lookup maps are filled once from values() when the class initializes; each value and
     * each type string must be unique or a later constant would overwrite an earlier one.
     */
    private static Map<Integer, QueryComponentAxisType> valueToEnum;
    private static Map<String, QueryComponentAxisType> typeToEnum;
    
    static
    {
        valueToEnum = new HashMap<Integer, QueryComponentAxisType>(QueryComponentAxisType.values().length);
        typeToEnum = new HashMap<String, QueryComponentAxisType>(QueryComponentAxisType.values().length);
        for (QueryComponentAxisType type : QueryComponentAxisType.values())
        {
            valueToEnum.put(type.value, type);
            typeToEnum.put(type.type, type);
        }
    }
    
    private int value;
	private int oppositeValue;
    private String type;
    private AxisType serverType;

    /**
     * Constructs a QueryComponentAxisType with an integer (axis) and int (opposite axis) and a string
     * (axis type).
     * @param value  An integer that represent the axis.
     * @param type   A string that represent the axis type.
	 * @param oppositeValue An integer that represent the axis opposite.
     * @param serverType The corresponding server type.
     * @SDKKIT.internal
     */
	private QueryComponentAxisType(int value, String type, int oppositeValue, AxisType serverType)
    {
        this.value = value;
        this.type  = type;
		this.oppositeValue = oppositeValue;
        this.serverType = serverType;
    }
    
    /**
     * Obtains a QueryComponentAxisType enumeration for the value.
     * @param value An integer that represent the axis.
     * @return the enumeration that represents the given value.
     */
    public static QueryComponentAxisType getEnum(int value)
    {
        // Returns null for any value with no matching constant.
        return valueToEnum.get(value);
    }

    /**
     * Obtains a QueryComponentAxisType enumeration for the type.
     * @param type A string that represent the axis type.
     * @return the enumeration that represents the given string.
     */
    public static QueryComponentAxisType getEnum(String type)
    {
        // The match is on the exact, case-sensitive display string, such as "Row"; anything else
        // returns null.
        return typeToEnum.get(type);
    }

	/**
	 * Returns the opposite axis for the specified axis.
	 * @return the opposite axis
	 */
    public QueryComponentAxisType getOppositeAxis() {
		// For example, AXIS_ROW stores 0 and so returns AXIS_COLUMN; AXIS_SLICE returns itself.
		return QueryComponentAxisType.getEnum(this.oppositeValue);
	}

    /**
     * Conversion to server type
     * @return an AxisType
     */
    public AxisType convert()
    {
        // This gives the same result as serverType for the three constants, so both must change
        // together if an axis is added.
        AxisType type = null;
                
        if (QueryComponentAxisType.AXIS_COLUMN.equals(this))
        {
            type = AxisType.AXIS_COLUMN;
        }
        else if (QueryComponentAxisType.AXIS_ROW.equals(this))
        {
            type = AxisType.AXIS_ROW;
        }
        else if (QueryComponentAxisType.AXIS_SLICE.equals(this))
        {
            type = AxisType.AXIS_SLICE;
        }
        
        return type;
    }
    
    /**
     * Obtains the value that this axis represents.
     * @return the value that this axis represents.
     */
    public int getType()
    {
        // This returns the numeric value, the same as getValue, and not the type string.
        return this.value;
    }
    
    /**
     * Obtains a representation for the enumeration.
     * @return A string representation for the enumeration.
     * @SDKKIT.internal
     */
	@Override
	public String toString()
    {
        return this.type;
    }
    
    /**
     * @return the services type enum.
     */
    public AxisType getServicesType() 
    {
        return serverType;
    }

    /**
     * Obtains the value that this class represents.
     * @return the value that this class represents.
     */
    public int getValue()
    {
		return this.value;
    }
}
