package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.FormatType;
import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>QueryExportViewSpec</code>
 * 
 * This class specifies the information to transport to the server, that is
 * necessary for the server to perform the export operation.
 * 
 */
public class QueryExportViewSpec extends ViewSpecBase implements Loggable
{

    /* Variables */
    private int columnStart;
    private int columnEnd;
    private int rowStart;
    private int rowEnd;
    FormatType formatType = null;
    private HashMap memberAliases;

    /**
     * Populate member attributes with passed-in parameters.
     * 
     * @param columnStart number of the first column to render
     * @param columnEnd number of the last column to render
     * @param rowStart number of the first row to render
     * @param rowEnd number of the last row to render
     * @param formatType format style for the rows as they are retrieved
     */
    public QueryExportViewSpec( int columnStart, int columnEnd, int rowStart, int rowEnd, FormatType formatType )
    {
        // The parameters run column range first and then row range, which is the reverse of
        // CellSetViewSpec. Swapping arguments compiles silently. Nothing is range-checked.
        this.rowStart = rowStart;
        this.rowEnd = rowEnd; 
        this.columnStart = columnStart;
        this.columnEnd = columnEnd;
        this.formatType = formatType;
        // The alias map is created here and never replaced, so getMemberAliases never returns
        // null.
        this.memberAliases = new HashMap();
    }

    public int getColumnStart()
    {
        return columnStart;
    }

    public int getColumnEnd()
    {
        return columnEnd;
    }

    public int getRowStart()
    {
        return rowStart;
    }

    public int getRowEnd()
    {
        return rowEnd;
    }
 
    public FormatType getFormatType()
    {
        return formatType;
    }

    /**
     * Sets the FormatType viewspec 
     * 
     * @param formatType The new format type 
     */
    public void setFormatType(FormatType formatType)
    {
        this.formatType = formatType;
    }

    /**
     * This returns the map itself, so changes made through it show up in this spec.
     */
    public Map getMemberAliases()
    {
        return this.memberAliases;
    }

    public void setMemberAliases(Map map)
    {
        // Clearing first makes this a replace, not a merge. Entries are copied, so later changes
        // to the caller's map are not seen here. A null map throws from putAll after the clear has
        // already emptied the aliases.
        this.memberAliases.clear();
        this.memberAliases.putAll(map);
    }
    
    @Override
    public String toString(final int indent)
    {
        ToStringHelper helper = new ToStringHelper(QueryExportViewSpec.class, indent);
        helper.addAttribute("columnStart", Integer.valueOf(this.columnStart));
        helper.addAttribute("columnEnd", Integer.valueOf(this.columnEnd));
        helper.addAttribute("rowStart", Integer.valueOf(this.rowStart));
        helper.addAttribute("rowEnd", Integer.valueOf(this.rowEnd));
        // formatType must be non-null here, since its toString is called directly.
        helper.addAttribute("formatType", formatType.toString());
        helper.addMap("memberAliases", this.memberAliases);
        helper.addSuper(super.toString(indent + 3));

        return helper.getResult();
    }

}
