package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.OdaTransientHierarchyConditionDefinitionComponent;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.OdaTransientHierarchySelectionDefinitionComponent;
import com.torvevia.multidimensional.data.core.query.interactive.AxisHierarchyActiveMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.AxisHierarchyImpl;
import com.torvevia.multidimensional.data.core.query.interactive.AxisTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.MemberSetFactory;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionOperation;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedMemberBuilder;
import com.torvevia.multidimensional.data.tom.CrossjoinBuilder;
import com.torvevia.multidimensional.data.tom.DistinctBuilder;
import com.torvevia.multidimensional.data.tom.ExceptBuilder;
import com.torvevia.multidimensional.data.tom.HierarchizeBuilder;
import com.torvevia.multidimensional.data.tom.MemberSetQueryModelBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds query model expressions for transient hierarchies.
 * The builder does not maintain any state; this is why all its methods are static.
 * 
 */
public class TransientHierarchyBuilder 
{
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
	   
	/**
	 * Gets a set expression representing the members of the first component of this transient hierarchy.
	 * 
	 * @param transientHierarchy	The transient hierarchy
	 * 
	 * @return a set expression representing the members of the first component of this transient hierarchy,
	 * or an empty set if there is no component.
	 */
	public static SetExpression getFirstComponentMemberSet(OdaTransientHierarchy transientHierarchy)
	{
		// Only the first component is used; the others are added later as inner components by
		// addInnerComponentsToViewMemberSet.
		TransientHierarchyDefinition definition = transientHierarchy.getDefinition();
		OdaDimension dimension = transientHierarchy.getDimension();

		if (!definition.getComponents().isEmpty())
		{
			TransientHierarchyDefinitionComponent component = definition.getComponents().get(0);
			
			String componentHierarchyName = component.getSourceHierarchyUniqueName();
			// The hierarchy is looked up by the component's source name in the transient
			// hierarchy's own dimension, so every component must name a hierarchy of that
			// dimension.
			OdaHierarchy componentHierarchy = dimension.getHierarchy(componentHierarchyName);	
			
			return getComponentExpressionForStandalone(componentHierarchy);
		}
		else
		{
			return SetExpressionBuilder.buildEmptySet();
		}
	}
	
	/**
	 * Gets a scalar expression aggregating the crossjoin of the component sets of a transient hierarchy.
	 * 
	 * @param transientHierarchy 	The transient hierarchy
	 * 
	 * @return	a scalar expression 
	 */
	public static ScalarExpression getScalarExpression(OdaTransientHierarchy transientHierarchy)
	{
		TransientHierarchyDefinition definition = transientHierarchy.getDefinition();
		OdaDimension dimension = transientHierarchy.getDimension();
		OdaConnection connection = transientHierarchy.getConnection();
		OdaCube cube = dimension.getCube();

		// Stays null until the first component; with no components, null is passed to
		// buildAggregate.
		SetExpression multiHierarchySetExpr = null;
		List<String> componentHierarchyNames = new ArrayList<String>();

		for (TransientHierarchyDefinitionComponent component : definition.getComponents())
		{
			String componentHierarchyName = component.getSourceHierarchyUniqueName();
			OdaHierarchy componentHierarchy = dimension.getHierarchy(componentHierarchyName);	
			
			SetExpression componentExpr = getComponentExpressionForCalc(component, componentHierarchy, cube, connection);
			// The first component seeds the set whatever its operation; the operation only matters
			// from the second component on.
			if (multiHierarchySetExpr == null)
			{
				multiHierarchySetExpr = componentExpr;
			}
			else
			{
				switch (component.getOperation())
				{
					// Both intersection and complement join the component as a crossjoin; any
					// other operation leaves the component out of the aggregate.
					case INTERSECTION:
					case COMPLEMENT:
						multiHierarchySetExpr = CrossjoinBuilder.buildCrossjoin(multiHierarchySetExpr, componentExpr);
						break;
					default:
						break;
				}				
			}
			// Names are gathered here but not read later in this method.
			componentHierarchyNames.add(componentHierarchyName);
		}
		
		return ScalarExpressionBuilder.buildAggregate(multiHierarchySetExpr);
	}
	
