package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.listeners.CalculationListener;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.CalculationFormat;
import com.torvevia.multidimensional.data.metadata.CalculationType;

/**
 * A calculation can be on a hierarchy. 
 */
public interface OdaCalculation
{


    	/**
    	 * Get the unique name
    	 *
    	 * @return The unique name
    	 */
    	public String getUniqueName();


    	/**
    	 * Get the caption
    	 *
    	 * @return The caption
    	 */
    	public String getCaption();


    	/**
    	 * Changes only the display caption; the unique name, and so lookups by it, are unaffected.
    	 */
    	public void setCaption(String caption);


    	/**
    	 * Get the description
    	 *
    	 * @return The description
    	 */
    	public String getDescription();


    	public void setDescription(String description);


    	public void setParentUniqueName(String parentUniqueName);


    	public String getParentUniqueName();


    	/**
    	 * Names the sibling after which this calculation is placed; it pairs with the previous
    	 * member given to OdaHierarchy.addCalculation.
    	 */
    	public void setPreviousMemberUniqueName(String previousMemberUniqueName);


    	public String getPreviousMemberUniqueName();


    	/**
    	 * Return the calculation expression
    	 *
    	 */
    	public OdaScalarExpression getExpression();


    	/**
    	 *
    	 * @param expression
    	 */
    	public void setExpression(OdaScalarExpression expression) throws CalculationDependencyException;


    	/**
    	 *
    	 * @param calculationFormat
    	 */
    	public void setCalculationFormat(CalculationFormat calculationFormat);


    	/**
        * Returns the calculation format
    	 *
    	 */
    	public CalculationFormat getCalculationFormat();

    	/**
    	*
    	* @param listener
    	* @return false if already added
    	*/
    	public boolean addListener(CalculationListener listener);


    	/**
    	 * Mirrors addListener, which returns false for a listener already added.
    	 */
    	public boolean removeListener(CalculationListener listener);

    	/**
    	 * Solve order decides which calculation is evaluated first where calculations overlap in a
    	 * query.
    	 */
    	public int getSolveOrder();

    	/**
    	*
    	* @param solveOrder
    	*/
    	public void setSolveOrder(int solveOrder);

    	/**
    	 * The hierarchy this calculation lives on, as the type comment says a calculation can be
    	 * on a hierarchy.
    	 */
    	public OdaHierarchy getHierarchy();

    	/**
    	* the depth of the calculation member (minimum 1)
    	*/
    	public int getDepth();

    	/**
    	 * Selection state is changed only through select and deSelect, not through a setter.
    	 */
    	public boolean isSelected();

    	public void select();

    	public void deSelect();

    	public CalculationType getType();

    	public void setType(CalculationType type);


}
