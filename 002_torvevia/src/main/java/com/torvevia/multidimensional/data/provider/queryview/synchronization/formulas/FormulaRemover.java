/*
 * Deletes calculations that no longer have a matching source formula. It starts from all
 * calculation unique names, strikes out each one that the name map links to a formula in the
 * enumerator, and treats what remains as orphans. The orphans are first given the placeholder
 * expression in one pass, then removed from their hierarchies in a second pass. Each removed
 * name's mapping is dropped only after removal succeeds.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class FormulaRemover {
  private final static Logger logger = Logger.getLogger(ProviderQueryView.class);

  /**
   * Maps formula names to calculation unique names. This class reads it to keep live calculations,
   * and removes entries for calculations it deletes.
   */
  private final UniqueNameMap formulaUniqueNameMap;

  /**
   * Finds the calculation and its hierarchy for a unique name. It is consulted separately in each
   * of the two passes.
   */
  private final OdaCalculationResolver calculationResolver;

private final PlaceHolderExpression placeHolderExpression;

private final OdaCalculationAccessSupport calculationAccessor;

  private FormulaRemover(Cube cube, OdaCalculationResolver resolver, UniqueNameMap formulaUniqueNameMap) {
    calculationResolver = resolver;
    this.formulaUniqueNameMap = formulaUniqueNameMap;
    placeHolderExpression = PlaceHolderExpression.getInstance(cube);
    calculationAccessor = OdaCalculationAccessSupport.getInstance(cube);
  }

  /**
   * Builds a default resolver from the cube. The other overload accepts a resolver supplied by the
   * caller.
   */
  public static FormulaRemover getInstance(Cube cube, UniqueNameMap formulaUniqueNameMap) {
    return new FormulaRemover(cube, OdaCalculationResolver.getInstance(cube), formulaUniqueNameMap);
  }
  
  public static FormulaRemover getInstance(Cube cube, OdaCalculationResolver resolver, 
      UniqueNameMap formulaUniqueNameMap) {
    return new FormulaRemover(cube, resolver, formulaUniqueNameMap);
  }
  
  /**
   * Resets the enumerator first so it yields every formula from a fresh list. A formula whose name
   * maps to no calculation, or maps to a name missing from the list, causes no removal. If nothing
   * is left over, no calculation is touched.
   */
  public void removeFormulas(FormulaEnumerator formulas) {
    formulas.reset();
    List<String> odaCalculationsToRemove = calculationAccessor.getCalculationUniqueNames();
    while(formulas.hasNext()) {
        IProviderQvFormula formula = formulas.next();
        // Removes only the first matching entry of the name list.
        odaCalculationsToRemove.remove(formulaUniqueNameMap.getOdaUniqueName(formula.getName()));
    }
    if(odaCalculationsToRemove.size() > 0) {
      applyPlaceHolderExpressionToCalculations(odaCalculationsToRemove);
      removeOdaCalculations(odaCalculationsToRemove);
    }
  }

  /**
   * A CalculationDependencyException is logged for the calculation concerned, and the loop
   * continues with the rest.
   */
  private void applyPlaceHolderExpressionToCalculations(List<String> odaCalculationsToRemove) {
    ScalarExpression expression = placeHolderExpression.getExpression();
    Map<Calculation, Hierarchy> odaCalculations = calculationResolver.resolveCalculationsAndHierarchies(odaCalculationsToRemove);
    for(Calculation odaCalcualtion : odaCalculations.keySet()) {
      try {
        odaCalcualtion.setExpression(expression);
      } catch(CalculationDependencyException e) {
        logger.error("Unexpected exception: Setting expression of calculation " + 
            odaCalcualtion.getUniqueName() + 
            " with place holder expression " + placeHolderExpression + " causes a CalculationDependencyException being thrown.", e);
      }
    }
  }
  
  /**
   * A calculation that cannot be removed because another calculation depends on it stays in its
   * hierarchy and keeps its mapping. Such a calculation already holds the placeholder expression
   * from the first pass.
   */
  private void removeOdaCalculations(List<String> odaCalculationsToRemove) {
    Map<Calculation, Hierarchy> odaCalculationsMap = calculationResolver.resolveCalculationsAndHierarchies(odaCalculationsToRemove);
    for (Map.Entry<Calculation, Hierarchy> entry : odaCalculationsMap.entrySet()) {
      Calculation odaCalculation = entry.getKey();
      Hierarchy hierarchy = entry.getValue();
      try {
        hierarchy.removeCalculation(odaCalculation);
        // This runs only after a successful removal, so the map never loses the entry of a
        // calculation that still exists.
        formulaUniqueNameMap.removeMappingWithOdaUniqueName(odaCalculation.getUniqueName());
      } catch (CalculationDependencyException e) {
        logger.error("The BICS consumer has allowed removal of a formula that is depended on by at least one other formula");
      }
    }
  }

}
