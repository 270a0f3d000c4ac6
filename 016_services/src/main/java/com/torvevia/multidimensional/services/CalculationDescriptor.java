package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Class describing parameters of calculation to be created.
 * 
 */
public class CalculationDescriptor implements Loggable {

    private String caption;

    private String expression;

    private String siblingMemberUniqueName;

    private boolean insertAfter;

    /**
     * Constructor. Uses only a caption and an expression. Uses an empty sibling
     * and false for insertAfter fields.
     * 
     * @param caption
     * The caption of the calculation.
     * @param expression
     * The expression associated with the calculation.
     */
    public CalculationDescriptor(String caption, String expression) {
        // The defaults are an empty sibling and insertion before it.
        this(caption, expression, "", false);
    }

    /**
     * Constructor
     * 
     * @param caption
     *            The caption of the calculation. If it is null the empty string
     *            will be stored
     * @param expression
     *            The expression associated with the calculation
     * @param siblingMemberUniqueName
     *            The siblingMemberUniqueName. If it is null the empty string
     *            will be stored
     * @param insertAfter
     *            The insertAfter flag of the calculation
     */
    public CalculationDescriptor(String caption, String expression, String siblingMemberUniqueName,
            boolean insertAfter) {
        // An expression that is null, empty or only whitespace is rejected; the caption and
        // sibling are replaced with "" instead.
        if (expression == null || expression.trim().equals("")) {
            throw new IllegalArgumentException(TransportMessages.getMessage("calculation.descriptor.expression.empty"));
        }
        if (caption == null) {
            // Null becomes "" so toString and the getters never yield null after construction.
            caption = "";
        }
        if (siblingMemberUniqueName == null) {
            siblingMemberUniqueName = "";
        }

        this.caption = caption;
        this.expression = expression;
        this.siblingMemberUniqueName = siblingMemberUniqueName;
        this.insertAfter = insertAfter;
    }

    /**
     * Returns the caption of the calculation.
     * 
     * @return A String representing the name of the caption of the calculation.
     */
    public String getCaption() {
        return caption;
    }

    /**
     * Sets the caption of the calculation.
     * 
     * @param caption
     *            String representing the name of the caption of the calculation.
     */
    public void setCaption(String caption) {
        // The setters skip the constructor normalisation, so null or a blank expression can be set
        // afterwards.
        this.caption = caption;
    }

    /**
     * Returns the expression of the calculation.
     * 
     * @return A String representing the expression of the calculation.
     */
    public String getExpression() {
        return expression;
    }

    /**
     * Sets the expression of the calculation.
     * 
     * @param expression
     *            String representing the expression of the calculation
     */
    public void setExpression(String expression) {
        this.expression = expression;
    }

    /**
     * Returns the sibling Member Unique Name.
     * 
     * @return A String representing the Member Unique Name
     */
    public String getSiblingMemberUniqueName() {
        return siblingMemberUniqueName;
    }

    /**
     * Sets the Member sibling Unique Name.
     * 
     * @param siblingMemberUniqueName
     *            String representing the Member Unique Name
     */
    public void setSiblingMemberUniqueName(String siblingMemberUniqueName) {
        this.siblingMemberUniqueName = siblingMemberUniqueName;
    }

    /**
     * @return Returns true if the new member is inserted after the sibling
     */
    public boolean isInsertAfter() {
        return insertAfter;
    }

    /**
     * @param insertAfter
     *            Represents the "before" or "after" arguments:
     *            <ul>
     *            <li>If insertAfter is true then the new member is added after
     *            the sibling</li>
     *            <li>If insertAfter is false then the new member is added
     *            before the sibling</li>
     *            </ul>
     */
    public void setInsertAfter(boolean insertAfter) {
        this.insertAfter = insertAfter;
    }

    /**
     * {@inheritDoc}
     */
    public String toString(int tabStops) {
        ToStringHelper tsh = new ToStringHelper(CalculationDescriptor.class, tabStops);
        tsh.addAttribute("caption", caption);
        tsh.addAttribute("expression", expression);
        tsh.addAttribute("siblingMemberUniqueName", siblingMemberUniqueName);
        tsh.addAttribute("insertAfter", insertAfter);
        return tsh.getResult();
    }

}
