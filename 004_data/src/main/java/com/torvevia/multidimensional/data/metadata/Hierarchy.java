package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.torvevia.multidimensional.data.query.SetExpression;
import java.util.List;

/**
* A hierarchy of a dimension; it provides access to other OLAP metadata objects. <BR/>
*/
public interface Hierarchy {
  /**
   * Returns the unique name of this hierarchy.
   */
  public String getUniqueName();
  /**
   * Returns the name of this hierarchy.
   */
  public String getName();
  /**
   * Returns the  caption of this hierarchy.
   */
  public String getCaption();
  /**
   * Returns the description of this hierarchy.
   */
  public String getDescription();
  /**
   * Returns the level with the given name.
   */
  public Level getLevel(String name);
  /**
   * Returns the levels of the hierarchy.
   */
  public List<Level> getLevels();
  /**
   * Returns the dimension that this hierarchy is used by
   */
  public Dimension getDimension();
  
  /**
   * Creates a member set from the given definition.
   */
  public MemberSet createMemberSet(CreateSet definition);
  /** 
   * Creates a member set from its XML definition.
   */
  public MemberSet createMemberSet(String xml) throws MalformedXMLException, InvalidXMLException;

  /**
   * Returns the DefaultMember for the hierarchy
   */
  public Member getDefaultMember();
  /**
   * Returns a member by unique name
   */
  public Member getMember(String uniquename);

  /**
  * Returns the list of calculations defined on the hierarchy
  */
  public List<Calculation> getCalculations();
    /**
     * Returns the calculation with the given unique name.
     */
    public Calculation getCalculation(String uniqueName);

    /**
     * Removes the calculation from this hierarchy.
     */
    public void removeCalculation(Calculation calculationToRemove) throws CalculationDependencyException;

  /**
   * Returns the properties of the hierarchy. Calculations added here can be removed with
   * removeCalculation, which throws CalculationDependencyException when the calculation cannot be
   * removed; forceRemoveCalculation removes one forcibly instead. addCalculation takes the
   * expression, the member to place it under and the sibling to place it after.
   */
  public List<Property> getProperties();

  public Calculation addCalculation( ScalarExpression expression, Member parent, Member sibling) throws InvalidExpressionException;

  public MemberSet createMemberSetFromExpression( SetExpression expression);

  public List<MemberAttribute> getMemberAttributes();

  public MemberAttribute getMemberAttribute(String uniqueName);

  public Property getProperty( String propertyName);

  public void forceRemoveCalculation( Calculation calculation);
}