	private static SetExpression getComponentExpressionForStandalone(OdaHierarchy componentHierarchy)
	{
		// Uses the hierarchy's active member set as it currently stands, not the component's own
		// definition.
		AxisHierarchyActiveMemberSet memberSet = AxisHierarchyActiveMemberSet.getInstance(componentHierarchy);
		SetExpression componentExpr = memberSet.get().getExpression();
		
		//order by the hierarchy order
		componentExpr = HierarchizeBuilder.buildHierarchize(componentExpr);
		
		//remove duplicates
		componentExpr = DistinctBuilder.buildDistinct(componentExpr);
		
		return componentExpr;
	}

	/**
	 * Gets a one-member set for an inner component: its aggregate member for a condition,
	 * otherwise the default member of the component hierarchy.
	 */
	private static SetExpression getComponentExpressionForStandaloneCrossjoin(TransientHierarchyDefinitionComponent component,
			OdaHierarchy componentHierarchy)
	{
		String aggrUniqueName = null;

		// A condition component stands for the members left after its filters, so it is shown by
		// its calculated aggregate member; any other type falls back to the hierarchy's default
		// member.
		if (component.getType() == TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.CONDITION)
		{
			// This may create and store a new aggregate name on the component, which
			// createFormulas must define under the same name.
			aggrUniqueName = getAggregateUniqueName(component, componentHierarchy);
		}
		else
		{
			aggrUniqueName = componentHierarchy.getDefaultMember().getUniqueName();
		}

		return SetExpressionBuilder.buildOneDimensionalEnumeratedSet(aggrUniqueName);
	}

	/**
	 * Gets the selection or condition input set of a transient hierarchy component.
	 * 
	 * @param component					The component
	 * @param componentHierarchy		The component hierarchy
	 * @param cube						The cube
	 * @param connection				The connection
	 * 
	 * @return a set without duplicates containing the members of the component
	 */
	private static SetExpression getComponentExpressionForCalc(TransientHierarchyDefinitionComponent component,
			OdaHierarchy componentHierarchy, OdaCube cube, OdaConnection connection)
	{
		SetExpression componentExpr = null;

		// A component that is neither a selection nor a condition leaves the expression null, and
		// that null reaches buildDistinct.
		if (TransientHierarchyDefinitionComponentType.SELECTION.equals(component.getType()))
		{
			OdaTransientHierarchySelectionDefinitionComponent selectionComponent = (OdaTransientHierarchySelectionDefinitionComponent)component;
			// Passes false for isStandalone, unlike callers that build the standalone view.
			OdaMemberSet odaMemberSet = getSelectionMemberSet(selectionComponent, componentHierarchy, cube, connection, false);
			componentExpr = odaMemberSet.getExpression();
			//for search selections, remove ancestors
			if (selectionComponent.isSearch())
			{
				// A search selection can match a member and its ancestors too; dropping the
				// ancestors keeps only the matches, so the aggregate does not count the same
				// values twice through a parent and its child.
				componentExpr = excludeAncestors(componentHierarchy, componentExpr);			}
		}
		else if (TransientHierarchyDefinitionComponentType.CONDITION.equals(component.getType()))
		{
			OdaTransientHierarchyConditionDefinitionComponent conditionComponent = (OdaTransientHierarchyConditionDefinitionComponent)component;

			// The filters are applied to an axis hierarchy built for the component hierarchy,
			// which then yields the members left after filtering.
			OdaAxisHierarchy componentAxisHierarchy = AxisHierarchyImpl.getInstance(componentHierarchy);
			componentAxisHierarchy.setOperator(conditionComponent.getLogicalOperator());
			addFiltersToAxisHierarchy(conditionComponent, componentAxisHierarchy);

			componentExpr = ConditionalFilterModelBuilder.getInstance().buildMembersLeftAfterFilter(componentAxisHierarchy);
			
			//for instr conditions, remove ancestors
			if (conditionComponent.getFilters().size() == 1 && conditionComponent.getFilters().get(0).getFilterOperator() == FilterOperator.INSTR)
			{
				componentExpr = excludeAncestors(componentHierarchy, componentExpr);
			}
		}

		// Duplicates are removed so that aggregating the set counts each member once.
		componentExpr = DistinctBuilder.buildDistinct(componentExpr);
		return componentExpr;
	}

