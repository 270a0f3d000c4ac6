package com.torvevia.multidimensional.services;

/**
 * Attribute Dimension Conflict Exception.
 * 
 */
public class AttributeDimensionConflictException extends Exception {

    private String[] operatingHierarchyCaptions;

    private String[] operatingHierarchyUniqueNames;

    private String[] conflictingHierarchyCaptions;

    private String[] conflictingHierarchyUniqueNames;

    /**
     * These arrays are not cross-checked, so parallel arrays may differ in length.
     */
    private int[] conflictingHierarchyAxes;

    /**
     * Constructor
     * 
     * @param message
     *            message describing the exception
     */
    public AttributeDimensionConflictException(String message) {
        super(message);
        // The message-only constructors set every array to empty so the getters return empty
        // arrays instead of null.
        init();
    }

    /**
     * Constructor
     * 
     * @param message
     *            message describing the exception
     * @param cause
     *            the original cause
     */
    public AttributeDimensionConflictException(String message, Throwable cause) {
        super(message, cause);
        init();
    }

    public AttributeDimensionConflictException(String message, String[] operatingHierarchyCaptions,
            String[] operatingHierarchyUniqueNames, String[] conflictingHierarchyCaptions,
            String[] conflictingHierarchyUniqueNames, int[] conflictingHierarchyAxes) {
        // This constructor stores its arguments directly and skips init, so any argument passed as
        // null stays null in the getter.
        super(message);
        this.operatingHierarchyCaptions = operatingHierarchyCaptions;
        this.operatingHierarchyUniqueNames = operatingHierarchyUniqueNames;
        this.conflictingHierarchyCaptions = conflictingHierarchyCaptions;
        this.conflictingHierarchyUniqueNames = conflictingHierarchyUniqueNames;
        this.conflictingHierarchyAxes = conflictingHierarchyAxes;
    }

    /**
     * Returns the conflictingHierarchyCaptions value.
     * 
     * @return Returns the conflictingHierarchyCaptions.
     */
    public String[] getConflictingHierarchyCaptions() {
        // The stored array itself is returned, so changes made by the caller show through in this
        // exception.
        return conflictingHierarchyCaptions;
    }

    /**
     * Sets the conflictingHierarchyCaptions value.
     * 
     * @param conflictingHierarchyCaptions
     *            The conflictingHierarchyCaptions to set.
     */
    public void setConflictingHierarchyCaptions(String[] conflictingHierarchyCaptions) {
        // Each setter turns null into an empty array; only the six-argument constructor can leave
        // a field null.
        if (conflictingHierarchyCaptions != null) {
            this.conflictingHierarchyCaptions = conflictingHierarchyCaptions;
        } else {
            this.conflictingHierarchyCaptions = new String[0];
        }
    }

    /**
     * Returns the conflictingHierarchyUniqueNames value.
     * 
     * @return Returns the conflictingHierarchyUniqueNames.
     */
    public String[] getConflictingHierarchyUniqueNames() {
        return conflictingHierarchyUniqueNames;
    }

    /**
     * Sets the conflictingHierarchyUniqueNames value.
     * 
     * @param conflictingHierarchyUniqueNames
     *            The conflictingHierarchyUniqueNames to set.
     */
    public void setConflictingHierarchyUniqueNames(String[] conflictingHierarchyUniqueNames) {
        if (conflictingHierarchyUniqueNames != null) {
            this.conflictingHierarchyUniqueNames = conflictingHierarchyUniqueNames;
        } else {
            this.conflictingHierarchyUniqueNames = new String[0];
        }
    }

    /**
     * Returns the captions of the operating hierarchies.
     * 
     * @return Returns the operatingHierarchyCaptions.
     */
    public String[] getOperatingHierarchyCaptions() {
        return operatingHierarchyCaptions;
    }

    /**
     * Sets the captions of the operating hierarchies.
     * 
     * @param operatingHierarchyCaptions
     *            The operatingHierarchyCaptions to set
     */
    public void setOperatingHierarchyCaptions(String[] operatingHierarchyCaptions) {
        if (operatingHierarchyCaptions != null) {
            this.operatingHierarchyCaptions = operatingHierarchyCaptions;
        } else {
            this.operatingHierarchyCaptions = new String[0];
        }
    }

    /**
     * Getter method for the field operatingHierarchyUniqueNames
     * 
     * @return the operatingHierarchyUniqueNames
     */
    public String[] getOperatingHierarchyUniqueNames() {
        return operatingHierarchyUniqueNames;
    }

    /**
     * Setter method for the field operatingHierarchyUniqueNames
     * 
     * @param operationHierarchyUniqueNames
     *            the operatingHierarchyUniqueNames to set
     */
    public void setOperatingHierarchyUniqueNames(String[] operationHierarchyUniqueNames) {
        if (operationHierarchyUniqueNames != null) {
            this.operatingHierarchyUniqueNames = operationHierarchyUniqueNames;
        } else {
            this.operatingHierarchyUniqueNames = new String[0];
        }
    }

    /**
     * Returns the conflictingHierarchyAxes value.
     * 
     * @return Returns the conflictingHierarchyAxes.
     */
    public int[] getConflictingHierarchyAxes() {
        return conflictingHierarchyAxes;
    }

    /**
     * Sets the conflictingHierarchyAxes value.
     * 
     * @param conflictingHierarchyAxes
     *            The conflictingHierarchyAxes to set.
     */
    public void setConflictingHierarchyAxes(int[] conflictingHierarchyAxes) {
        if (conflictingHierarchyAxes != null) {
            this.conflictingHierarchyAxes = conflictingHierarchyAxes;
        } else {
            this.conflictingHierarchyAxes = new int[0];
        }
    }

    /**
     * Initializes the <code>AttributeDimensionConflictException</code>.
     */
    private void init() {
        // Going through the setters keeps the null-to-empty rule in one place.
        setConflictingHierarchyCaptions(new String[0]);
        setConflictingHierarchyUniqueNames(new String[0]);
        setOperatingHierarchyCaptions(new String[0]);
        setOperatingHierarchyUniqueNames(new String[0]);
        setConflictingHierarchyAxes(new int[0]);
    }

}
