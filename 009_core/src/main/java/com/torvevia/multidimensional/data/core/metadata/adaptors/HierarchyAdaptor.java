/*
 * Exposes an OdaHierarchy through the API Hierarchy interface, forwarding each call after running
 * the shared ApiThreadLocalPropagator. Metadata results (members, levels, the dimension,
 * calculations, member attributes and member sets) come back wrapped in their adaptors, while
 * names, captions and properties pass through. API expressions are turned into ODA expressions by
 * taking their toString text and parsing it against the cube reached through the hierarchy's
 * dimension. Parsing therefore depends on that text being valid for that cube. Calculations are
 * removed by the unique name read from the API Calculation passed in.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.query.interactive.ExpressionFactory;
import com.torvevia.multidimensional.data.core.query.interactive.adaptors.MemberSetAdaptor;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps {@link com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy},
 * implementing the api Hierarchy interface.
 *
 */
public class HierarchyAdaptor implements Hierarchy
{
    // <span> Members
    private final ApiThreadLocalPropagator      threadLocalPropagator   = ApiThreadLocalPropagator.getInstance();
    /**
     * Static, so one message source serves all instances. It is used only to build the localized
     * text of the exception thrown when a set expression fails to parse.
     */
    private static final OdaCoreMessages        messages                = OdaCoreMessages.getInstance();
    /**
     * The wrapped hierarchy. It is final and set once, receives every delegated call and decides
     * equality.
     */
    private final OdaHierarchy                  hierarchy;
    // </span> Members
    

    // <span> Ctor
    private HierarchyAdaptor(
            OdaHierarchy                hierarchy)
    {
        this.hierarchy = hierarchy;
    }
    // </span> Ctor

    
    // <span> Instance getters
    public static HierarchyAdaptor getInstance(
            OdaHierarchy                hierarchy)
    {
        // Returns a new wrapper each time, so callers should compare results with equals, not ==.
        return new HierarchyAdaptor(hierarchy);
    }
    
    public static List<Hierarchy> makeList(
    	    List<OdaHierarchy> hiers)
    {
        // One HierarchyAdaptor per element, in input order. An empty list gives an empty result,
        // and a null list throws NullPointerException.
        List<Hierarchy> apiHiers = new ArrayList<Hierarchy>(hiers.size());
        for (OdaHierarchy h : hiers)
        {
            apiHiers.add(getInstance(h));
        }
        return apiHiers;
    }
    // </span> Instance getters
    
 
    // <span> Calculation getters
    public Calculation addCalculation(
            ScalarExpression            expression,
            Member                      parent,
            Member                      sibling) throws InvalidExpressionException
    {
        threadLocalPropagator.propagate();
        // The API expression is re-parsed from its string form against the cube that owns this
        // hierarchy's dimension. An InvalidExpressionException from this parse or from
        // addCalculation reaches the caller unchanged, as the method declares it.
        OdaScalarExpression odaExpr = ExpressionFactory.createScalarExpression(hierarchy.getDimension().getCube(), expression.toString());
        // parent and sibling are passed on exactly as the caller supplied them, and the new ODA
        // calculation is wrapped in a CalculationAdaptor.
        return CalculationAdaptor.getInstance(hierarchy.addCalculation(odaExpr, parent, sibling));
    }

    public MemberSet createMemberSet(
            CreateSet                   createMemberSetState)
    {
        threadLocalPropagator.propagate();
        // The CreateSet state goes to the wrapped hierarchy as is, and the resulting ODA member
        // set is wrapped.
        return MemberSetAdaptor.getInstance(hierarchy.createMemberSet(createMemberSetState));
    }

    public MemberSet createMemberSet(
            String                      xml) throws MalformedXMLException, InvalidXMLException
    {
        threadLocalPropagator.propagate();
        // Both declared XML exceptions come from the wrapped hierarchy and propagate unchanged.
        return MemberSetAdaptor.getInstance(hierarchy.createMemberSet(xml));
    }

    public MemberSet createMemberSetFromExpression(
            SetExpression               expression)
    {
        threadLocalPropagator.propagate();
        OdaCube cube = hierarchy.getDimension().getCube();
        OdaSetExpression expr;
        try
        {
            // Parses the expression's toString text with the cube itself, rather than through
            // ExpressionFactory as addCalculation does.
            expr = cube.createSetExpression(expression.toString());
        }
        catch (InvalidExpressionException e)
        {
            // This method declares no checked exception, so a parse failure is rethrown unchecked
            // with a localized message, and the original exception is kept as the cause.
            throw new RuntimeException(messages.getStringWithErrorCode("HierarchyAdapter.invalidExpression.error"),e);
        }
        return MemberSetAdaptor.getInstance(hierarchy.createMemberSetFromExpression(expr));
    }

