package com.torvevia.multidimensional.services;

/**
 * Calculation operator poperties class.
 * 
 */
public class CalculationOperatorDescriptor implements Loggable {

    /**
     * This data member handles a special value for NumberOfOperands which means
     * "no limitation".
     */
    public static final int NUM_OPERANDS_NO_LIMITATION = -1;

    private String name;

    private String operatorText;

    /**
     * Defaults to 0; -1 (NUM_OPERANDS_NO_LIMITATION) means no limit, so checks against this count
     * have to handle -1 before comparing.
     */
    private int numberOfOperands;

    private boolean supportBracket;

    private boolean supportRange;

    /**
     * This starts as null and stays so until setFunctionType is called.
     */
    private CalculationFunctionType functionType;

    /**
     * The descriptions start as "", not null, unlike name and operatorText.
     */
    private String shortDescription = "";

    private String longDescription = "";

    /**
     * Returns the Name of the calculation function. e.g. "ABS"
     * 
     * @return A String representing the calculation function Name.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the calculation function.
     * 
     * @param name
     *            The name of the calculation function.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the Text of the calculation function. e.g. "+"
     * 
     * @return A String representing the calculation function text.
     */
    public String getOperatorText() {
        return operatorText;
    }

    /**
     * Sets the text of the calculator function.
     * 
     * @param operatorText
     *            The text of the calculation function.
     */
    public void setOperatorText(String operatorText) {
        this.operatorText = operatorText;
    }

    /**
     * Returns the number of operands in the calculation function.
     * NUM_OPERANDS_NO_LIMITATION, which contains the value -1, means, that there
     * are no limitations in the number of operands
     * 
     * @return A value representing the number of operands in the calculation
     *         function.
     */
    public int getNumberOfOperands() {
        return numberOfOperands;
    }

    /**
     * Sets the numberOfOperands in the calculation function.
     * 
     * @param numberOfOperands
     *            The number of operands in the calculation function.
     */
    public void setNumberOfOperands(int numberOfOperands) {
        this.numberOfOperands = numberOfOperands;
    }

    /**
     * Determines if the calculation function supports brackets.
     * 
     * @return True if this function supports brackets, otherwise false.
     */
    public boolean isSupportBracket() {
        return supportBracket;
    }

    /**
     * Sets whether the calculation function supports brackets.
     * 
     * @param supportBracket
     *            True if this function supports brackets, otherwise false.
     */
    public void setSupportBracket(boolean supportBracket) {
        this.supportBracket = supportBracket;
    }

    /**
     * determines if the calculation function supports range.
     * 
     * @return True if this function supports range, otherwise false.
     */
    public boolean isSupportRange() {
        return supportRange;
    }

    /**
     * Sets whether the calculation function supports range.
     * 
     * @param supportRange
     *            True if this function supports range, otherwise false.
     */
    public void setSupportRange(boolean supportRange) {
        this.supportRange = supportRange;
    }

    /**
     * Returns the calculation function type.
     * 
     * @return the Calculation FunctionType.
     */
    public CalculationFunctionType getFunctionType() {
        return functionType;
    }

    /**
     * Sets the calculation function type.
     * 
     * @param functionType
     *            the Calculation FunctionType.
     */
    public void setFunctionType(CalculationFunctionType functionType) {
        this.functionType = functionType;
    }

    /**
     * Returns the shortDescription value.
     * 
     * @return Returns the string containing short description.
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Sets the shortDescription value.
     * 
     * @param shortDescription
     *            The string containing short description of an operator.
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Returns the longDescription value.
     * 
     * @return Returns the string containing long description.
     */
    public String getLongDescription() {
        return longDescription;
    }

    /**
     * Sets the longDescription value.
     * 
     * @param longDescription
     *            The string containing long description of an operator.
     */
    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.torvevia.multidimensional.services.Loggable#toString(int)
     */
    public String toString(int tabStops) {
        ToStringHelper tsh = new ToStringHelper(CalculationOperatorDescriptor.class, tabStops);
        tsh.addAttribute("name", name);
        tsh.addAttribute("operatorText", operatorText);
        tsh.addAttribute("numberOfOperands", numberOfOperands);
        tsh.addAttribute("supportBracket", supportBracket);
        tsh.addAttribute("supportRange", supportRange);
        // If setFunctionType was never called, the function type is logged as null.
        tsh.addAttribute("functionType", functionType == null ? null : functionType.toString());
        tsh.addAttribute("shortDescription", shortDescription);
        tsh.addAttribute("longDescription", longDescription);
        return tsh.getResult();
    }
}
