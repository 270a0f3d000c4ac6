/*
 * Translates a provider-side transient (custom group) hierarchy definition into the target
 * TransientHierarchy definition for one dimension. convert creates the target definition and walks
 * the source recursively: multi definitions unfold into binary operator trees, selection
 * definitions become either a condition component (pattern search) or a selection component with
 * two set expressions, and conditional definitions become condition components with level filters.
 * Every component is inserted at the front of the component list, and each reads the operator held
 * in currentOperator while it is built. That field is why the right operand of an operator is
 * converted before the left one.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchy;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyConditionDefinitionComponent;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchySelectionDefinitionComponent;
import com.torvevia.multidimensional.data.provider.base.ProviderCapabilities;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.conditions.FilterOperandsMap;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.conditions.FilterOperatorMap;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.staticfilters.SelectionFilterSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.staticfilters.SelectionSynchronizer;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.staticfilters.StaticFilterSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderLiteralMember;
import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.LogicalOperator;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.SetExpression;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderMultiTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderSelectionTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Converter for transient hierarchy definitions
 * 
 */
public class BicsToOdaTransientHierarchyConverter {

	private static final Logger logger = Logger
			.getLogger(BicsToOdaTransientHierarchyConverter.class);
	private static final ProviderMessages messages = ProviderMessages
			.getInstance();

	private final IServiceBase service;
	private final Dimension dimension;
	/**
	 * Operator applied to the component built next; it is set only while converting the right
	 * operand of an operator and cleared before the left operand, so left-hand and top-level
	 * components get none.
	 */
	private MultiTransientHierarchySelectionOperator currentOperator;

	/**
	 * Instances come only from getInstance.
	 */
	private BicsToOdaTransientHierarchyConverter(IServiceBase service,
			Dimension dimension) {
		this.service = service;
		this.dimension = dimension;
	}

	/**
	 * Returns new instance of the converter
	 */
	public static BicsToOdaTransientHierarchyConverter getInstance(
			IServiceBase service, Dimension dimension) {
		// Each call returns a separate converter, so the currentOperator state of one is not seen
		// by another.
		return new BicsToOdaTransientHierarchyConverter(service, dimension);
	}

	/**
	 * Converts the source transient hierarchy to the target transient hierarchy
	 * 
	 */
	public void convert(IProviderTransientHierarchy transientHierarchy,
			TransientHierarchy odaHierarchy) {
		// Components are added to this definition during conversion; it is attached to
		// odaHierarchy only after the whole source has been converted.
		TransientHierarchyDefinition odaDefinition = odaHierarchy
				.createDefinition();
		odaDefinition.setCaption(transientHierarchy.getText());

		IProviderTransientHierarchyDefinition definition = transientHierarchy
				.getTransientHierarchyDefinition();
		convertDefinition(definition, odaDefinition);

		// save the current definition in the hierarchy
		odaHierarchy.setDefinition(odaDefinition);
	}

	/**
	 * Converts an operator tree node. For op(A, B), B is converted first with op set, so its
	 * component goes to the front of the list. Then the operator is cleared and A is converted,
	 * landing in front of B. Example: op1(op2(A, B), C) gives C(op1), then B(op2), then A(none),
	 * and the final list is [A, B, C]. Elements that are neither an operator nor a definition add
	 * nothing.
	 */
	private void convertSelectionElement(
			IProviderTransientHierarchySelectionElement element,
			TransientHierarchyDefinition odaDefinition) {
		if (element instanceof IProviderTransientHierarchySelectionOperator) {
			IProviderTransientHierarchySelectionOperator selectionOperator = (IProviderTransientHierarchySelectionOperator) element;
			currentOperator = selectionOperator.getOperator();

			// Only binary operators are accepted; any other operand count throws
			// IllegalArgumentException.
			if (selectionOperator.getOperands().size() != 2) {
				logger.error("Invalid Custom Group definition specified.");
				throw new IllegalArgumentException(messages
						.getStringWithErrorCode(
								"ProviderTransientHierarchy.invalidDefinition",
								new Object[0]));
			}

			// The right operand must be a plain definition, so further nesting is possible only
			// through the left operand.
			IProviderTransientHierarchySelectionElement operand2 = selectionOperator
					.getOperands().get(1);
			if (!(operand2 instanceof IProviderTransientHierarchyDefinition)) {
				logger.error("Invalid Custom Group definition specified.");
				throw new IllegalArgumentException(messages
						.getStringWithErrorCode(
								"ProviderTransientHierarchy.invalidDefinition",
								new Object[0]));
			}

			convertDefinition(
					(IProviderTransientHierarchyDefinition) operand2,
					odaDefinition);

			// Cleared so that the left operand, and the components nested in it, do not inherit
			// this operator unless they set their own.
			currentOperator = null;

			convertSelectionElement(selectionOperator.getOperands().get(0),
					odaDefinition);
		} else if (element instanceof IProviderTransientHierarchyDefinition) {
			convertDefinition((IProviderTransientHierarchyDefinition) element,
					odaDefinition);
		}
	}

