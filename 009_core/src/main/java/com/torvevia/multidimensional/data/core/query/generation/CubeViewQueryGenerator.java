package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyUtil;
import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;
import com.torvevia.multidimensional.data.core.query.interactive.AxisSubTotalImpl;
import com.torvevia.multidimensional.data.core.query.interactive.AxisTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.CubeViewAxisAccessor;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaDataSort;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.core.query.properties.UnpopulatedViewAxesAsEmptySetsPropertyAccessor;
import com.torvevia.multidimensional.data.core.query.tom.CalculatedMemberModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.CalculationAxisRewriteBuilder;
import com.torvevia.multidimensional.data.core.query.tom.ConditionalFilterModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.CubeExpressionModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.DataSortModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.FilterModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.StaticFilterModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.SubTotalModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.TransientHierarchyBuilder;
import com.torvevia.multidimensional.data.core.query.tom.TupleModelBuilder;
import com.torvevia.multidimensional.data.metadata.CalculationType;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.SubTotalPosition;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.ExceptBuilder;
import com.torvevia.multidimensional.data.tom.HighestSolveOrderFinder;
import com.torvevia.multidimensional.data.tom.IntersectBuilder;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.UnionBuilder;
import com.torvevia.multidimensional.data.tom.VisualTotalsBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * <p>
 * CubeViewQueryGenerator contains the property and method elements used for
 * generating query strings based on the model built state of cube view.
 * </p>
 */
public abstract class CubeViewQueryGenerator {
	private static final Logger logger = Logger.getLogger(CubeViewQueryGenerator.class);

	/** The reference to OdaCoreMessages containing localized strings */
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

	private OdaCubeView cubeView = null;

	// ************************************************************************************
	// *** PUBLIC
	// Constructors/Setters*********************************************
	// ************************************************************************************
	/**
	 * Creates a new instance of CubeViewQueryGenerator.
	 */
	protected CubeViewQueryGenerator() {
	}

	// ************************************************************************************
	// *** PUBLIC
	// Commands*********************************************************
	// ************************************************************************************
	/**
	 * "Sets" the cube view for this object to reference. It can only be set once.
	 */
	public void setCubeView(OdaCubeView theCubeView) {
		// A generator is bound to one cube view for life; a second call fails even when it passes
		// the same view or null.
		if (cubeView != null) {
			throw new IllegalStateException(messages
					.getStringWithErrorCode("CubeViewQueryGenerator.reuseDetected.error", new Object[0])); //$NON-NLS-1$
		}

		// Passing null here leaves the generator unbound, so a later setCubeView call is still
		// accepted.
		cubeView = theCubeView;
	}

	protected OdaCubeView getCubeView() {
		// Subclasses go through this accessor to fail with a clear message when no view was set;
		// several methods here read the cubeView field directly and do not get that check.
		if (cubeView == null) {
			throw new IllegalStateException(messages
					.getStringWithErrorCode("CubeViewQueryGenerator.cubeViewNotSet.error", new Object[0])); //$NON-NLS-1$
		}

		return cubeView;
	}

	// ************************************************************************************
	// *** PUBLIC
	// Queries*********************************************************
	// ************************************************************************************
	/**
	 * Generates the collection of query strings for the snapshot that has been
	 * taken
	 *
	 * @param queryProperties
	 * @return the generated MDX queries
	 * @throws QueryGeneratorException
	 * @throws NoSuitableHierarchyException
	 */
	public abstract List<MDXQuery> generate(final Properties queryProperties)
			throws QueryGeneratorException, NoSuitableHierarchyException;

	// ************************************************************************************
	// *** PROTECTED
	// Methods*******************************************************
	// ************************************************************************************
	/**
	 * Drives the process for creating the SetExpressions for the calculated
	 * members that get generated for Transient Hierarchies and Sub Totals
	 */
	protected CalculatedItemList createCalculatedItemList() {
		logger.debug("Generating CalculatedItemList..."); //$NON-NLS-1$

		// Create Calculated Item List

		CalculatedItemList calculatedItems = CalculatedMemberModelBuilder.createCalculatedItemList(cubeView.getCube());

		// Each batch of generated formulas is numbered from the highest solve order found so far,
		// so transient hierarchy formulas solve after the cube's own calculated members.
		Integer highestSolveOrder = HighestSolveOrderFinder.getHighestSolveOrder(calculatedItems);

		CalculatedItemList transientHierarchyFormulas = TransientHierarchyBuilder.createFormulas(cubeView,
				highestSolveOrder);

		calculatedItems = CalculatedItemListBuilder.append(calculatedItems, transientHierarchyFormulas);

		// Determine the highest solve order

		highestSolveOrder = HighestSolveOrderFinder.getHighestSolveOrder(calculatedItems);

		CalculatedItemList subTotalFormulas = SubTotalModelBuilder.createSubTotalFormulas(cubeView, highestSolveOrder);

		calculatedItems = CalculatedItemListBuilder.append(calculatedItems, subTotalFormulas);

		// The full WITH clause is printed even when debug logging is off, because the string is
		// built before logger.debug is called.
		logger.debug("Generated the following WITH statement: " + MDXPrinter.getInstance().print(calculatedItems)); //$NON-NLS-1$

		return calculatedItems;
	}

	/**
	 * Creates the groups of perspective sets that comprise each axis
	 *
	 * @param axes
	 * @return
	 */
	protected List<List<SetExpression>> createInitialSets(final List<OdaAxis> axes, final Properties queryProperties) {
		// The result has one inner list per input axis, in the same order as axes.
		List<List<SetExpression>> axisSets = new ArrayList<List<SetExpression>>();

		for (OdaAxis axis : axes) {
			axisSets.add(createInitialDimensionSets(axis, queryProperties));
		}

		return axisSets;
	}