	private static SetExpression excludeAncestors(OdaHierarchy componentHierarchy,
			SetExpression componentExpr)
	{
		// Depth -1 and true are passed to ancestorsMemberSet as they stand.
		SetExpression ancestors = MemberSetQueryModelBuilder.ancestorsMemberSet(componentExpr, componentHierarchy.getUniqueName(), -1, true);

		componentExpr = ExceptBuilder.buildExcept(componentExpr, ancestors);
		return componentExpr;
	}

	/**
	 * Gets the member set of a selection component.
	 * @param selectionComponent   The selection component
	 * @param componentHierarchy   The component hierarchy
	 * @param cube                 The cube
	 * @param connection           The connection
	 * @param isStandalone         Passed to the component when building its expression
	 * @return the member set built from the selection expression
	 */
	public static OdaMemberSet getSelectionMemberSet(
			OdaTransientHierarchySelectionDefinitionComponent selectionComponent,
			OdaHierarchy componentHierarchy, OdaCube cube, OdaConnection connection, boolean isStandalone)
	{
		// An invalid selection expression surfaces as an unchecked exception with a coded message
		// and the original cause.
		try
		{
			OdaSetExpression expr = cube.createSetExpression(selectionComponent.getExpression(isStandalone).toString());
			return MemberSetFactory.createMemberSetFromExpression(connection, componentHierarchy, expr);
		}
		catch (InvalidExpressionException e)
		{
			throw new RuntimeException(messages.getStringWithErrorCode("HierarchyAdapter.invalidExpression.error", new Object[0]), e);
		}
	}
	
	/**
	 * Gets the aggregated member set for a selection component.
	 * @param selectionComponent   The selection component
	 * @param componentHierarchy   The component hierarchy
	 * @param connection           The connection
	 * @return the member set containing the single member that stands for the component
	 */
	public static OdaMemberSet getSelectionMemberSetAggregated(
			OdaTransientHierarchySelectionDefinitionComponent selectionComponent,
			OdaHierarchy componentHierarchy, OdaConnection connection)
	{
		SetExpression aggregatedSelection = getComponentExpressionForStandaloneCrossjoin(selectionComponent, componentHierarchy);
		return MemberSetFactory.createMemberSetFromExpression(connection, componentHierarchy, aggregatedSelection);
	}
	
	/**
	 * Builds the selection member set of a transient hierarchy; add the inner components for a refresh situation.
	 * The inner components are those that are not displayed in the cube.
	 * @param transientHierarchy	The transient hierarchy
	 * @param viewMemberSet			The member set 
	 * 
	 * @return the member set including the inner components, or the given member set if there are none
	 */
	public static OdaMemberSet addInnerComponentsToViewMemberSet(OdaTransientHierarchy transientHierarchy, OdaMemberSet viewMemberSet)
	{
		TransientHierarchyDefinition definition = transientHierarchy.getDefinition();
		OdaDimension dimension = transientHierarchy.getDimension();
		OdaConnection connection = transientHierarchy.getConnection();
		
		// With one component or none, the given member set is returned unchanged.
		if (definition.getComponents().size() > 1)
		{
			SetExpression firstComponentExpression = viewMemberSet.getExpression();

			SetExpression multiHierarchySetExpr = firstComponentExpression;
			// Starts at 1 because the view member set already stands for the first component.
			for (int i = 1; i < definition.getComponents().size(); i++)
			{
				TransientHierarchyDefinitionComponent component = definition.getComponents().get(i);
				
				String componentHierarchyName = component.getSourceHierarchyUniqueName();
				OdaHierarchy componentHierarchy = dimension.getHierarchy(componentHierarchyName);	
				
				switch (component.getOperation())
				{
					case INTERSECTION:
					case COMPLEMENT:
						// Each inner component adds a one-member set, so the crossjoin keeps the
						// view's row count; for example 5 view members crossed with two one-member
						// sets still give 5 tuples.
						SetExpression componentExpr = getComponentExpressionForStandaloneCrossjoin(component, componentHierarchy);
						multiHierarchySetExpr = CrossjoinBuilder.buildCrossjoin(multiHierarchySetExpr, componentExpr);
						break;
					default:
						break;
				}				
			}
			
			// The new member set is built on the transient hierarchy itself, not on a component
			// hierarchy.
			viewMemberSet = MemberSetFactory.createMemberSetFromExpression(connection, transientHierarchy, multiHierarchySetExpr);
		}
		
		return viewMemberSet;
	}	
	
