package com.torvevia.multidimensional.data.query;

/**
 * The DynamicCalculation object represents a dynamic calculation.
 * A dynamic calculation is a calculation which is the result of a
 * function applied to all members of a hierarchy or a set of members of a hierarchy.
 *
 */
public interface DynamicCalculation
{
    /**
     * Returns the unique name for this DynamicCalculation.
     *
     * @return the unique name of this DynamicCalculation
     */
    String
    getUniqueName();

    /**
     * Returns the caption of this DynamicCalculation.
     *
     * @return the caption of this DynamicCalculation
     */
    String
    getCaption();

    /**
     * Sets the caption to be used for this DynamicCalculation when it is displayed.
     *
     * @param newCaption the new caption for this DynamicCalculation
     */
    void
    setCaption(String newCaption);

    /**
     * Returns the name of this DynamicCalculation.
     *
     * @return the name of this DynamicCalculation
     */
    String
    getName();

    /**
     * Sets the name of the DynamicCalculation.
     *
     * @param newName the new name of this DynamicCalculation
     */
    void
    setName(String newName);

    /**
     * Returns the type of this DynamicCalculation.
     *
     * @return the type of this DynamicCalculation
     */
    DynamicCalculationType
    getType();

    /**
     * Sets the type of this DynamicCalculation.
     *
     * @param newDynamicCalculationType Dynamic calculation type
     */
    void
    setDynamicCalculationType(DynamicCalculationType newDynamicCalculationType);

    /**
     * Returns flag to specify if calculation should consider
     * previous calculated member results or not
     *
     * @return whether previous calculated member results are considered
     */
    boolean
    getIncludeCalculatedMembers();

    /**
     * Sets a flag to specify if calculation should consider
     * previous calculated member results or not
     *
     * @param includeCalcMembers true to use previous calculated members
     */
    void
    setIncludeCalculatedMembers(boolean includeCalcMembers);

    /**
     * Disables this DynamicCalculation.
     */
    void
    disable();

    /**
     * Enables this DynamicCalculation.
     */
    void
    enable();

    /**
     * Indicates whether this DynamicCalculation is disabled.
     * @return True if disabled, false otherwise
     */
    boolean
    isDisabled();

}