	/**
	 * Loops through the hierarchies on an axis, retrieving the viewMemberSets for
	 * each
	 * 
	 * @param axis
	 * @return List of SetExpressions, one for each hierarchy in the axis
	 */
	protected List<SetExpression> createInitialDimensionSets(final OdaAxis axis, final Properties queryProperties) {
		List<OdaAxisHierarchy> axisHierarchies = axis.getAxisHierarchies();
		List<SetExpression> dimensionSets = new ArrayList<SetExpression>();

		logger.debug("Creating initial hierarchy sets..."); //$NON-NLS-1$

		// An axis with no hierarchies still yields one entry, the empty set {}, so every axis
		// keeps a slot in the result lists.
		if (axisHierarchies.size() == 0) {
			logger.debug("Axis is empty, adding {}"); //$NON-NLS-1$
			dimensionSets.add(SetExpressionBuilder.buildEmptySet());

		} else if (axisHierarchies.size() > 0) {
			for (OdaAxisHierarchy axisHierarchy : axisHierarchies) {
				// The queryable set of each hierarchy's view member set is taken as is; its
				// position in the list matches the hierarchy's position on the axis.
				SetExpression hierarchySet = axisHierarchy.getViewMemberSet().getQueryableSetExpression();
				logger.debug(
						"Created hierarchy set: " + MDXPrinter.getInstance().print(hierarchySet)); //$NON-NLS-1$
				dimensionSets.add(hierarchySet);
			}
		}

		return dimensionSets;
	}

	/**
	 * Forces the creation of set expressions for axes within a cube view. However,
	 * if <code>unpopulatedViewAxesAreEmptySets</code> is not present or set to
	 * <code>false</code> all of the items in one axis (in a multiple axis cube
	 * view) must be populated (in a contiguous block with no un-populated axes in
	 * the middle).
	 * <p>
	 * 
	 * @param queryProperties   the properties for the query
	 * @param reservedHierarchy hierarchy that must not be used for calculation
	 *                          positioning
	 * @param calcPositioning   {@code true} if calculations should be explicitly
	 *                          positioned
	 * @return
	 * @throws IllegalStateException        if un-populated axes exist within a
	 *                                      populated cube view and
	 *                                      unpopulatedViewAxesAreEmptySets is
	 *                                      {@code  false}
	 * @throws NoSuitableHierarchyException
	 * 
	 */
	protected AxesSpecificationWithNamedSet createViewAxesSetExpressions(final Properties queryProperties,
			String reservedHierarchy, boolean calcPositioning) throws NoSuitableHierarchyException {

		// Validate axes are empty/not empty when multiple view axes
		validateViewAxes(cubeView, unpopulatedViewAxesAreEmptySets(queryProperties));

		// Get non empty view axes
		List<OdaAxis> populatedAxes = CubeViewAxisAccessor.getInstance(cubeView)
				.getPopulatedViewAxes(unpopulatedViewAxesAreEmptySets(queryProperties));

		// Create initial hierarchy sets
		List<List<SetExpression>> workingDimSets = createInitialSets(populatedAxes, queryProperties);

		logger.debug("Creating Sub Totals and excluding them from the working sets..."); //$NON-NLS-1$
		// Sub-total sets are built per hierarchy in the same shape as the working sets, so the
		// except step can pair them entry by entry.
		List<List<SetExpression>> axisCalcSets = createSubTotalSets(populatedAxes);
		// Transient sub-total members are removed from the working sets first so the later
		// sub-total steps can add them back at their chosen positions without duplicates.
		workingDimSets = exceptTransientMembers(workingDimSets, axisCalcSets);

		List<CalculatedItemList> namedSets = new ArrayList<CalculatedItemList>();

		// Explicit calculation positioning is applied only when the caller asks for it and the
		// connection's driver reports EXPLICIT_CALCULATION_POSITIONING; otherwise the working sets
		// pass through unchanged and namedSets stays empty.
		if (calcPositioning && DriverManager.getDriver(cubeView.getCube().getConnectionSpecification())
				.supports(DriverCapabilities.EXPLICIT_CALCULATION_POSITIONING)) {
			// Add calculations
			logger.debug("Adding calculations..."); //$NON-NLS-1$
			// This step walks getCubeView().getAxes() against workingDimSets pairwise, stopping at
			// whichever list ends first, so the pairing depends on the working sets following the
			// cube view's axis order.
			workingDimSets = rewriteAxesCalculations(getCubeView().getAxes(), workingDimSets, namedSets,
					reservedHierarchy);
		}

		logger.debug("Adding dimension sub-totals..."); //$NON-NLS-1$
		// Dimension sub-totals are added before the crossjoin because their positions
		// (DIMENSION_START or DIMENSION_END) refer to a single hierarchy's set.
		workingDimSets = addDimensionSubTotals(populatedAxes, workingDimSets);

		// Map of Axis hierarchy and visual total axis hierarchy set expression
		// for static filter axis hierarchies
		Map<OdaAxisHierarchy, SetExpression> axisVisualTotalMap = new HashMap<OdaAxisHierarchy, SetExpression>();
		// SUBSELECT_ENABLED is cleared on every call, so any value already in queryProperties
		// never carries into this generation; it is set again below only when static filtering is
		// forced.
		queryProperties.remove("SUBSELECT_ENABLED"); //$NON-NLS-1$

		// Static filtering is forced only when all three hold: positioning was requested, the
		// driver supports it, and static filters would otherwise use a sub-selection.
		if (calcPositioning && DriverManager.getDriver(cubeView.getCube().getConnectionSpecification())
				.supports(DriverCapabilities.EXPLICIT_CALCULATION_POSITIONING)
				&& CubeExpressionModelBuilder.staticFiltersUseSubSelection(getCubeView(), queryProperties)) {
			// A static-filtered hierarchy that carries calculations turns sub-selection off, so
			// its filter is applied in the axis sets instead.
			if (isForceStaticFilter(workingDimSets)) {
				queryProperties.remove("SUBSELECT_ENABLED"); //$NON-NLS-1$
				PropertyHelper.setBooleanPropertyValue(queryProperties, "SUBSELECT_ENABLED", //$NON-NLS-1$
						false);
				// Visual-total wrapping happens only when AXIS_EXTENTS is present; without it
				// axisVisualTotalMap stays empty for the filter step.
				if (queryProperties.containsKey("AXIS_EXTENTS")) { //$NON-NLS-1$
					workingDimSets = buildVisualTotalSets(queryProperties, workingDimSets, axisVisualTotalMap);
				}
			}
		}

		// Crossjoin axis sets
		logger.debug("Crossjoining dimension sets to create axis sets..."); //$NON-NLS-1$
		// The crossjoin turns each axis's per-hierarchy sets into one set per axis; everything
		// from here on works on one SetExpression per axis.
		CrossjoinGenerator crossjoiner = CrossjoinGenerator.getInstance(true);
		List<SetExpression> workingAxisSets = crossjoiner.crossjoinListOfListOfSets(workingDimSets);

		OdaHierarchy axisExtentHierarchy = null;
		if (queryProperties.containsKey("AXIS_EXTENT_HIERARCHY")) { //$NON-NLS-1$
			axisExtentHierarchy = (OdaHierarchy) queryProperties.get("AXIS_EXTENT_HIERARCHY"); //$NON-NLS-1$
		}
		// Add filters and sorts
		logger.debug("Adding filters and sorts..."); //$NON-NLS-1$
		// Static filters are built into the axis sets when an axis extent hierarchy is given or
		// when the cube expression does not apply them as a sub-selection; otherwise only
		// conditional filters are added here.
		workingAxisSets = addFiltersAndDataSorts(queryProperties, populatedAxes, workingAxisSets, axisVisualTotalMap,
				(queryProperties.containsKey("AXIS_EXTENT_HIERARCHY") //$NON-NLS-1$
						|| !CubeExpressionModelBuilder.staticFiltersUseSubSelection(getCubeView(), queryProperties)),
				axisExtentHierarchy);

		// Add subtotals
		logger.debug("Adding axis sub-totals..."); //$NON-NLS-1$
		// Axis-level sub-totals are added after filtering and sorting, so AXIS_START and AXIS_END
		// totals are not removed by filters or moved by sorts.
		workingAxisSets = addAxisSubTotals(getCubeView().getAxes(), workingAxisSets);

		return AxesSpecificationWithNamedSet.getInstance(namedSets, workingAxisSets);
	}

