package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.listeners.HierarchyCalculationManagerListener;
import com.torvevia.multidimensional.data.core.listeners.HierarchyListener;
import com.torvevia.multidimensional.data.core.metadata.HierarchyCalculationManager;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;

import java.util.List;

/**
 * A hierarchy belongs to one dimension and holds levels, members and calculations; it is itself
 * notified by its HierarchyCalculationManager.
 */
public interface OdaHierarchy extends HierarchyCalculationManagerListener
{
    // Hierarchy attributes

    /**
    * Get the unique name
    *
    * @return The unique name
    */
    public String getUniqueName();

    /**
    * Get the name
    *
    * @return The name
    */
    public String getName();

    /**
    * Get the caption
    *
    * @return The caption
    */
    public String getCaption();

    /**
    * Get the description
    *
    * @return The description
    */
    public String getDescription();

    /**
    * Get a particular level of the hierarchy
    *
    * @param levelName The name of the level to retrieve.
    * @return The level if it exists, null otherwise.
    */
    public OdaLevel getLevel(String levelName);

    /**
    * Get the list of levels of this hierarchy
    *
    * @return A list of levels
    */
    public List<OdaLevel> getLevels();

    /**
    * Get the parent Dimension to which this Hierarchy belongs.
    *
    * @return The parent dimension of this hierarchy.
    */
    public OdaDimension getDimension();


    /**
     * Member attributes across the hierarchy; OdaLevel offers the same lookup limited to one
     * level.
     */
    public List<OdaMemberAttribute>  getMemberAttributes();
    public OdaMemberAttribute getMemberAttribute(String name);


    /**
     * Builds a member set on this hierarchy from a CreateSet description; the other overloads take
     * XML or a set expression.
     */
    public OdaMemberSet createMemberSet(CreateSet createSet);
    
    /**
     * Create a member set from string
     */
    public OdaMemberSet createMemberSet(String xmlString) throws MalformedXMLException, InvalidXMLException;

    /**
     * Create a member set from set expression
     */
    public OdaMemberSet createMemberSetFromExpression(OdaSetExpression expression);


    /**
    * return the Default member of the hierarchy.
    * Return null if there is no default member.
    */
    public OdaMember getDefaultMember();

    /**
    * Find a member of the hierarchy using this unique name.
    * return null if the member cannot be found.
    */
    public OdaMember getMember(String uniqueName);

    /**
    * return the list of calculations.
    */
    public List<OdaCalculation> getCalculations();



    /**
    * return the calculation for this name or null if the calculation does not exist.
    */
    public OdaCalculation getCalculation(String uniqueName);


    /**
    * add a calculation with the given expression, parent member and previous member
    */
    public OdaCalculation addCalculation(OdaScalarExpression calculationExpression,Member parentMember, Member previousMember) throws InvalidExpressionException;

    /**
     * Removes a calculation for this name
     */
    public void removeCalculation(String uniqueName)  throws CalculationDependencyException;

    /**
    * remove the calculation for this name, even if it has already been removed from a query
    */
    public void forceRemoveCalculation(String uniqueName);

    /**
    * get the list of hierarchy properties
    */
    public List<Property> getProperties();

    /**
    * get a property on the hierarchy
    */
    public Property getProperty(String name);

    /**
    * return true if the member exists for this unique name.
    */
    public boolean hasMember(String uniqueName);

    // listeners

    /**
    *
    * @param listener
    * @return false if already added
    */
    public boolean addListener(HierarchyListener listener);

    /**
     * Mirrors addListener, which returns false for a listener already added.
     */
    public boolean removeListener(HierarchyListener listener);


    /**
    * get the default parent for calculations. This is provider specific
    */
    public String getDefaultCalculationParent();


    /**
    * return true if calculations are allowed at the top level. This is provider specific.
    */
    public boolean hasCalculationsAtTopLevel();
    
    /**
     * Get the hierarchy calculation manager, which is responsible for all the calculation related stuffs for this hierarchy
     */
    public HierarchyCalculationManager getCalculationManager();

}
