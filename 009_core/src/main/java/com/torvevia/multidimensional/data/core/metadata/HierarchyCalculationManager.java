package com.torvevia.multidimensional.data.core.metadata;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.listeners.CalculationListener;
import com.torvevia.multidimensional.data.core.listeners.HierarchyCalculationManagerListener;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.ScalarExpressionImpl;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.tom.MemberCollector;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Manages the calculations of a Hierarchy
 */
public abstract class HierarchyCalculationManager implements CalculationListener
{
	private static final Logger logger = Logger.getLogger(HierarchyCalculationManager.class);

	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

	/** the unique name of the hierarchy */
	private final String hierarchyUniqueName;

	/** the hierarchy's calculations */
	private final CalculationGraph calculations;

	/**
	 * The listener on changes in the calculations.
	 */
	private final HierarchyCalculationManagerListener listener;

	/**
	 * The set of existing calculation names.
	 */
	private final Set<String> calculationNames;

	/**
	 * The constructor
	 * 
	 * @param hierarchy
	 *            the hierarchy, its unique name and a class that should be notified of changes to the
	 *            existing calculations of the hierarchy
	 */
	protected HierarchyCalculationManager(OdaHierarchy hierarchy)
	{
		// The hierarchy itself is the listener, so it is told of every calculation added or
		// removed through this manager.
		listener = hierarchy;

		hierarchyUniqueName = hierarchy.getUniqueName();

		calculations = new CalculationGraph();

		calculationNames = new HashSet<String>();
	}

	/**
	 * Creates a calculation from the given expression, adds it to the hierarchy under the given parent and after
	 * the given sibling, and notifies the listener.
	 * 
	 * @param expression
	 *            the expression
	 * @param hierarchy
	 *            the hierarchy which the calculation belongs to
	 * @param parent
	 *            the parent of the calculation
	 * @param previousMember
	 *            the previous member
	 * @return the added calculation
	 * @throws InvalidExpressionException
	 *             if the expression has no expression tree
	 */
	public OdaCalculation addCalculation(OdaScalarExpression expression,
		OdaHierarchy hierarchy, Member parent, Member previousMember)
		throws InvalidExpressionException
	{
		ScalarExpression scalarExpr = expression.getExpressionTree();

		if (scalarExpr == null)
		{
			throw new InvalidExpressionException(messages,
				"HierarchyCalculationManager.nullExpression.error", new Object[] {});
		}

		// build the calculation instance
		CalculationImpl newCalc = createCalculation(expression, hierarchy, parent, previousMember);

		// Registration and dependency wiring happen before the listener hears of the new
		// calculation, so a dependency failure stops the notification.
		addCalculation(newCalc);

		notifyCalculationAddition(newCalc.getUniqueName());

		return newCalc;

	}

	/**
	 * Adds a previously created calculation. Does not notify the hierarchy.
	 * 
	 * @param newCalc
	 */
	public void addCalculation(OdaCalculation newCalc)
	{
		// The calculation goes into the graph before its dependencies are processed, since
		// addDependency links two calculations already in the graph.
		calculations.addCalculation(newCalc);

		try
		{
			processCalculationDependencies(newCalc);
		}
		catch (CalculationDependencyException e)
		{
			// A dependency failure is rethrown unchecked, and the calculation is taken out of the
			// graph again.
			calculations.forceRemoveCalculation(newCalc.getUniqueName());
			throw new RuntimeException(e);
		}

		// The manager listens last, so later expression changes rebuild this calculation's
		// dependencies.
		newCalc.addListener(this);
	}

