/*
 * Adapts an OdaTransientHierarchy to the API TransientHierarchy interface. Implemented methods
 * call propagate() on the adaptor's propagator and then forward to the wrapped hierarchy. ODA
 * objects they return are wrapped in the matching adaptor, for example members in MemberAdaptor,
 * levels in LevelAdaptor and member sets in MemberSetAdaptor. Definitions and properties already
 * use API types and pass through as they are. Building a member set from an API expression is the
 * one path that goes beyond the hierarchy: it reaches the cube through the dimension to parse the
 * expression again first.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.adaptors.MemberSetAdaptor;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchy;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.torvevia.multidimensional.data.query.SetExpression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransientHierarchyAdaptor implements TransientHierarchy
{
    /**
     * Fetched per adaptor and called at the start of each implemented method, so propagation
     * happens before the wrapped hierarchy is used.
     */
    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();


    /**
     * Static, so one message source serves every adaptor; used only to build the error text when
     * an expression cannot be parsed.
     */
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    private final OdaTransientHierarchy hierarchy;

    private TransientHierarchyAdaptor(OdaTransientHierarchy hierarchy)
    {
        this.hierarchy = hierarchy;
    }

    public static TransientHierarchyAdaptor getInstance(OdaTransientHierarchy hierarchy)
    {
        return new TransientHierarchyAdaptor(hierarchy);
    }

    /**
     * Converts in order into a new presized list. An empty input yields an empty list, and each
     * element gets its own new adaptor.
     */
    public static List<TransientHierarchy> makeList(List<OdaTransientHierarchy> hiers) {
        List<TransientHierarchy> apiHiers = new ArrayList<TransientHierarchy>(hiers.size());
        for (OdaTransientHierarchy h : hiers)
        {
            apiHiers.add(TransientHierarchyAdaptor.getInstance(h));
        }
        return apiHiers;
    }

    public TransientHierarchyDefinition getDefinition()
    {
        threadLocalPropagator.propagate();
        // Returned without adapting because the definition type belongs to the API package.
        return  hierarchy.getDefinition();
    }

    public TransientHierarchyDefinition createDefinition() 
    {
        threadLocalPropagator.propagate();
        return hierarchy.createDefinition();
    }

    public void setDefinition(TransientHierarchyDefinition definition)
    {
        threadLocalPropagator.propagate();
        hierarchy.setDefinition(definition);
    }

    public MemberSet createMemberSet(CreateSet state)
    {
        threadLocalPropagator.propagate();
        // The CreateSet state goes to the wrapped hierarchy unchanged; only the resulting set is
        // wrapped.
        return MemberSetAdaptor.getInstance(hierarchy.createMemberSet(state));
    }

    public MemberSet createMemberSet(String xml) throws MalformedXMLException,
            InvalidXMLException
    {
        threadLocalPropagator.propagate();
        // MalformedXMLException and InvalidXMLException from the wrapped hierarchy reach the
        // caller unchanged.
        return MemberSetAdaptor.getInstance(hierarchy.createMemberSet(xml));
    }

    public MemberSet createMemberSetFromExpression(SetExpression expression)
    {
        threadLocalPropagator.propagate();

        // The API expression is not passed to the ODA layer as it is. Its toString() text is
        // parsed again by the cube reached through this hierarchy's dimension, which produces an
        // OdaSetExpression the hierarchy accepts.
        OdaCube cube = hierarchy.getDimension().getCube();
        OdaSetExpression expr;
        try
        {
            expr = cube.createSetExpression(expression.toString());
        }
        catch (InvalidExpressionException e)
        {
            // The method declares no checked exceptions, so a parse failure is rethrown as an
            // unchecked RuntimeException. It carries a message looked up by key with its error
            // code and keeps the original exception as the cause.
            throw new RuntimeException(messages.getStringWithErrorCode("HierarchyAdapter.invalidExpression.error",
                    new Object[0]), e);
        }
        // Reached only after a successful parse; the ODA member set built from the parsed
        // expression is wrapped for the API.
        return MemberSetAdaptor.getInstance(hierarchy.createMemberSetFromExpression(expr));
    }

    public String getCaption()
    {
        threadLocalPropagator.propagate();
        return hierarchy.getCaption();
    }

    public Member getDefaultMember()
    {
        threadLocalPropagator.propagate();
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
        // Copies into a new list in the wrapped hierarchy's order, wrapping each level, so
        // changing the returned list has no effect on the hierarchy.
        List<OdaLevel> levels = hierarchy.getLevels();
        List<Level> apiLevels = new ArrayList<Level>(levels.size());
        for (OdaLevel l : levels)
            apiLevels.add(LevelAdaptor.getInstance(l));
        return apiLevels;
    }

    public Member getMember(String uniqueName)
    {
        threadLocalPropagator.propagate();
        return MemberAdaptor.getInstance(hierarchy.getMember(uniqueName));
    }

    public List<MemberAttribute> getMemberAttributes()
    {
        threadLocalPropagator.propagate();
        // The conversion reuses MemberAttributeAdaptor.makeList, so the order matches the
        // hierarchy's attribute list.
        return MemberAttributeAdaptor.makeList(hierarchy.getMemberAttributes());
    }

    public MemberAttribute getMemberAttribute(String uniqueName)
    {
        threadLocalPropagator.propagate();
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

    public Property getProperty(String propertyName)
    {
        threadLocalPropagator.propagate();
        return hierarchy.getProperty(propertyName);
    }

    public String getUniqueName()
    {
        threadLocalPropagator.propagate();
        return hierarchy.getUniqueName();
    }

    public Calculation addCalculation(ScalarExpression expression, Member parent,
            Member precedingSibling) throws InvalidExpressionException {
        // not implemented
        return null;
    }

    public Calculation getCalculation(String uniqueName) {
        // not implemented
        return null;
    }

    public List<Calculation> getCalculations() {
        // not implemented
        return Collections.emptyList();
    }

    public void removeCalculation(Calculation calculation) throws CalculationDependencyException {
        // not implemented
    }

    public void forceRemoveCalculation(Calculation calculation) {
        // not implemented
    }

    @Override
    public boolean equals(Object obj)
    {
        threadLocalPropagator.propagate();
        // Equality and hashCode rest on the wrapped hierarchy, so two adaptors from separate
        // getInstance calls around one hierarchy are equal; objects of any other class, and null,
        // are not.
        return obj instanceof TransientHierarchyAdaptor && hierarchy.equals(((TransientHierarchyAdaptor)obj).hierarchy);
    }

    @Override
    public int hashCode()
    {
        threadLocalPropagator.propagate();
        return hierarchy.hashCode();
    }

    @Override
    public String toString()
    {
        threadLocalPropagator.propagate();
        return hierarchy.toString();
    }

}
