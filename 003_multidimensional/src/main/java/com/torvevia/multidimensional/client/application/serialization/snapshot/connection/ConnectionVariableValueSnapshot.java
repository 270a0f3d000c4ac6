package com.torvevia.multidimensional.client.application.serialization.snapshot.connection;

import com.torvevia.multidimensional.sdk.framework.connection.variable.operator.ConnectionVariableValueOperator;

/**
 * Snapshot of one value of a connection variable: include or exclude, the operator and its one
 * or two operands (the second only for RANGE).
 */
public class ConnectionVariableValueSnapshot
{
    /**
     * False, the default, means the value is included.
     */
    private boolean excluded;
    /**
     * The operator is null until set. With RANGE, the first and second values bound the range,
     * e.g. 2007 and 2009.
     */
    private ConnectionVariableValueOperator operator;
    private String firstValue;
    /**
     * This stays null unless set. A round trip keeps it even when the operator is not RANGE.
     */
    private String secondValue;

    protected ConnectionVariableValueSnapshot()
    {

    }

    /**
     * Creates an empty snapshot; every field keeps its default until its setter is called.
     */
    public static ConnectionVariableValueSnapshot getInstance()
    {
        return new ConnectionVariableValueSnapshot();
    }

    public boolean isExcluded()
    {
        return excluded;
    }

    public void setExcluded(boolean excluded)
    {
        this.excluded = excluded;
    }

    public ConnectionVariableValueOperator getOperator()
    {
        return operator;
    }

    public void setOperator(ConnectionVariableValueOperator operator)
    {
        this.operator = operator;
    }

    public String getFirstValue()
    {
        return firstValue;
    }

    public void setFirstValue(String firstValue)
    {
        this.firstValue = firstValue;
    }

    public String getSecondValue()
    {
        return secondValue;
    }

    public void setSecondValue(String secondValue)
    {
        this.secondValue = secondValue;
    }
}