    public Calculation getCalculation(
            String                      uniqueName)
    {
        threadLocalPropagator.propagate();
        return CalculationAdaptor.getInstance(hierarchy.getCalculation(uniqueName));
    }    

    public List<Calculation> getCalculations()
    {
        threadLocalPropagator.propagate();
        // Converting the calculation list, including its order, is left to
        // CalculationAdaptor.makeList.
        return CalculationAdaptor.makeList(hierarchy.getCalculations());
    }
    // </span> Calculation getters  
    
    
    // <span> Hierarchy getters
    public String getCaption()
    {
        threadLocalPropagator.propagate();
        return hierarchy.getCaption();
    }

    public Member getDefaultMember()
    {
        threadLocalPropagator.propagate();
        // The default member is wrapped without a null check.
        return MemberAdaptor.getInstance(hierarchy.getDefaultMember());
    }

    public String getDescription()
    {
        threadLocalPropagator.propagate();
        return hierarchy.getDescription();
    }

    public Dimension getDimension()
    {
        threadLocalPropagator.propagate();
        // Builds a fresh DimensionAdaptor around the owning dimension; it compares equal to other
        // wrappers of the same dimension.
        return DimensionAdaptor.getInstance(hierarchy.getDimension());
    }

    public Level getLevel(String uniqueName)
    {
        threadLocalPropagator.propagate();
        return LevelAdaptor.getInstance(hierarchy.getLevel(uniqueName));
    }

    public List<Level> getLevels()
    {
        threadLocalPropagator.propagate();
        List<OdaLevel> levels = hierarchy.getLevels();
        // Levels are wrapped in order into a presized list, following the same pattern as
        // makeList.
        List<Level> apiLevels = new ArrayList<Level>(levels.size());
        for (OdaLevel l : levels)
        {
            apiLevels.add(LevelAdaptor.getInstance(l));
        }
        return apiLevels;
    }

    public Member getMember(
            String                      uniqueName)
    {
        threadLocalPropagator.propagate();
        return MemberAdaptor.getInstance(hierarchy.getMember(uniqueName));
    }

    public List<MemberAttribute> getMemberAttributes()
    {
        threadLocalPropagator.propagate();
        return MemberAttributeAdaptor.makeList(hierarchy.getMemberAttributes());
    }

    public MemberAttribute getMemberAttribute(String uniqueName)
    {
        threadLocalPropagator.propagate();
        // No null check is made here, unlike LevelAdaptor.getMemberAttribute, so null handling is
        // left to MemberAttributeAdaptor.getInstance.
        return MemberAttributeAdaptor.getInstance(hierarchy.getMemberAttribute(uniqueName));
    }

    public String getName()
    {
        threadLocalPropagator.propagate();
        return hierarchy.getName();
    }

    public List<Property> getProperties()
    {
        threadLocalPropagator.propagate();
        return hierarchy.getProperties();
    }

    public Property getProperty(
            String                      propertyName)
    {
        threadLocalPropagator.propagate();
        return hierarchy.getProperty(propertyName);
    }

    public String getUniqueName()
    {
        threadLocalPropagator.propagate();
        return hierarchy.getUniqueName();
    }

    public void removeCalculation(
            Calculation                 calculation) throws CalculationDependencyException    
    {
        threadLocalPropagator.propagate();
        
        // Only the calculation's unique name is passed down, so any Calculation carrying that name
        // selects the entry in this hierarchy. A CalculationDependencyException from the wrapped
        // hierarchy propagates to the caller.
        hierarchy.removeCalculation(calculation.getUniqueName());  

    }
    
    public void forceRemoveCalculation(
            Calculation                 calculation)
    {
        threadLocalPropagator.propagate();

        // Same name-based removal, but no checked exception is declared.
        hierarchy.forceRemoveCalculation(calculation.getUniqueName());
    }
    // </span> Hierarchy getters
    
    
    @Override
    public boolean equals(
            Object                      obj)
    {
        threadLocalPropagator.propagate();
        // Equal only to another HierarchyAdaptor whose wrapped hierarchy is equal; null and other
        // types give false.
        return obj instanceof HierarchyAdaptor && 
            hierarchy.equals(((HierarchyAdaptor)obj).hierarchy);
    }
    
    @Override
    public int hashCode()
    {
        threadLocalPropagator.propagate();
        // Hashes the wrapped hierarchy, so equal wrappers hash alike.
        return hierarchy.hashCode();
    }
    
    @Override
    public String toString()
    {
        threadLocalPropagator.propagate();
        return hierarchy.toString();
    }
}