	/**
	 * Dispatches on the definition type and adds one component at list index 0. A multi definition
	 * adds nothing itself and recurses into its root element. Any other type throws
	 * IllegalArgumentException.
	 */
	private void convertDefinition(
			IProviderTransientHierarchyDefinition definition,
			TransientHierarchyDefinition odaDefinition) {
		TransientHierarchyDefinitionType type = definition
				.getTransientHierarchyDefinitionType();

		// definition type: multi hierarchy
		if (TransientHierarchyDefinitionType.MULTI.equals(type)) {
			IProviderMultiTransientHierarchyDefinition multiDefinition = (IProviderMultiTransientHierarchyDefinition) definition;
			IProviderTransientHierarchySelectionElement root = multiDefinition
					.getRootElement();
			convertSelectionElement(root, odaDefinition);
		}
		// definition type: selection
		else if (TransientHierarchyDefinitionType.SELECTION.equals(type)) {
			IProviderSelectionTransientHierarchyDefinition selectionDefinition = (IProviderSelectionTransientHierarchyDefinition) definition;
			// A non-null term means the selection is a contains-pattern range on a literal; such
			// selections become a condition component instead of a selection component.
			String searchTerm = getSearchTerm(selectionDefinition);
			TransientHierarchyDefinitionComponent odaComponent = null;

			if (searchTerm != null) {
				// The selection is a pattern search. In this case the
				// search term selection is converted into a filter
				TransientHierarchyConditionDefinitionComponent odaSearchComponent = (TransientHierarchyConditionDefinitionComponent) odaDefinition
						.createComponent(TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.CONDITION);

				// Convert search selection into filter
				convertSearchDefinition(selectionDefinition,
						odaSearchComponent, searchTerm);

				odaComponent = odaSearchComponent;
			} else {
				TransientHierarchySelectionDefinitionComponent odaSelectionComponent = (TransientHierarchySelectionDefinitionComponent) odaDefinition
						.createComponent(TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.SELECTION);

				// Convert selection into selection component
				convertSelectionDefinition(selectionDefinition,
						odaSelectionComponent);

				odaComponent = odaSelectionComponent;
			}

			// add created component
			odaDefinition.getComponents().add(0, odaComponent);
		}
		// definition type: conditional
		else if (TransientHierarchyDefinitionType.CONDITIONAL.equals(type)) {
			IProviderConditionalTransientHierarchyDefinition conditionDefinition = (IProviderConditionalTransientHierarchyDefinition) definition;

			TransientHierarchyConditionDefinitionComponent odaConditionDefinition = (TransientHierarchyConditionDefinitionComponent) odaDefinition
					.createComponent(TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.CONDITION);

			convertConditionalDefinition(conditionDefinition,
					odaConditionDefinition);

			// add created component
			odaDefinition.getComponents().add(0, odaConditionDefinition);
		} else {
			// Reached for any type other than MULTI, SELECTION and CONDITIONAL.
			logger.error("Custom Group definition type is not supported: "
					+ type.toString() + ".");
			throw new IllegalArgumentException(messages.getStringWithErrorCode(
					"ProviderTransientHierarchy.definitionTypeNotSupported",
					new Object[] { type.toString() }));
		}
	}

	/**
	 * Fills a selection component from the named source hierarchy. The standalone and calculated
	 * expressions are built from the same selection with different synchronizers. The component
	 * also gets the hierarchy name, the unique name of its default member, and the current
	 * operator.
	 */
	private void convertSelectionDefinition(
			IProviderSelectionTransientHierarchyDefinition definition,
			TransientHierarchySelectionDefinitionComponent odaDefinition) {
		Hierarchy odaSourceHierarchy = getSourceHierarchy(definition
				.getSourceHierarchyName());

		// all source hierarchy members has to be converted into standalone
		// (advanced) client-side expression
		SetExpression standaloneSet = buildSelectionSet(definition,
				odaSourceHierarchy, true);
		odaDefinition.setStandaloneExpression(standaloneSet);

		// all source hierarchy members has to be converted into calculated
		// (base) client-side expression
		SetExpression calcSet = buildSelectionSet(definition,
				odaSourceHierarchy, false);
		odaDefinition.setCalcExpression(calcSet);

		odaDefinition.setSourceHierarchyUniqueName(definition
				.getSourceHierarchyName());
		odaDefinition.setSourceHierarchyDefaultMemberUniqueName(odaSourceHierarchy
				.getDefaultMember().getUniqueName());

		// add logical operator of the current filter
		odaDefinition.setOperation(getCurrentOperator());
	}