	/**
	 * Removes a calculation. If other calculations or sets depend on this calculation, an exception is thrown and
	 * the removal of the calculation is cancelled.
	 * 
	 * @param calculation
	 *            the calculation to remove from this calculation manager, if it exists.
	 * @throws CalculationDependencyException
	 *             if there are remaining dependencies on the calculation to remove
	 */
	public void removeCalculation(OdaCalculation calculation) throws CalculationDependencyException
	{
		// A false result means the graph holds no calculation of that name, or refused to remove
		// it; either way the name set and the listener are left untouched.
		if (!(calculations.removeCalculation(calculation.getUniqueName())))
		{
			final String errorMsg = "Unable to remove calculation [" + calculation.getUniqueName()
				+ "].  The calculation does not exist on hierarchy [" + getHierarchyUniqueName() + "]";
			logger.error(errorMsg);
			throw new IllegalArgumentException(messages.getStringWithErrorCode(
				"HierarchyCalculationManager.missingCalculationForDelete.error.arg", new Object[] {
					calculation.getUniqueName(), getHierarchyUniqueName() }));
		}
		if (logger.isDebugEnabled())
		{
			logger.debug("Successfully removed calculation " + calculation.getUniqueName()
				+ " from Hierarchy " + getHierarchyUniqueName());
		}

		// The name is released only after a successful removal, so createCalculationUniqueName may
		// hand it out again.
		notifyCalculationRemoval(calculation.getUniqueName());
		calculationNames.remove(calculation.getUniqueName());
	}

	/**
	 * Removes a calculation, cascading to dependent calculations. If other calculations or sets depend on this calculation,
	 * they will be removed as well.
	 * 
	 * @param calculation
	 *            the calculation to remove from this calculation manager, if it exists.
	 */
	public void forceRemoveCalculation(OdaCalculation calculation)
	{
		// The returned list holds every name the cascade removed; an empty list means nothing was
		// removed.
		List<String> removed = calculations.forceRemoveCalculation(calculation.getUniqueName());  

		if ( removed.size() == 0 )
		{
			final String errorMsg = "Unable to remove calculation [" + calculation.getUniqueName()
				+ "].  The calculation does not exist on hierarchy [" + getHierarchyUniqueName() + "]";
			logger.error(errorMsg);
			throw new IllegalArgumentException(messages.getStringWithErrorCode(
				"HierarchyCalculationManager.missingCalculationForDelete.error.arg", new Object[] {
					calculation.getUniqueName(), getHierarchyUniqueName() }));
		}
		if (logger.isDebugEnabled())
		{
			logger.debug("Removed the following calculations from Hierarchy "
					+ getHierarchyUniqueName() + " in a forced (cascading) removal operation:");
			Iterator<String> iter = removed.iterator();
			while(iter.hasNext())
			{
				logger.debug(iter.next());
			}
		}

		// The listener hears of each cascaded removal, not only of the requested calculation.
		Iterator<String> iter = removed.iterator();
		while(iter.hasNext())
		{
			notifyCalculationRemoval(iter.next());
		}
		// Only the requested calculation's name leaves calculationNames; the names of cascaded
		// dependents stay reserved.
		calculationNames.remove(calculation.getUniqueName());
	}

	/**
	 * 
	 * @return The list of calculations belonging to the hierarchy.
	 */
	public List<OdaCalculation> getCalculations()
	{
		return calculations.getCalculations();
	}

	/**
	 * @param uniqueName
	 *            the unique name of the calculation
	 * @return the calculation whose unique name is uniqueName
	 */
	public OdaCalculation getCalculation(final String uniqueName)
	{
		return calculations.getCalculation(uniqueName);
	}

	protected abstract String getCalculationParentUniqueName(Member previousSiblingOfTheCalculation);

	protected String getHierarchyUniqueName()
	{
		return hierarchyUniqueName;
	}

