/*
 * Keeps the formula members of a query view grouped by hierarchy name, and offers lookup,
 * selection and metadata on which value types and operators formulas may use. Per-hierarchy lists
 * come from getFormulaMembers(hierarchy), which creates and stores an empty list on first access,
 * so callers add members to it directly. The no-argument overload copies all lists into one new
 * list. Name-based methods first translate the incoming name through the FormulaSynchronizer's
 * unique-name map and fall back to the raw name when no mapping exists. The casts assume every
 * stored member is a ProviderQvFormula and that characteristics are ODA dimension and hierarchy
 * accessors.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.provider.base.ProviderName;
import com.torvevia.multidimensional.data.provider.queryview.formula.library.CalculationFunctionLibrary;
import com.torvevia.multidimensional.data.provider.queryview.formula.library.FunctionLibrary;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.DataTypeValueTypeConverter;
import com.torvevia.multidimensional.data.provider.selector.optional.NoCorrespondingValueTypeException;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CharacteristicFormulaManager {
	private static final Logger logger = Logger.getLogger(CharacteristicFormulaManager.class);

	// maps a hierarchy unique name to a list of formula members
	private Map<String, List<IProviderQvCharacteristicMember>> calculationMap = new HashMap<String, List<IProviderQvCharacteristicMember>>();

	// Configuration
	protected FormulaSynchronizer formulaSynchronizer;

	/**
	 * Protected constructor; getInstance always builds a fresh manager, so each manager has its
	 * own empty member map.
	 */
	protected CharacteristicFormulaManager(FormulaSynchronizer formulaSynchronizer) {
		this.formulaSynchronizer = formulaSynchronizer;
	}

	public static CharacteristicFormulaManager getInstance(FormulaSynchronizer formulaSynchronizer) {
		return new CharacteristicFormulaManager(formulaSynchronizer);
	}

	/**
	 * Returns the stored list itself, not a copy, and creates it on the first request for a
	 * hierarchy name; members added to the result are the ones the name-based lookups later
	 * search.
	 */
	public List<IProviderQvCharacteristicMember> getFormulaMembers(IProviderHierarchy hierarchy) {
		String hierarchyUniqueName = hierarchy.getName();
		List<IProviderQvCharacteristicMember> members = calculationMap.get(hierarchyUniqueName);
		if (members == null) {
			members = new ArrayList<IProviderQvCharacteristicMember>();
			calculationMap.put(hierarchyUniqueName, members);
		}
		return members;
	}

	/**
	 * Order follows the HashMap's value iteration, so members from different hierarchies come in
	 * no fixed order. Changing the returned list does not change the stored lists.
	 */
	public List<IProviderQvCharacteristicMember> getFormulaMembers() {
		List<IProviderQvCharacteristicMember> members = new ArrayList<IProviderQvCharacteristicMember>();
		Collection<List<IProviderQvCharacteristicMember>> memberLists = calculationMap.values();
		for (List<IProviderQvCharacteristicMember> memberList : memberLists) {
			members.addAll(memberList);
		}
		return members;
	}

	/**
	 * Only the first member whose name equals the mapped name is deselected, so other members with
	 * the same name in other hierarchies stay untouched. A name that matches no member is ignored
	 * without error.
	 */
	public void deselectFormula(String formulaName) {
		String bicsFormulaName = this.formulaSynchronizer.getUniqueNameMap().getBicsUniqueName(formulaName);
		if (bicsFormulaName == null) {
			bicsFormulaName = formulaName;
		}

		List<IProviderQvCharacteristicMember> members = getFormulaMembers();
		for (IProviderQvCharacteristicMember member : members) {
			if (member.getName().equals(bicsFormulaName)) {
				((ProviderQvFormula) member).deselect();
				break;
			}
		}

	}

	/**
	 * Mirrors deselectFormula: maps the name, selects only the first match, and does nothing when
	 * no member matches.
	 */
	public void selectFormula(String formulaName) {
		String bicsFormulaName = this.formulaSynchronizer.getUniqueNameMap().getBicsUniqueName(formulaName);
		if (bicsFormulaName == null) {
			bicsFormulaName = formulaName;
		}
		List<IProviderQvCharacteristicMember> members = getFormulaMembers();
		for (IProviderQvCharacteristicMember member : members) {
			if (member.getName().equals(bicsFormulaName)) {
				((ProviderQvFormula) member).select();
				break;
			}
		}
	}

	/**
	 * Unlike selectFormula, this also marks each member's anchor member as selected; it throws
	 * ClassCastException if a stored member is not a ProviderQvFormula.
	 */
	public void selectAll() {
		List<IProviderQvCharacteristicMember> members = getFormulaMembers();
		for (IProviderQvCharacteristicMember member : members) {
			((ProviderQvFormula) member).select();
			((ProviderQvFormula) member).setAnchorMemberSelected();

		}
	}

	public FormulaSynchronizer getFormulaSynchronizer() {
		return this.formulaSynchronizer;
	}

	/**
	 * Starts with INTEGER, DOUBLE and PERCENT and adds the value type of each cube measure, with
	 * the set removing duplicates. For example, a cube with two DOUBLE measures and one measure
	 * without a BICS counterpart yields INTEGER, DOUBLE, PERCENT and STRING, in no fixed order.
	 */
	public List<ValueType> getFormulaValueTypes(IProviderCharacteristic characteristic) {
		Set<ValueType> types = new HashSet<ValueType>();
		types.add(ValueType.INTEGER);
		types.add(ValueType.DOUBLE);
		types.add(ValueType.PERCENT);

		OdaDimensionAccess dimensionAccess = (OdaDimensionAccess) characteristic;
		Cube cube = dimensionAccess.getOdaDimension().getCube();
		List<Measure> measures = cube.getMeasures();
		for (Measure measure : measures) {
			ValueType valueType;
			try {
				valueType = DataTypeValueTypeConverter.fromODADataTypeToBICSValueType(measure.getDataType());
			} catch (NoCorrespondingValueTypeException e) {
				logger.info(LogUtil.makeWarning("No corresponding BICS ValueType for ODA DataType: "
						+ measure.getDataType()));
				valueType = ValueType.STRING;
			}
			types.add(valueType);
		}

		return new ArrayList<ValueType>(types);

	}

	/**
	 * Core library operators come first, then the provider-specific non-measure ones; both are
	 * filtered by the provider name derived from the characteristic's ODA dimension. Duplicates
	 * between the two lists are not removed.
	 */
	public List<QvFormula.FormulaOperator> getFormulaOperators(IProviderCharacteristic characteristic) {
		List<QvFormula.FormulaOperator> formulas = new ArrayList<QvFormula.FormulaOperator>();

		String currentProvider = ProviderName.get(getOdaDimension(characteristic));

		FunctionLibrary coreLibrary = CalculationFunctionLibrary.getCoreFunctionLibrary();
		formulas.addAll(coreLibrary.getProviderFormulas(currentProvider));

		// Get provider-specific function library with no measure-related
		// expressions
		formulas.addAll(getProviderFunctionLibrary(currentProvider));

		return formulas;

	}

	/**
	 * Subclasses can override this to supply a different provider-specific operator list.
	 */
	protected List<QvFormula.FormulaOperator> getProviderFunctionLibrary(String currentProvider) {
		FunctionLibrary providerFunctionLibrary = CalculationFunctionLibrary.getNonMeasuresFunctionLibrary();
		return providerFunctionLibrary.getProviderFormulas(currentProvider);
	}

	/**
	 * Always returns a new empty list, so formulas expose no variable types.
	 */
	public static List<VariableType> getFormulaVariables() {
		return new ArrayList<VariableType>(0);
	}

	/**
	 * Builds the formula on the characteristic's currently active hierarchy but does not add it to
	 * any member list.
	 */
	public IProviderQvFormula createFormula(IProviderCharacteristic characteristic) {
		Hierarchy odaHierarchy = getOdaHierarchy(characteristic);
		return ProviderQvFormula.getInstance(characteristic, odaHierarchy, this.formulaSynchronizer);
	}

	/**
	 * Requires the characteristic to support hierarchies and its active hierarchy to be an ODA
	 * accessor; otherwise the casts throw ClassCastException.
	 */
	protected Hierarchy getOdaHierarchy(IProviderCharacteristic characteristic) {
		IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) characteristic;
		IProviderHierarchy activeHierarchy = hierarchySupport.getHierarchy();
		OdaHierarchyAccess hierarchyAccess = (OdaHierarchyAccess) activeHierarchy;
		return hierarchyAccess.getOdaHierarchy();
	}

	/**
	 * Tries member names first and, if none matches, retries against each formula's unique name;
	 * returns null when neither matches.
	 */
	public IProviderQvFormula getFormula(String formulaName) {
		String bicsFormulaName = this.formulaSynchronizer.getUniqueNameMap().getBicsUniqueName(formulaName);
		if (bicsFormulaName == null) {
			bicsFormulaName = formulaName;
		}

		IProviderQvFormula formula = null;
		List<IProviderQvCharacteristicMember> members = getFormulaMembers();
		for (IProviderQvCharacteristicMember member : members) {
			if (member.getName().equals(bicsFormulaName)) {
				formula = (IProviderQvFormula) member;
				break;
			}
		}

		if (formula == null) {
			// fall back to matching against the formulas' unique names
			formula = getFormulaFromUniqueName(bicsFormulaName);
		}

		return formula;
	}

	/**
	 * Wraps each member in a ProviderQvFormulaWithUniqueName only to read its unique name, then
	 * returns the original member rather than the wrapper.
	 */
	private IProviderQvFormula getFormulaFromUniqueName(String uniqueName) {
		IProviderQvFormula formula = null;
		List<IProviderQvCharacteristicMember> members = getFormulaMembers();
		for (IProviderQvCharacteristicMember member : members) {
			IProviderQvFormula formulaWithUniqueName = ProviderQvFormulaWithUniqueName
					.getInstance((IProviderQvFormula) member, true);
			if (formulaWithUniqueName.getName().equals(uniqueName)) {
				formula = (IProviderQvFormula) member;
				break;
			}
		}

		return formula;

	}

	private Dimension getOdaDimension(IProviderCharacteristic characteristic) {
		// DimensionAccess -> Oda Dimension
		OdaDimensionAccess dimensionAccess = (OdaDimensionAccess) characteristic;
		return dimensionAccess.getOdaDimension();
	}

}