	/**
	 * Adds the filters of a conditional transient hierarchy component to the temporary internal axis hierarchy.
	 * 
	 * @param conditionComponent	The conditional component
	 * @param componentAxisHierarchy The temporary internal axis hierarchy
	 */
	public static void addFiltersToAxisHierarchy(OdaTransientHierarchyConditionDefinitionComponent conditionComponent, OdaAxisHierarchy componentAxisHierarchy)
	{
		for (Filter filter : conditionComponent.getFilters())
		{
			componentAxisHierarchy.addFilter(filter.getMeasureUniqueName(), filter.getLevel(), filter.getFilterOperator(), filter.getOperands().toArray());
		}		
	}
	
	/**
	 * Creates the aggregate calculated members of the condition components of the transient hierarchies in the cube view.
	 * 
	 * @param cv					The cube view
	 * @param highestSolveOrder		The highest solve order in use, or null
	 * 
	 * @return the list of calculated members
	 */
	public static CalculatedItemList createFormulas(OdaCubeView cv, Integer highestSolveOrder)
	{
	    SolveOrderExpression solveOrder;
	    // Formulas are solved one step after the highest order already in use, for example 7 gives
	    // 8; with none in use the order is 0.
	    if (highestSolveOrder != null)
	    {
	        solveOrder = CalculatedMemberBuilder.buildSolveOrder(highestSolveOrder.intValue() + 1);
	    }
	    else
	    {
	        solveOrder = CalculatedMemberBuilder.buildSolveOrder(0);
	    }
		
		OdaCube odaCube = cv.getCube();
		CalculatedItemList formulas = CalculatedItemListBuilder.buildEmptyList();
		
		for (OdaAxis axis : cv.getAxes()) 
		{
			for (OdaAxisHierarchy hier : axis.getAxisHierarchies()) 
			{
				if  (hier instanceof AxisTransientHierarchy)
				{
					OdaTransientHierarchy transientHierarchy = ((AxisTransientHierarchy)hier).getHierarchy();
					// The dimension is resolved again through the cube view's cube by unique name.
					OdaDimension dimension = odaCube.getDimension(transientHierarchy.getDimension().getUniqueName());
					TransientHierarchyDefinition definition = transientHierarchy.getDefinition();
					OdaConnection connection = transientHierarchy.getConnection();
					
					for (TransientHierarchyDefinitionComponent component : definition.getComponents())
					{
						TransientHierarchyDefinitionOperation op = component.getOperation();
												
						// Only condition components under intersection or complement get a
						// formula; these match the aggregate members that
						// getComponentExpressionForStandaloneCrossjoin refers to.
						if (component.getType() == TransientHierarchyDefinitionComponentType.CONDITION &&
							(op == TransientHierarchyDefinitionOperation.INTERSECTION || op == TransientHierarchyDefinitionOperation.COMPLEMENT))
						{
							OdaHierarchy componentHierarchy = dimension.getHierarchy(component.getSourceHierarchyUniqueName());
							SetExpression componentExpr = getComponentExpressionForCalc(component, componentHierarchy, cv.getCube(), connection);
							ScalarExpression aggregate = ScalarExpressionBuilder.buildAggregate(componentExpr);
							// Must run so the name matches the one already stored on the
							// component, or a new one is stored for later lookups.
							String calcUniqueName = getAggregateUniqueName(component, componentHierarchy);
							
							CalculatedItem formula = CalculatedMemberBuilder.buildCalculatedMember(calcUniqueName, aggregate, solveOrder, CalculatedMemberBuilder.buildFormatString(null));
							formulas = CalculatedItemListBuilder.append(formulas, formula);
						}
						
					}
				}
			}
		}
		return formulas;
	}
	
	private static String getAggregateUniqueName(TransientHierarchyDefinitionComponent component,
			OdaHierarchy componentHierarchy)
	{
		// The name is created once and then kept on the component, so repeated calls and
		// createFormulas all refer to the same calculated member.
		String calcUniqueName = component.getAggregateUniqueName();
		
		if (calcUniqueName == null)
		{
			// The calculated member goes under the hierarchy's default calculation parent, with a
			// generated GUID as its bracketed name so that it cannot clash with other members.
			calcUniqueName = componentHierarchy.getDefaultCalculationParent() + ".[" + UniqueNameGenerator.getInstance().generateUniqueGUID() + "]";
			component.setAggregateUniqueName(calcUniqueName);
		}

		return calcUniqueName;
	}
}