	/**
	 * Uses calc's expression to determine what are the members that calc depends on.
	 * 
	 * The calculation is put as a daughter of dependencies affecting a member, in the resolve order graph.
	 * 
	 * @param calc
	 * @throws CalculationDependencyException
	 *             if a dependency cannot be set up
	 */
	private void processCalculationDependencies(OdaCalculation calc)
		throws CalculationDependencyException
	{
		// get all the member names contained in the calculation
		ScalarExpression expr = ((ScalarExpressionImpl) calc.getExpression()).getExpressionTree();

		List<String> names = null;
		try
		{
			// Any runtime failure while walking the expression tree is rewrapped with a localized
			// message, and the original is kept as the cause.
			names = MemberCollector.getMemberNamesInExpression(expr);
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException(messages.getStringWithErrorCode(
				"HierarchyCalculationManager.collectionVisit.error", new Object[] {}), ex);
		}


		StringBuilder sb = new StringBuilder(256);
		if (names.isEmpty())
		{
			sb.append("Calculation depends on no member");
		}
		else
		{
			sb.append("Calculation depends on the following members :");
			// if one of these names is the name of a calculation,
			// set up a dependency chain
			for (int i = 0; i < names.size(); i++)
			{
				String member = names.get(i);
				if (i > 0)
				{
					sb.append("; ");
				}
				sb.append(member);

				// A member name that matches an existing calculation makes this calculation depend
				// on it; plain members add no graph edge.
				OdaCalculation dependency = calculations.getCalculation(member);
				if (dependency != null)
				{
					// Add calculation, putting it as a daughter of the dependency found for the
					// member.
					// If the member is not a calculation, nothing special to do
					calculations.addDependency(calc, dependency);
				}
			}
		}

		// The summary is built even when debug logging is off, because only this call checks the
		// level.
		logger.debug(sb.toString());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.core.listeners.CalculationListener#calculationExpressionChanged(com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation)
	 */
	@Override
	public void calculationExpressionChanged(OdaCalculation calc)
		throws CalculationDependencyException
	{
		// Old edges are dropped before the new expression is scanned, so dependencies the new
		// expression no longer uses do not linger.
		calculations.removeDependencies(calc);

		processCalculationDependencies(calc);
	}

	private void notifyCalculationAddition(String calcUniqueName)
	{
		listener.calculationAdded(calcUniqueName);
	}

	private void notifyCalculationRemoval(String calcUniqueName)
	{
		listener.calculationRemoved(calcUniqueName);
	}

	/**
	 * Returns an instance of a calculation with a given expression, a hierarchy, a parent, and possibly a
	 * position behind a given sibling in the hierarchy.
	 * 
	 * @param expression
	 *            the expression of the calculation
	 * @param hierarchy
	 *            the hierarchy
	 * @param parent
	 *            the parent, null if none
	 * @param previousSibling
	 *            the previous sibling, null if none
	 * @return the instance of the calculation requested
	 */
	protected abstract CalculationImpl createCalculation(OdaScalarExpression expression,
		OdaHierarchy hierarchy, Member parent, Member previousSibling);

	/**
	 * Creates a unique name from the expression's guid.
	 * 
	 * @param expression
	 *            must be a valid expression
	 * @param prefix
	 * @return the unique name for a calculation, based on the expression
	 */
	protected String createCalculationUniqueName(OdaScalarExpression expression, String prefix)
	{
		String expressionString = expression.toString();

		// The GUID is derived from the prefix plus the expression text, so the same expression
		// under the same prefix yields the same base name.
		String guid = UniqueNameGenerator.getInstance().generateGUID(prefix + expressionString);

		String uniqueName = prefix + "[" + guid + "]";
		int index = 0;
		// Collisions get a counter suffix: if "P[g]" is taken, "P[g_0]" is tried, then "P[g_1]",
		// and so on.
		while (calculationNames.contains(uniqueName))
		{
			uniqueName = prefix + "[" + guid + "_" + index + "]";
			index++;
		}
		// The name is reserved as soon as it is generated, even if the calculation is never added.
		calculationNames.add(uniqueName);
		return uniqueName;
	}

	/**
	 * Handles the missing members in the scalar expression.
	 * 
	 * @param expression
	 *            the expression
	 * @return the expression; this implementation returns it unchanged.
	 */
	public OdaScalarExpression handleMissingMembersInScalarExpression(OdaScalarExpression expression)
	{
		return expression;
	}
}