	/**
	 * Wraps the sets of static filtered hierarchies in VisualTotals (unless
	 * non-visual totals are requested or the hierarchy is transient) and records
	 * them in <code>axisVisualTotalMap</code>.
	 * 
	 * @param queryProperties
	 * @param workingDimSets
	 * @param axisVisualTotalMap
	 * @return
	 */
	private List<List<SetExpression>> buildVisualTotalSets(final Properties queryProperties,
			List<List<SetExpression>> workingDimSets, Map<OdaAxisHierarchy, SetExpression> axisVisualTotalMap) {
		List<List<SetExpression>> newWorkingDimSets = new ArrayList<List<SetExpression>>();
		boolean nonVisualTotals = shouldGenerateNonVisualTotals(queryProperties);
		Iterator<OdaAxis> axisIter = getCubeView().getAxes().iterator();
		Iterator<List<SetExpression>> workingAxisIter = workingDimSets.iterator();
		// Axes and working sets are walked in step and the loop stops at whichever runs out first;
		// inner lists pair hierarchies with sets by position the same way.
		while (axisIter.hasNext() && workingAxisIter.hasNext()) {
			List<SetExpression> newAxisSet = new ArrayList<SetExpression>();
			Iterator<OdaAxisHierarchy> axisHierarchyIter = axisIter.next().getAxisHierarchies().iterator();
			Iterator<SetExpression> setExpressionIter = workingAxisIter.next().iterator();
			while (axisHierarchyIter.hasNext() && setExpressionIter.hasNext()) {
				OdaAxisHierarchy axisHierarchy = axisHierarchyIter.next();
				SetExpression setExpression = null;
				// Hierarchies without a static filter keep their set unchanged and are recorded
				// with a null value, so the map still has a key for every paired hierarchy.
				if (!StaticFilterModelBuilder.isAxisHierarchyStaticFiltered(axisHierarchy)) {
					// Ignore
					setExpression = setExpressionIter.next();
					axisVisualTotalMap.put(axisHierarchy, null);
				} else {
					setExpression = setExpressionIter.next();
					// Transient hierarchies and requests for non-visual totals keep the plain set;
					// only other static-filtered hierarchies get wrapped in VisualTotals.
					if (!(axisHierarchy instanceof AxisTransientHierarchy) && !nonVisualTotals) {
						setExpression = VisualTotalsBuilder.buildVisualTotals(setExpression);
					}
					axisVisualTotalMap.put(axisHierarchy, setExpression);
				}
				newAxisSet.add(setExpression);
			}
			newWorkingDimSets.add(newAxisSet);
		}

		return newWorkingDimSets;
	}