	/**
	 * Turns the selection into a set expression on the source hierarchy. An empty selection gives
	 * the set of all members. A null result from the synchronizer is replaced by an empty set, so
	 * the method always returns an expression.
	 */
	private SetExpression buildSelectionSet(
			IProviderSelectionTransientHierarchyDefinition definition,
			Hierarchy odaSourceHierarchy, boolean isStandaloneMode) {

		ComponentSelectionManager componentSelectionManager = ComponentSelectionManager
				.getInstance(this.service);

		StaticFilterSynchronizer synchronizer;
		// The subcube-based synchronizer is used only for the standalone expression, and only when
		// the cube supports sub-cubes; otherwise the plain selection synchronizer is used.
		if (isStandaloneMode && isSubCubeSupported()) {
			// create subcube synchronizer for standalone definition (sub cube
			// usage is allowed)
			synchronizer = SelectionFilterSynchronizer.getInstance(service,
					componentSelectionManager, null);
		} else {
			// create normal synchronizer for calculated definition (sub cube
			// usage is forbidden)
			synchronizer = SelectionSynchronizer.getInstance(service,
					componentSelectionManager, null);
		}

		MemberSet memberSet = null;

		// if Selection is empty, create a set with all hierarchy members
		if (componentSelectionManager.isEmptyComponent(definition
				.getSelection())) {
			memberSet = odaSourceHierarchy.createMemberSet(CreateSet.ALL);
		} else // in other cases efficiently convert Selection in hierarchy set
		{
			ProviderHierarchyMemberSetBuilder memberSetBuilder = ProviderHierarchyMemberSetBuilder
					.getInstance(odaSourceHierarchy);
			memberSet = synchronizer.getMemberSetRepresentation(
					definition.getSelection(), memberSetBuilder);
		}

		// safety check of the member set
		if (memberSet == null) {
			memberSet = odaSourceHierarchy.createMemberSet(CreateSet.EMPTY);
		}

		return memberSet.getSetExpression();
	}

	/**
	 * Looks for a search term only in the first component of a component list, or in the selection
	 * itself when it is not a list. An empty list yields null.
	 */
	private String getSearchTerm(
			IProviderSelectionTransientHierarchyDefinition definition) {
		if (definition.getSelection() instanceof IProviderComponentList) {
			IProviderComponentList list = (IProviderComponentList) definition
					.getSelection();

			// Return the search term of the first component
			if (!list.getComponents().isEmpty()) {
				return getSearchTerm((IProviderComponent) list.getComponents()
						.get(0));
			}
		} else {
			// Return the search term of the selection
			return getSearchTerm(definition.getSelection());
		}

		return null;
	}

	/**
	 * Yields a term only for a range with the CONTAINS_PATTERN operator whose low member is a
	 * literal with non-null text; every other case returns null.
	 */
	private String getSearchTerm(IProviderComponent component) {
		if (component instanceof IProviderRange) {
			IProviderRange range = (IProviderRange) component;
			if (range.getOperator() == Selection.RangeOperator.CONTAINS_PATTERN) {
				IProviderInfoObjectMember lowMember = range.getLow();

				if (lowMember.getType() == MemberType.LITERAL_MEMBER) {
					ProviderLiteralMember literalMember = (ProviderLiteralMember) lowMember;

					// retrieve and parse literal member term
					String term = literalMember.getText();
					if (term != null) {
						// Removes every literal asterisk, so "*abc*" becomes "abc". "**" becomes a
						// zero-length but non-null term, which still routes the selection to the
						// search path.
						return term.replaceAll("\\*", "");
					}
				}
			}
		}

		return null;
	}

	/**
	 * Looks the hierarchy up by name on the converter's dimension; the callers then dereference
	 * the result and its default member without a null check.
	 */
	private Hierarchy getSourceHierarchy(String sourceHierarchyName) {
		return dimension.getHierarchy(sourceHierarchyName);
	}

