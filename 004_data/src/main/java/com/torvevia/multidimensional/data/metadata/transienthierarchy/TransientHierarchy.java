package com.torvevia.multidimensional.data.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.torvevia.multidimensional.data.query.SetExpression;
import java.util.List;


/**
 * The TransientHierarchy interface is used to model a temporary hierarchy
 * based on a full hierarchy.
 */
public interface TransientHierarchy extends Hierarchy {
    /**
     * Get the definition of the hierarchy.
     *
     * @return The definition assigned to the hierarchy
     */
    TransientHierarchyDefinition getDefinition();

    /**
     * Assign a new definition to the hierarchy.
     *
     * @param def The definition to be assigned to the hierarchy
     */
    void setDefinition(TransientHierarchyDefinition def);

    /**
     * Create a new empty defintion to be assigned to the hierarchy.
     *
     * @return A new empty defintion to be assigned to the hierarchy
     */
    TransientHierarchyDefinition createDefinition();

    public MemberSet createMemberSet(CreateSet state);

    public MemberSet createMemberSet(String xml) throws MalformedXMLException, InvalidXMLException;

    public MemberSet createMemberSetFromExpression(SetExpression expression);

    public String getCaption();

    public Member getDefaultMember();

    public String getDescription();

    public Dimension getDimension();

    public Level getLevel(String uniqueName);

    public List<Level> getLevels();

    public Member getMember(String uniqueName);

    public List<MemberAttribute> getMemberAttributes();

    public MemberAttribute getMemberAttribute(String uniqueName);

    public String getName();

    public List<Property> getProperties();

    public Property getProperty(String propertyName);

    public String getUniqueName();

    public Calculation addCalculation(ScalarExpression expression, Member parent, Member precedingSibling) throws InvalidExpressionException;

    public Calculation getCalculation(String uniqueName);

    public List<Calculation> getCalculations();

    public void removeCalculation(Calculation calculation) throws CalculationDependencyException;

    public void forceRemoveCalculation(Calculation calculation);
}
