package com.torvevia.multidimensional.services;

/**
 * An hierarchy conflict occurs when an hierarchy operation cannot be executed because
 * the hierarchy is, or contains, a member that is also contained either in the same axis, in another axis, or in a slicer node.  
 * <br>Hierarchy conflict may occur in 3 scenarios:
 * <li>When an hierarchy is moved to a different axis (i.e., from columns
 * to rows).</li>
 * <li>When a member of a hierarchy contains a member of another hierarchy which
 * is in the same axis or in a slicer node.</li>
 * <li>When a hierarchy is re-titled and the new title is the unique name of an hierarchy which is in the same axis or in a slicer node.</li> 
 * <p>Contains as members two hierarchy names ({@code operationHierarchyName} and {@code conflictingHierarchyName}) as well as
 * two hierarchy unique names ({@code operationHierarchyUniqueName} and {@code conflictingHierarchyUniqueName}).  
 * The {@code operationHierarchyName} and {@code operationHierarchyUniqueName} are the names associated with the hierarchy operation 
 * which spawned the exception.  These are the names which caused the conflict.  
 * The {@code conflictingHierarchyName} and {@code conflictingHierarchyUniqueName} are the names of the hierarchy in the table
 * which is causing the conflict. 
 * <p>Within Aurora, a hierarchy name is referred  to within the presentation layer as the hierarchy "title".
 * The hierarchy "title" is alterable, but the unique name is not.  
 * 
 * <p>{@link #conflictingHierarchyAxis} is the axis name ({@link AxisType#getAxisType()}) of the location of the hierarchy which is causing
 * the conflict.   
 * @see {@link AxisType#AXIS_TYPE_ROWS}, {@link AxisType#AXIS_TYPE_COLUMNS} or {@link AxisType#AXIS_TYPE_SLICER}
 * 
 * <p>Use {@link #getLocalizedMessage()} to get the description of the conflict in the user locale.
 * Use {@link #getConflictingHierarchyAxis()} to get the locale independent axis name.</p>
 *
 */
public class HierarchyConflictException extends Exception
{
    /**
     * These five fields stay null when one of the message-only constructors is used.
     */
    private String operationHierarchyName;
    private String operationHierarchyUniqueName; 
    private String conflictingHierarchyName;
    private String conflictingHierarchyUniqueName; 
    /** axis where conflicting hierarchy is located - {@link AxisType#AXIS_TYPE_ROWS} or {@link AxisType#AXIS_TYPE_COLUMNS} 
     * or {@link AxisType#AXIS_TYPE_SLICER}
     * @see {@link AxisType#AXIS_TYPE_ROWS}, {@link AxisType#AXIS_TYPE_COLUMNS}
     */
    private AxisType conflictingHierarchyAxis;
    
    public HierarchyConflictException(String message)
    {
        super(message);
    }
    
    /**
     * The conflict details stay null on this path; callers must null-check the getters.
     */
    public HierarchyConflictException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    /**
     * Constructs an exception that contains an hierarchy name and an hierarchy unique name of the hierarchy associated with the operation
     * and a contained name and contained unique name of the hierarchy causing the conflict. 
     *  
     * @param message
     * @param operationHierarchyName hierarchy name that caused the conflict.
     * @param operationHierarchyUniqueName hierarchy unique name that caused the conflict.
     * @param conflictingHierarchyName the name of the hierarchy in the table which is causing the conflict.
     * @param conflictingHierarchyUniqueName the unique name of the hierarchy in the table which is causing the conflict.
     * @param conflictingHierarchyAxis the axis name of the location of the hierarchy 
     * which is causing the conflict, i.e. {@link AxisType#AXIS_TYPE_ROWS}, {@link AxisType#AXIS_TYPE_COLUMNS}
     * or {@link AxisType#AXIS_TYPE_SLICER}.
     * @see {@link AxisType#AXIS_TYPE_ROWS}, {@link AxisType#AXIS_TYPE_COLUMNS}
     */
    public HierarchyConflictException(String message, String operationHierarchyName, String operationHierarchyUniqueName, String conflictingHierarchyName,
        String conflictingHierarchyUniqueName, AxisType conflictingHierarchyAxis)
    {
        // The message is stored as given; the detail fields are meant for callers that build their
        // own text.
        super(message);
        this.operationHierarchyName = operationHierarchyName;
        this.operationHierarchyUniqueName = operationHierarchyUniqueName;
        this.conflictingHierarchyName = conflictingHierarchyName;
        this.conflictingHierarchyUniqueName = conflictingHierarchyUniqueName;
        this.conflictingHierarchyAxis = conflictingHierarchyAxis;
    }

    public String getOperationHierarchyName()
    {
        return operationHierarchyName;
    }

    public String getOperationHierarchyUniqueName()
    {
        return operationHierarchyUniqueName;
    }

    public String getConflictingHierarchyName()
    {
        return conflictingHierarchyName;
    }

    public String getConflictingHierarchyUniqueName()
    {
        return conflictingHierarchyUniqueName;
    }

    /**
     * Use this rather than parsing the message when the axis must be compared.
     */
    public AxisType getConflictingHierarchyAxis()
    {
        return conflictingHierarchyAxis;
    }

}
