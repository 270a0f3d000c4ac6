/*
 * Immutable rectangle inside a query result, given as a start and an end index for rows and for
 * columns. The shared NO_SUBSET_SPECIFIED instance uses -1 in every slot to mean that no rectangle
 * was chosen, so code that reads these values should test for -1 before using them as indices.
 */
package com.torvevia.multidimensional.services;

/**
 * A rectangle of a query result: first and last row and column index.
 */
public class QuerySubsetDescriptor implements Loggable
{
    /**
     * No subset: every index is -1.
     */
    public static final QuerySubsetDescriptor NO_SUBSET_SPECIFIED = new QuerySubsetDescriptor(-1, -1, -1, -1);

    private final int rowStartIndex;
    private final int rowEndIndex;
    private final int columnStartIndex;
    private final int columnEndIndex;

    /**
     * The arguments are in the order rows, then columns. For example, new QuerySubsetDescriptor(0,
     * 9, 2, 4) sets rowStartIndex 0, rowEndIndex 9, columnStartIndex 2 and columnEndIndex 4. There
     * is no check that a start is not after its end, or that an index is not negative.
     */
    public QuerySubsetDescriptor(final int rowStartIndex, final int rowEndIndex,
            final int columnStartIndex, final int columnEndIndex)
    {
        this.rowStartIndex = rowStartIndex;
        this.rowEndIndex = rowEndIndex;
        this.columnStartIndex = columnStartIndex;
        this.columnEndIndex = columnEndIndex;
    }

    public int getRowStartIndex()
    {
        return rowStartIndex;
    }

    public int getRowEndIndex()
    {
        return rowEndIndex;
    }

    public int getColumnStartIndex()
    {
        return columnStartIndex;
    }

    public int getColumnEndIndex()
    {
        return columnEndIndex;
    }

    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(QuerySubsetDescriptor.class, indent);
        helper.addAttribute("rowStartIndex", Integer.valueOf(rowStartIndex));
        helper.addAttribute("rowEndIndex", Integer.valueOf(rowEndIndex));
        helper.addAttribute("columnStartIndex", Integer.valueOf(columnStartIndex));
        helper.addAttribute("columnEndIndex", Integer.valueOf(columnEndIndex));
        return helper.getResult();
    }
}