	/**
	 * Iterate through each OdaAxisHierarchy and determine whether static filtering
	 * needs to be forced.
	 * <p>
	 * Filtering is forced if any hierarchy with calculations is static filtered.
	 * <p>
	 * 
	 * @param workingDimSets
	 * @return {@code true} if a hierarchy with calculations is static filtered,
	 *         otherwise {@code false}
	 */
	private boolean isForceStaticFilter(final List<List<SetExpression>> workingDimSets) {
		Iterator<OdaAxis> axisIter = getCubeView().getAxes().iterator();
		Iterator<List<SetExpression>> workingAxisIter = workingDimSets.iterator();
		while (axisIter.hasNext() && workingAxisIter.hasNext()) {
			Iterator<OdaAxisHierarchy> axisHierarchyIter = axisIter.next().getAxisHierarchies().iterator();
			Iterator<SetExpression> setExpressionIter = workingAxisIter.next().iterator();
			while (axisHierarchyIter.hasNext() && setExpressionIter.hasNext()) {
				OdaAxisHierarchy axisHierarchy = axisHierarchyIter.next();
				setExpressionIter.next();
				// Only hierarchies that carry at least one calculation can force static filtering;
				// the set iterator is advanced just to keep the pairing with the hierarchies.
				if (axisHierarchy.getHierarchy().getCalculations().size() > 0) {
					if (StaticFilterModelBuilder.isAxisHierarchyStaticFiltered(axisHierarchy)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * @param axis
	 * @param axisSetExpression
	 * @return {@code true} if axis must be rewritten, otherwise {@code false}.
	 */
	private static boolean isRewriteRequired(final OdaAxis axis, final List<SetExpression> axisSetExpression) {
		// Iterate over all OdaAxisHierarchy and if we have a hierarchy
		// with calculations, then the axis needs to be rewritten.
		final Iterator<OdaAxisHierarchy> axisHierarchy = axis.getAxisHierarchies().iterator();
		final Iterator<SetExpression> setExpression = axisSetExpression.iterator();
		// The answer depends only on the axis hierarchies; the set list matters only in that an
		// empty set list always gives false.
		while (axisHierarchy.hasNext() && setExpression.hasNext()) {
			if (axisHierarchy.next().getHierarchy().getCalculations().size() > 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Rewrites every axis that has a hierarchy with calculations so that the
	 * calculated members are explicitly positioned; other axes are kept as they
	 * are.
	 * 
	 * @param axes
	 * @param workingDimSets
	 * @param namedSet
	 * @param reservedHierarchy
	 * @return List<SetExpression> (depends which axes need rewriting)
	 * @throws NoSuitableHierarchyException
	 */
	protected List<List<SetExpression>> rewriteAxesCalculations(List<OdaAxis> axes,
			List<List<SetExpression>> workingDimSets, List<CalculatedItemList> namedSet, String reservedHierarchy)
			throws NoSuitableHierarchyException {
		List<List<SetExpression>> dimSets = new ArrayList<List<SetExpression>>();
		Iterator<OdaAxis> axisIter = axes.iterator();
		Iterator<List<SetExpression>> workingAxisIter = workingDimSets.iterator();
		int axisNum = 0;
		while (axisIter.hasNext() && workingAxisIter.hasNext()) {
			OdaAxis axis = axisIter.next();
			List<SetExpression> axisSetExpression = workingAxisIter.next();
			// Check if axis needs to be rewritten
			if (isRewriteRequired(axis, axisSetExpression)) {
				// Only rewritten axes are renamed, numbered from 0 in the order they are met, so
				// an axis that needs no rewrite keeps its name and takes no number.
				axis.setName(Integer.toString(axisNum++));
				dimSets.add(rewriteAxisExpression(axis, axisSetExpression, namedSet, reservedHierarchy));
			} else {
				dimSets.add(axisSetExpression);
			} // if-else
		} // while

		return dimSets;
	}

	/**
	 * @param hierarchy unique name of the hierarchy to look for
	 * @return the axis containing the hierarchy, or {@code null} if none does
	 */
	protected OdaAxis getAxisContainingHierarchy(final String hierarchy) {
		// The first axis holding a hierarchy with this unique name is returned; with duplicates
		// across axes, later axes are never checked.
		for (OdaAxis axis : getCubeView().getAxes()) {
			List<OdaAxisHierarchy> axisHierarchies = axis.getAxisHierarchies();

			for (OdaAxisHierarchy axisHierarchy : axisHierarchies) {
				if (axisHierarchy.getHierarchy().getUniqueName().equals(hierarchy)) {
					return axis;
				} // if
			} // for
		} // for

		return null;
	}

	/**
	 * Calculates which hierarchy to solve the calculations on and then rewrites the
	 * MDX to apply the explicit calculation positioning. It returns a list of set
	 * expressions that each of the hierarchies then overlaps on for the intersected
	 * set
	 *
	 * @param axis
	 * @param axisSetExpression
	 * @param namedSets
	 * @param reservedHierarchy
	 * @return List<SetExpression>
	 * @throws NoSuitableHierarchyException
	 */
	protected List<SetExpression> rewriteAxisExpression(final OdaAxis axis, final List<SetExpression> axisSetExpression,
			List<CalculatedItemList> namedSets, String reservedHierarchy) throws NoSuitableHierarchyException {

		List<SetExpression> dimSetExpressions = new ArrayList<SetExpression>();
		OdaHierarchy calcPosHierarchy = null;

		List<OdaDimension> dimensions = getCubeView().getCube().getDimensions();
		// The search takes the first hierarchy, in cube dimension order, that is on no axis or
		// only on a slice axis and is not the reserved one; the outer loop stops once one is
		// found.
		for (int i = 0; i < dimensions.size() && calcPosHierarchy == null; i++) {
			List<OdaHierarchy> hierarchies = dimensions.get(i).getHierarchies();
			for (OdaHierarchy hierarchy : hierarchies) {
				OdaAxis axisWithHierarchy = getAxisContainingHierarchy(hierarchy.getUniqueName());

				if (axisWithHierarchy == null || axisWithHierarchy.getAxisType() == AxisType.SLICE) {
					if (!hierarchy.getUniqueName().equals(reservedHierarchy)) { // The reserved hierarchy is
						// never used for calculation positioning

						calcPosHierarchy = hierarchy;
						break;
					}
				}

			}
		}

		// Only AxisExtentSingleQueryGenerator treats a missing positioning hierarchy as an error;
		// other generators go on and pass null to the rewrite builder.
		if (calcPosHierarchy == null) {
			logger.debug("There are no available hierarchies on which to create the axis extent calculations");
			if (this instanceof AxisExtentSingleQueryGenerator) {
				throw new NoSuitableHierarchyException(
						"There are no available hierarchies on which to create the axis extent calculations");
			}
		}

		// Add calculations to working set
		CalculationAxisRewriteBuilder.rewriteAxisExpressions(axis, calcPosHierarchy, axisSetExpression,
				dimSetExpressions, namedSets);

		return dimSetExpressions;
	}

	/**
	 * Unless unpopulatedViewAxesAreEmptySets is {@code true}, checks that no
	 * populated view axis follows an un-populated view axis.
	 * <p>
	 * 
	 * @param cubeView
	 * @param unpopulatedViewAxesAreEmptySets {@code true} if set expressions should
	 *                                        be {} for un-populated view axes or
	 *                                        {@code  false} if all axes must be
	 *                                        populated
	 * @throws IllegalStateException if a populated view axis follows an
	 *                               un-populated one and
	 *                               unpopulatedViewAxesAreEmptySets is
	 *                               {@code  false}
	 */
	private static void validateViewAxes(final OdaCubeView cubeView, final boolean unpopulatedViewAxesAreEmptySets) {
		// find first empty view axis
		if (!unpopulatedViewAxesAreEmptySets) {
			// Once an empty VIEW axis is seen, any later VIEW axis with hierarchies fails; empty
			// axes may only trail the populated ones, and non-VIEW axes are ignored.
			boolean foundEmpty = false;

			for (OdaAxis axis : cubeView.getAxes()) {
				if (axis.getAxisType() == AxisType.VIEW) {
					if (axis.getAxisHierarchies().size() == 0) {
						foundEmpty = true;
					} else if (foundEmpty) {
						throw new IllegalStateException(messages.getStringWithErrorCode(
								"CubeViewQueryGenerator.nonContiguousEmptyViewAxes.error", new Object[0])); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/**
	 * Loops through all of the working axis and extracts all sub-totals into
	 * enumerated sets of calculated members
	 * <p>
	 * 
	 * @param axes
	 */
	protected List<List<SetExpression>> createSubTotalSets(final List<OdaAxis> axes) {
		List<List<SetExpression>> axesSubTotals = new ArrayList<List<SetExpression>>();

		for (OdaAxis axis : axes) {
			List<SetExpression> axisSubTotals = new ArrayList<SetExpression>();
			List<OdaAxisHierarchy> axisHierarchies = axis.getAxisHierarchies();
			if (axisHierarchies.size() == 0) {
				axisSubTotals.add(SetExpressionBuilder.buildEmptySet());
			} else {
				for (final OdaAxisHierarchy axisHierarchy : axisHierarchies) {
					List<String> set = new ArrayList<String>();
					// Every enabled sub-total of the axis is named against each hierarchy in turn,
					// giving one enumerated set per hierarchy; disabled sub-totals never appear.
					List<SubTotal> subTotals = axis.getAxisSubTotals();
					for (SubTotal st : subTotals) {
						if (!st.isDisabled()) {
							// The cast assumes every sub-total on an axis is an AxisSubTotalImpl;
							// any other implementation throws ClassCastException here.
							set.add(((AxisSubTotalImpl) st).getUniqueName(axisHierarchy.getHierarchy()));
						}
					}

					axisSubTotals.add(SetExpressionBuilder.buildOneDimensionalEnumeratedSet(set));
				}
			}

			axesSubTotals.add(axisSubTotals);
		}

		return axesSubTotals;
	}

	/**
	 * Helper method to make life simpler below. Takes the dimension and working
	 * subtotals lists and subtracts out the transient members
	 * <p>
	 * 
	 * @param workingAxesSets
	 * @param axisCalcAxesSets
	 * @return
	 */
	protected List<List<SetExpression>> exceptTransientMembers(List<List<SetExpression>> workingAxesSets,
			List<List<SetExpression>> axisCalcAxesSets) {
		List<List<SetExpression>> axesSets = new ArrayList<List<SetExpression>>();
		Iterator<List<SetExpression>> workingAxisIter = workingAxesSets.iterator();
		Iterator<List<SetExpression>> axisCalcAxisIter = axisCalcAxesSets.iterator();
		// Pairs are taken by position and stop at the shorter list; an axis that yields no pairs
		// is dropped from the result entirely, so the output can have fewer axes than the input.
		while (axisCalcAxisIter.hasNext() && workingAxisIter.hasNext()) {
			List<SetExpression> axisSets = new ArrayList<SetExpression>();
			Iterator<SetExpression> workingHierarchyIter = workingAxisIter.next().iterator();
			Iterator<SetExpression> axisCalcHierarchyIter = axisCalcAxisIter.next().iterator();
			while (workingHierarchyIter.hasNext() && axisCalcHierarchyIter.hasNext()) {
				axisSets.add(ExceptBuilder.exceptCalculations(workingHierarchyIter.next(), axisCalcHierarchyIter.next()));
			}

			if (axisSets.size() > 0) {
				axesSets.add(axisSets);
			}
		}

		return axesSets;
	}

	/**
	 * Loops through the axes creating the sub totals and adds them to the
	 * appropriate places in the axes sets that have been passed in.
	 * <p>
	 * NOTE: can't assume the axes and the dimensions for a given axis will be the
	 * same all the time because if they are empty they need to be replaced by a
	 * default.
	 * <p>
	 * 
	 * @param axes
	 * @param workingAxesSets
	 */
	protected List<List<SetExpression>> addDimensionSubTotals(List<OdaAxis> axes,
			List<List<SetExpression>> workingAxesSets) {
		// The two lists must match one to one by axis; a size mismatch is rejected with both
		// counts in the message.
		if (axes.size() != workingAxesSets.size()) {
			throw new IllegalArgumentException(
					messages.getStringWithErrorCode("CubeViewQueryGenerator.numAxesDNEnumSets.error.arg", //$NON-NLS-1$
							new Object[] { axes.size(), workingAxesSets.size() }));
		}

		List<List<SetExpression>> axesSets = new ArrayList<List<SetExpression>>();
		for (int i = 0; i < axes.size(); ++i) {
			OdaAxis axis = axes.get(i);
			List<SetExpression> workingAxisSet = workingAxesSets.get(i);
			List<SetExpression> axisSets = new ArrayList<SetExpression>();

			List<OdaAxisHierarchy> axisHierarchies = axis.getAxisHierarchies();
			// An empty axis gets the empty set {} again, whatever working set was passed for it.
			if (axisHierarchies.size() == 0) {
				axisSets.add(SetExpressionBuilder.buildEmptySet());
			} else {
				for (int j = 0; j < axisHierarchies.size(); ++j) {
					// Each hierarchy's set is read at the same index, so the working set must have
					// at least as many entries as the axis has hierarchies or get(j) throws.
					axisSets.add(addSubTotalsForDimension(axis, axisHierarchies.get(j).getHierarchy(),
							workingAxisSet.get(j)));
				}
			}

			axesSets.add(axisSets);
		}

		return axesSets;
	}

	/**
	 * Loops through the axis subtotals and adds those that are enabled and
	 * positioned at the START or END of a dimension to the set of the given
	 * hierarchy
	 *
	 * @param axis
	 * @param h
	 * @param curSet
	 * @return
	 */
	protected SetExpression addSubTotalsForDimension(final OdaAxis axis, final OdaHierarchy h,
			SetExpression curSet) {
		List<SubTotal> totals = axis.getAxisSubTotals();
		// Sub-totals are applied in list order, each wrapping the result of the one before, so
		// their order decides where they appear in the set.
		for (int i = 0; i < totals.size(); ++i) {
			AxisSubTotalImpl st = (AxisSubTotalImpl) totals.get(i);
			if (!st.isDisabled()
					&& (SubTotalPosition.DIMENSION_END == st.getPosition() || SubTotalPosition.DIMENSION_START == st.getPosition())) {

				// Build Tuple Expression and then generate the SubTotal
				String name = st.getUniqueName(h);
				curSet = SubTotalModelBuilder.addSubTotalToSet(curSet, st,
						TupleExpressionBuilder.buildTupleExpressionFromMemberName(name));
			}
		}

		return curSet;
	}

	/**
	 * Adds the non-enumerated sub-totals for each axis.
	 * 
	 * @param axes
	 * @param workingAxesSets
	 * @return
	 */
	protected List<SetExpression> addAxisSubTotals(List<OdaAxis> axes, List<SetExpression> workingAxesSets) {
		List<SetExpression> axesSets = new ArrayList<SetExpression>();
		Iterator<OdaAxis> axisIter = axes.iterator();
		Iterator<SetExpression> workingAxisIter = workingAxesSets.iterator();
		// Axes and axis sets are paired by position; extra entries in either list are dropped.
		while (axisIter.hasNext() && workingAxisIter.hasNext()) {
			axesSets.add(addAxisSubTotals(axisIter.next(), workingAxisIter.next()));
		}

		return axesSets;
	}

	/**
	 * Adds the enabled sub-totals of the axis that are located at the START or END
	 * of the axis.
	 * <p>
	 * 
	 * @param axis
	 * @param axisSet
	 * @return
	 */
	protected SetExpression addAxisSubTotals(OdaAxis axis, SetExpression axisSet) {
		List<SubTotal> totals = axis.getAxisSubTotals();
		for (int i = 0; i < totals.size(); ++i) {
			AxisSubTotalImpl st = (AxisSubTotalImpl) totals.get(i);
			// Only AXIS_START and AXIS_END sub-totals are handled here; dimension-positioned ones
			// were already added per hierarchy.
			if (!st.isDisabled() && (st.getPosition() == SubTotalPosition.AXIS_END
					|| st.getPosition() == SubTotalPosition.AXIS_START)) {
				// Build Tuple Expression and then generate the SubTotal
				TupleExpression calcTuple = TupleExpressionBuilder
						.buildTupleExpressionFromMemberNames(st.getCalculationUniqueNames());
				axisSet = SubTotalModelBuilder.addSubTotalToSet(axisSet, st, calcTuple);
			} else {
				logger.debug(
						"SubTotal [" + st.getUniqueName() + "] is disabled and will be excluded from the query"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}

		return axisSet;
	}

	/**
	 * Adds filters and DataSorts to the sets
	 * <p>
	 * 
	 * @param queryProperties
	 * @param axes
	 * @param workingAxisSets
	 * @param axisVisualTotalMap
	 * @param buildStaticFilters
	 * @param axisExtentHierarchy
	 * @return
	 */
	protected List<SetExpression> addFiltersAndDataSorts(final Properties queryProperties, final List<OdaAxis> axes,
			final List<SetExpression> workingAxisSets, Map<OdaAxisHierarchy, SetExpression> axisVisualTotalMap,
			boolean buildStaticFilters, OdaHierarchy axisExtentHierarchy) {
		List<SetExpression> filterSets = null;
		if (buildStaticFilters) {
			logger.debug("Static filters are being included as a selection clause, aggregations will be unchanged."); //$NON-NLS-1$
			// Add filters(static, conditional, and top/bottom) to working axis sets

			filterSets = FilterModelBuilder.buildStaticAndConditionalFilters(canUseVisualTotalsFunction(queryProperties),
					queryProperties, axes, axisVisualTotalMap, axisExtentHierarchy);
		} else {
			// Create the filters sets for all hierarchies
			logger.debug("Building conditional filters only, static filters are omitted from the selection clause");//$NON-NLS-1$
			filterSets = addConditionalFilters(canUseVisualTotalsFunction(queryProperties), axes, workingAxisSets,
					axisExtentHierarchy);
		}

		// Take the generated filter set and Intersect it with the
		// working set
		List<SetExpression> filteredAxisSets = new ArrayList<SetExpression>(workingAxisSets.size());
		// The loop runs over filterSets, so axes and workingAxisSets must each hold at least as
		// many entries as there are filter sets.
		for (int i = 0; i < filterSets.size(); i++) {
			// The intersect operand order follows the axis hierarchies: some transient hierarchy
			// setups need the filter set first, otherwise the working set leads and keeps its
			// order.
			if (TransientHierarchyUtil.isIntersectFilterFirst(axes.get(i).getAxisHierarchies())) {
				filteredAxisSets.add(IntersectBuilder.buildIntersect(filterSets.get(i), workingAxisSets.get(i)));
			} else {
				filteredAxisSets.add(IntersectBuilder.buildIntersect(workingAxisSets.get(i), filterSets.get(i)));
			}
		}

		// Add data sorts to filtered sets
		return addDataSorts(axes, filteredAxisSets);
	}

	/**
	 * Returns {@code true} if non-visual totals should be generated otherwise
	 * returns {@code false}.
	 * <p>
	 * QueryProperties not specified or <code>false</code> indicates visual totals
	 * should be generated
	 * 
	 * @param queryProperties
	 * @return
	 */
	public static boolean shouldGenerateNonVisualTotals(Properties queryProperties) {
		boolean nonVisualTotals = false;
		// A null properties object or a missing key means visual totals; the value is read as a
		// String, so a Boolean object stored under this key throws ClassCastException.
		if (queryProperties != null) {
			Object nonVisualTotalsProperty = queryProperties.get("NON_VISUAL_TOTALS"); //$NON-NLS-1$
			if (nonVisualTotalsProperty != null) {
				// Only the text "true" in any letter case gives non-visual totals; any other text
				// gives false.
				nonVisualTotals = Boolean.parseBoolean((String) nonVisualTotalsProperty);
			}
		}

		return nonVisualTotals;
	}

	/**
	 * Returns {@code true} if the VisualTotals function should be used by the
	 * driver otherwise returns {@code false}.
	 * 
	 * @param queryProperties
	 * @return {@code true} if we want visual totals and the driver supports the
	 *         VisualTotals function.
	 */
	private boolean canUseVisualTotalsFunction(Properties queryProperties) {
		boolean useVisualTotalsFunction = false;
		// The VisualTotals function is used only when visual totals are wanted and the
		// connection's driver supports it.
		if (!shouldGenerateNonVisualTotals(queryProperties)) {
			if (DriverManager.getDriver(cubeView.getCube().getConnectionSpecification())
					.supports(DriverCapabilities.VISUALTOTALS_FUNCTION)) {
				useVisualTotalsFunction = true;
			}
		}

		return useVisualTotalsFunction;
	}

	/**
	 * Build conditional filters for all hierarchies
	 * 
	 * @param canUseVisualTotalsFunction
	 * @param axes
	 * @param workingAxisSets
	 * @return
	 */
	protected List<SetExpression> addConditionalFilters(boolean canUseVisualTotalsFunction, List<OdaAxis> axes,
			List<SetExpression> workingAxisSets, OdaHierarchy axisExtentHierarchy) {
		// Build up conditional filters for all hierarchies
		List<SetExpression> filterSets = new ArrayList<SetExpression>(workingAxisSets.size());
		for (int i = 0; i < workingAxisSets.size(); i++) {
			List<OdaAxisHierarchy> axisHierarchies = axes.get(i).getAxisHierarchies();
			SetExpression conditionalFilterSet = ConditionalFilterModelBuilder.getInstance()
					.createConditionalFilters(canUseVisualTotalsFunction, axisHierarchies, axisExtentHierarchy);
			// With no conditional filter for an axis its working set is used as the filter, so the
			// later intersect leaves that axis unchanged.
			if (conditionalFilterSet == null) {
				conditionalFilterSet = workingAxisSets.get(i);
			}

			filterSets.add(conditionalFilterSet);
		}

		return filterSets;
	}

	/**
	 * Adds DataSorts - if there are any to the given axis set<br>
	 * - if there is more than one hierarchy on an axis, then it orders the axis
	 * without any hierarchy.<br>
	 * 
	 * @param axes
	 * @param workingAxisSets
	 * 
	 * @return List<SetExpression>
	 */
	protected List<SetExpression> addDataSorts(final List<OdaAxis> axes, final List<SetExpression> workingAxisSets) {
		// Axes and sets are paired by index, so their counts must match.
		if (axes.size() != workingAxisSets.size()) {
			throw new IllegalArgumentException(messages
					.getStringWithErrorCode("CubeViewQueryGenerator.mismatchedAxisSetSize.error", new Object[0]));
		}

		List<SetExpression> sortedSets = new ArrayList<SetExpression>(axes.size());
		for (int i = 0; i < axes.size(); i++) {
			OdaAxis axis = axes.get(i);
			SetExpression workingSet = workingAxisSets.get(i);

			OdaDataSort sort = axis.getDataSort();
			if (sort != null && sort.isActive()) {
				// Get the ModelBuilder
				DataSortModelBuilder sortBuilder = DataSortModelBuilder.getInstance(axis.getDataSort());

				List<OdaAxisHierarchy> axisHierarchies = axis.getAxisHierarchies();
				// Only a single-hierarchy axis is sorted along its own hierarchy and hierarchical
				// order; with two or more, or none, the whole set is ordered with
				// CHILDREN_FOLLOW_PARENT and no hierarchy.
				if (axisHierarchies.size() == 1) {
					OdaAxisHierarchy axisHierarchy = axisHierarchies.get(0);

					// Identify any Custom Groups that may exist in this Axis
					List<String> customGroupCalcs = new ArrayList<String>();
					List<OdaCalculation> odaCalcs = axisHierarchy.getHierarchy().getCalculations();
					for (OdaCalculation odaCalc : odaCalcs) {
						if (odaCalc.getType() == CalculationType.CUSTOM_GROUP_CALC) {
							customGroupCalcs.add(odaCalc.getUniqueName());
						}

					}

					// If there are custom groups then we need to split the working set into
					// normal calculated members (workingSetWithoutCustomGroups) and custom groups
					// (customGroupsSetExpression). When we only have one dimension on the axis then
					// we can sort the necessary selections and then add the custom groups back to the
					// selection
					if (customGroupCalcs.size() > 0) {
						// Custom group calculations are taken out before sorting and unioned back
						// after it, so they always come after the sorted members and keep their
						// own order.
						SetExpression customGroupsSetExpression = SetExpressionBuilder
								.buildOneDimensionalEnumeratedSet(customGroupCalcs);
						SetExpression workingSetWithoutCustomGroups = ExceptBuilder.exceptCalculations(workingSet,
								customGroupsSetExpression);
						SetExpression orderedWorkingSetWithoutCustomGroups = sortBuilder.createOrderExpression(
								workingSetWithoutCustomGroups, axisHierarchy.getViewMemberSet().getHierarchicalOrder(),
								axisHierarchy.getHierarchy().getUniqueName());

						sortedSets.add(
								UnionBuilder.buildUnion(orderedWorkingSetWithoutCustomGroups, customGroupsSetExpression));
					} else {
						sortedSets.add(sortBuilder.createOrderExpression(workingSet,
								axisHierarchy.getViewMemberSet().getHierarchicalOrder(),
								axisHierarchy.getHierarchy().getUniqueName()));
					}
				} else {
					// With several hierarchies on the axis, order the whole working set
					// without a hierarchy.
					sortedSets.add(sortBuilder.createOrderExpression(workingSet, HierarchicalOrder.CHILDREN_FOLLOW_PARENT, null));
				}
			} else {
				// An axis without an active sort keeps its set unchanged.
				sortedSets.add(workingSet);
			}
		}

		return sortedSets;
	}

	/**
	 * Builds the slicer tuple from the active slice member of every hierarchy on each SLICE axis,
	 * in axis and hierarchy order; with no slice axes the member list is empty.
	 */
	protected TupleExpression createSliceExpression(final List<OdaAxis> axes) {
		List<OdaMember> sliceMemberList = new ArrayList<OdaMember>();
		for (OdaAxis axis : axes) {
			if (axis.getAxisType() == AxisType.SLICE) {
				List<OdaAxisHierarchy> axisHiers = axis.getAxisHierarchies();
				for (OdaAxisHierarchy hier : axisHiers) {
					sliceMemberList.add(hier.getActiveSlice());
				}
			}
		}

		return TupleModelBuilder.createMemberTupleExpression(sliceMemberList);
	}

	/**
	 * Returns how the model deals with axes in the view without any hierarchies:
	 * do we treat them as empty sets {} or not?
	 *
	 * @param queryProperties the properties for the model
	 * @return
	 */
	protected boolean unpopulatedViewAxesAreEmptySets(final Properties queryProperties) {
		// The value is read through the property accessor each time, so both callers above see the
		// same setting for one properties object.
		return UnpopulatedViewAxesAsEmptySetsPropertyAccessor.getInstance(queryProperties).read();
	}

	/**
	 * Returns true if there is a hierarchy on at least one of the axes with the
	 * DimensionType Measure
	 *
	 * @param axes
	 * @return
	 */
	protected static boolean isMeasureInQuery(final List<OdaAxis> axes) {
		for (OdaAxis axis : axes) {
			for (OdaAxisHierarchy axisHierarchy : axis.getAxisHierarchies()) {
				// Any hierarchy on any axis counts, including slice axes; the first measure-type
				// dimension found ends the search.
				if (DimensionType.MEASURE.equals(axisHierarchy.getHierarchy().getDimension().getDimensionType())) {
					return true;
				}
			}
		}
		return false;
	}

}