	/**
	 * Builds a condition component: the source hierarchy, its default member, the current operator
	 * and the mapped logical operator, then one filter for each condition on the level that the
	 * condition names.
	 */
	private void convertConditionalDefinition(
			IProviderConditionalTransientHierarchyDefinition definition,
			TransientHierarchyConditionDefinitionComponent odaDefinition) {
		String sourceHierarchyName = definition.getSourceHierarchyName();
		Hierarchy odaSourceHierarchy = getSourceHierarchy(sourceHierarchyName);

		odaDefinition.setSourceHierarchyUniqueName(sourceHierarchyName);
		odaDefinition.setSourceHierarchyDefaultMemberUniqueName(odaSourceHierarchy
				.getDefaultMember().getUniqueName());

		// add logical operator of the current filter
		odaDefinition.setOperation(getCurrentOperator());

		// retrieve logical operator used by the component
		odaDefinition.setLogicalOperator(convertLogicalOperator(definition
				.getLogicalOperator()));

		// append all filters to the current component
		for (IProviderTransientHierarchyCondition condition : definition
				.getConditions()) {
			// retrieve hierarchy level
			int levelIndex = condition.getHierarchyLevelRestriction();
			// The level restriction is used as a zero-based index into the hierarchy's levels; any
			// index outside 0..size-1 leaves level null and throws IllegalStateException below.
			List<Level> levels = odaSourceHierarchy.getLevels();
			Level level = null;
			if ((levelIndex >= 0) && (levelIndex < levels.size()))
				level = levels
						.get(condition.getHierarchyLevelRestriction());

			// safety check
			if (level == null) {
				logger.error("Unable to create filter for Hierarchy "
						+ sourceHierarchyName);
				throw new IllegalStateException(
						messages.getStringWithErrorCode(
								"ProviderQvCondition.unableToCreateFilter",
								new Object[] { sourceHierarchyName }));
			}

			// get the matched ODA operator.
			FilterOperator operator = FilterOperatorMap.getOperator(condition
					.getOperator());

			// get the matched ODA operand set.
			Object[] operands = FilterOperandsMap.getOperands(
					condition.getValue(), condition.getLowValue(),
					condition.getHighValue(), operator);
			// Operator and operands are translated by FilterOperatorMap and FilterOperandsMap
			// before the filter is added under the condition's key-figure name.
			odaDefinition.addFilter(condition.getKeyfigureName(), level,
					operator, operands);
		}
	}

	/**
	 * Expresses a pattern search as a condition component that carries the same hierarchy, default
	 * member and operator data as a conditional definition.
	 */
	private void convertSearchDefinition(
			IProviderSelectionTransientHierarchyDefinition definition,
			TransientHierarchyConditionDefinitionComponent odaDefinition,
			String searchTerm) {
		String sourceHierarchyName = definition.getSourceHierarchyName();
		Hierarchy odaSourceHierarchy = getSourceHierarchy(sourceHierarchyName);

		odaDefinition.setSourceHierarchyUniqueName(sourceHierarchyName);
		odaDefinition.setSourceHierarchyDefaultMemberUniqueName(odaSourceHierarchy
				.getDefaultMember().getUniqueName());

		// add logical operator of the current filter
		odaDefinition.setOperation(getCurrentOperator());

		// use root dimension level to convert search term to filter
		Level level = odaSourceHierarchy.getLevels().get(0);
		// The search always uses an INSTR filter with the stripped term on the first level of the
		// source hierarchy.
		odaDefinition.addFilter("", level, FilterOperator.INSTR,
				new Object[] { searchTerm });
	}

	/**
	 * Reads the shared currentOperator, so the result depends on where the recursion in
	 * convertSelectionElement stands.
	 */
	private TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionOperation getCurrentOperator() {
		return convertOperator(currentOperator);
	}

	// Return true if the dimension's cube supports sub-cubes, else return false
	private boolean isSubCubeSupported() {
		// Without a cube or a service the capability cannot be queried, so sub-cubes are treated
		// as unsupported and the plain synchronizer is chosen.
		if ((dimension.getCube() == null) || (service == null))
			return false;

		return ProviderCapabilities.isSupported(dimension.getCube(), service,
				DriverCapabilities.SUB_CUBE);
	}

	/**
	 * Null maps to null, so the component gets no operation. INTERSECTION and COMPLEMENT map to
	 * their counterparts. Any other operator value throws IllegalArgumentException.
	 */
	public static TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionOperation convertOperator(
			MultiTransientHierarchySelectionOperator operator) {
		// safety check
		if (operator == null) {
			// no operation is required
			return null;
		}

		// inter (+)
		if (MultiTransientHierarchySelectionOperator.INTERSECTION
				.equals(operator)) {
			return TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionOperation.INTERSECTION;
		}
		// minus (-)
		else if (MultiTransientHierarchySelectionOperator.COMPLEMENT
				.equals(operator)) {
			return TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionOperation.COMPLEMENT;
		} else {
			logger.error("Custom Group operation type " + operator.toString()
					+ " is not supported.");
			throw new IllegalArgumentException(messages
					.getStringWithErrorCode(
							"ProviderTransientHierarchy.operationTypeNotSupported",
							new Object[] { operator.toString() }));
		}
	}

	 /**
	  * Defaults to OR: a null input and every value other than AND give OR.
	  */
	 public static LogicalOperator convertLogicalOperator(IConditionalTransientHierarchyDefinition.LogicalOperator bicsLogicalOperator)
	  {
	    if (bicsLogicalOperator == null) {
	      return LogicalOperator.OR;
	    }
	    switch (bicsLogicalOperator) {
	    case AND:
	      return LogicalOperator.AND;
	    default:
	      return LogicalOperator.OR;
	    }
	  }
}
