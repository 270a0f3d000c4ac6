/*
 * Brings the cube's calculations in line with the formulas from a FormulaEnumerator in three
 * passes: additions, then edits, then removals unless removals are suspended. The shared
 * formulaUniqueNameMap links each formula name to the unique name of the calculation created for
 * it. Additions fill the map, edits look calculations up through it and hand it to the
 * MdxTranslator, and the remover receives it too. The addition and edit passes each reset the
 * enumerator before walking it, so the same formulas are visited in both.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaUniqueNameResolver;
import com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator.MdxTranslator;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaPreviousMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.List;

public class FormulaSynchronizer
{

	/**
	 * Shared across passes, which is why each pass that walks it calls reset() first.
	 */
	private final FormulaEnumerator formulaEnumerator;
	/**
	 * When true, synchronize() skips the removal pass, so calculations whose formulas are absent
	 * stay in the cube; it starts false.
	 */
	private boolean shouldSuspendRemovals;

	private final Cube cube;
	/**
	 * Formula name to calculation unique name; this same instance is passed to the translator and
	 * remover, so they see mappings made during additions.
	 */
	private final UniqueNameMap formulaUniqueNameMap;


	private final OdaCalculationAccessSupport calculationAccessor;


    public static FormulaSynchronizer getInstance(Cube cube, FormulaEnumerator formulaEnumerator)
    {
        return new FormulaSynchronizer(cube, formulaEnumerator);
    }

	private FormulaSynchronizer(Cube cube, FormulaEnumerator formulaEnumerator)
	{
		this.cube = cube;
		this.formulaEnumerator = formulaEnumerator;

		this.formulaUniqueNameMap = UniqueNameMap.getInstance();
		shouldSuspendRemovals = false;
		calculationAccessor = OdaCalculationAccessSupport.getInstance(cube);
	}


	public void setSuspendRemovals(boolean isSuspendRemovals)
	{
		this.shouldSuspendRemovals = isSuspendRemovals;
	}

	public boolean shouldSuspendRemovals()
	{
		return shouldSuspendRemovals;
	}

	/**
	 * Additions must run before edits, because lookupCalculationFromFormula only finds
	 * calculations whose mapping exists; a formula new in this call is therefore created and then
	 * edited in the same call.
	 */
	public void synchronize()
	{
		synchronizeAdditions();
		synchronizeEdits();
		if (!shouldSuspendRemovals)
		{
			synchronizeRemovals();
		}
	}

	public UniqueNameMap getUniqueNameMap()
	{
		return formulaUniqueNameMap.copy();
	}

	private void synchronizeAdditions()
	{
		// Returning early with no formulas avoids building the adder and reading the cube's
		// calculation names.
		formulaEnumerator.reset();
		if (!formulaEnumerator.hasNext())
		{
			return;
		}

		FormulaAddSynchronizer adder = FormulaAddSynchronizer.getInstance(cube);
		// Read once before the loop, so calculations created inside this loop are not in the list.
		List<String> calculationUniqueNames = calculationAccessor.getCalculationUniqueNames();

		while (formulaEnumerator.hasNext())
		{
			IProviderQvFormula formula = formulaEnumerator.next();
			String odaCalculationName = formulaUniqueNameMap.getOdaUniqueName(formula.getName());

			// A mapped formula whose calculation still exists is left alone here and handled by
			// the edit pass.
			if (odaCalculationName == null)
			{
				addCalculation(adder, formula);
			}
			else if (!calculationUniqueNames.contains(odaCalculationName))
			{
				// The calculation used to exist as an uncorrelated formula, but now, the corresponding calculation
				// no longer exists. Remove our link to it and add it as a new formula anyway!
				formulaUniqueNameMap.removeMappingWithOdaUniqueName(odaCalculationName);
				addCalculation(adder, formula);
			}
		}
	}

	/**
	 * The mapping is recorded right away so later formulas in this pass can resolve this one as a
	 * previous member.
	 */
	private void addCalculation(FormulaAddSynchronizer adder, IProviderQvFormula formula)
	{
		Hierarchy h = getOdaHierarchy(formula);
		Calculation odaCalculation = adder.add(formula, h, getPreviousMemberOdaUniqueName(formula, h));
		formulaUniqueNameMap.addMapping(formula.getName(), odaCalculation.getUniqueName());
	}

	/**
	 * Returns null when the formula has no previous-member support or its previous member is null;
	 * otherwise looks the member up in the formula's hierarchy.
	 */
	private Member getPreviousMemberOdaUniqueName(IProviderQvFormula formula, Hierarchy h)
	{
		if (!(formula instanceof IProviderQvFormulaPreviousMemberSupport))
		{
			return null;
		}

		IProviderQvFormulaPreviousMemberSupport previousMemberAccess = (IProviderQvFormulaPreviousMemberSupport) formula;

		// we introspect the type of the previous member to see if it is a formula or not.
		// if it a formula, then we look it up by its oda unique name, otherwise we look up the member by its name
		IProviderInfoObjectMember previousMember = previousMemberAccess.getPreviousMember();
		if (previousMember instanceof IProviderQvFormula)
		{
			// A formula previous member is found through its calculation's name, so it resolves
			// only if that formula was mapped earlier, in this pass or a prior call.
			return h.getMember(formulaUniqueNameMap.getOdaUniqueName(ProviderQvFormulaUniqueNameResolver.resolveUniqueName(previousMember)));
		}
		else if (previousMember != null)
		{
			return h.getMember(previousMember.getName());
		}
		else
		{
			return null;
		}
	}

	private void synchronizeEdits()
	{
		formulaEnumerator.reset();
		if (!formulaEnumerator.hasNext())
		{
			return;
		}

		// Translator, detector and edit synchronizer are built once per pass over the shared map
		// and reused for every formula.
		final MdxTranslator translator = MdxTranslator.getInstance(formulaUniqueNameMap);
		FormulaEditDetector editDetector = FormulaEditDetector.getInstance(translator);
		FormulaEditSynchronizer editSynchronizer = FormulaEditSynchronizer.getInstance(editDetector, cube, translator);

		while (formulaEnumerator.hasNext())
		{
			IProviderQvFormula formula = formulaEnumerator.next();
			// Null when the formula has no mapping; it is passed on to synchronizeEdit as is.
			Calculation calculation = lookupCalculationFromFormula(formula);
			editSynchronizer.synchronizeEdit(calculation, formula);
		}
	}

	private void synchronizeRemovals()
	{
		FormulaRemover remover = FormulaRemover.getInstance(cube, formulaUniqueNameMap);
		remover.removeFormulas(formulaEnumerator);
	}

	/**
	 * Every formula is cast to OdaHierarchyAccess; a formula that does not implement it throws
	 * ClassCastException.
	 */
	private Hierarchy getOdaHierarchy(IProviderQvFormula formula)
	{
		return ((OdaHierarchyAccess)formula).getOdaHierarchy();
	}

	/**
	 * Searches only the formula's own hierarchy, not the whole cube, and returns null when the
	 * formula name is unmapped.
	 */
	private Calculation lookupCalculationFromFormula(IProviderQvFormula formula)
	{
		Calculation calculation = null;

		String bicsUniqueName = formula.getName();
		String odaUniqueName = formulaUniqueNameMap.getOdaUniqueName(bicsUniqueName);

		if (odaUniqueName != null)
		{
			Hierarchy hierarchy = getOdaHierarchy(formula);
			calculation = hierarchy.getCalculation(odaUniqueName);
		}

		return calculation;
	}
}
