package com.torvevia.multidimensional.data.core.metadata;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.listeners.CalculationListener;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.ScalarExpressionImpl;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.tom.MemberCollector;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class serves as an abstract base class for Cubes/Dimensions to manage 
 * the Calculations they contain
 * 
 *
 */
public abstract class CalculationManager implements CalculationListener {

   /* The logger. */
   private static final Logger             logger      =
                                                           Logger.getLogger(CalculationManager.class);

   /* Messages object used for NLS support. */
   private final static OdaCoreMessages    messages    =
                                                           OdaCoreMessages.getInstance();

   /**
    * This class manages the mapping of calculations to hierarchies. Calculations
    * exist on a per-hierarchy basis, each hierarchy keeping its calculations
    * in a calculation graph.
    * 
    * 
    */
   private static class CalcMapHelper
   {
      // map from unique hierarchy name --> calculation graph
      private final Map<String, CalculationGraph> calculationMap =
                                                  new HashMap<String, CalculationGraph>();
      
      /**
       * Graphs are created lazily, so a hierarchy with no calculations has no entry until it is
       * first queried.
       */
      CalcMapHelper()
      {}

      /**
       * Keyed by hierarchy unique name, so two hierarchy objects with the same name share one
       * graph. Even lookups create an empty graph for an unknown hierarchy.
       */
      private CalculationGraph getMapEntry(OdaHierarchy hierarchy)
      {
         CalculationGraph cg = calculationMap.get(hierarchy.getUniqueName());
         if (cg == null)
         {
            cg = new CalculationGraph();
            calculationMap.put(hierarchy.getUniqueName(), cg);
         }
         return cg;
      }

      public void addCalculation(OdaCalculation calculation)
      {
         getMapEntry(calculation.getHierarchy()).addCalculation(calculation);
      }

      public boolean removeCalculation(OdaCalculation calculation)
            throws CalculationDependencyException
      {
         // Returns false if the name is not in the graph; dependency conflicts surface as
         // CalculationDependencyException instead.
         return getMapEntry(calculation.getHierarchy()).removeCalculation(calculation.getUniqueName());
      }

      public List<String> forceRemoveCalculation(OdaCalculation calculation)
      {
         // Returns the names of every calculation removed in the cascade; the list is empty if
         // nothing matched.
         return getMapEntry(calculation.getHierarchy()).forceRemoveCalculation(calculation.getUniqueName());
      }

      public List<OdaCalculation> getCalculations()
      {
         List<OdaCalculation> calcs = new ArrayList<OdaCalculation>();

         // The order follows HashMap iteration over hierarchies, so it is not stable across
         // hierarchies.
         for (CalculationGraph cg : calculationMap.values())
         {
            calcs.addAll(cg.getCalculations());
         }
         return calcs;
      }

      public List<OdaCalculation> getCalculations(OdaHierarchy hierarchy)
      {
         return getMapEntry(hierarchy).getCalculations();
      }

      public OdaCalculation getCalculation(OdaHierarchy hierarchy,
            String calcUniqueName)
      {
         return getMapEntry(hierarchy).getCalculation(calcUniqueName);
      }

      public void addDependency(OdaCalculation calc, OdaCalculation dependency)
            throws CalculationDependencyException
      {
         getMapEntry(calc.getHierarchy()).addDependency(calc, dependency);
      }

      public void removeDependencies(OdaCalculation calc)
      {
         getMapEntry(calc.getHierarchy()).removeDependencies(calc);
      }
   }

   /**
    * Holds one calculation graph per hierarchy for everything this manager owns.
    */
   CalcMapHelper calcMapper = new CalcMapHelper();

   /**
    * Constructor.
    * 
    *  
    */
   protected CalculationManager()
   {}

   /**
    * Adds a calculation to this Cube object.
    * 
    * @param expression OdaScalarExpression An MDX expression tree
    * @param targetHierarchy The hierarchy the calculation is being added to
    * @param parent The parent member for the calculation
    * @param previousMember The member the calculation is positioned after
    * @return the new calculation that was added to the hierarchy
    * @throws InvalidExpressionException Thrown if the expression has no expression tree.
    */
   public OdaCalculation addCalculation(OdaScalarExpression expression,
         OdaHierarchy targetHierarchy, Member parent, Member previousMember ) throws InvalidExpressionException
   {
      // The expression tree is checked before the calculation is created, so a null tree never
      // produces a calculation or advances the caption counter.
      ScalarExpression scalarExpr = expression.getExpressionTree();
      if (scalarExpr == null)
      {
         throw new InvalidExpressionException(messages,
               "HierarchyCalculationManager.nullExpression.error", new Object[0]);
      }
      
      CalculationImpl newCalc = createCalculation(expression, targetHierarchy,
            parent, previousMember);

      // log the addition of the calculation
      logger.debug("Hierarchy [" + targetHierarchy.getUniqueName()
            + "]: created calculation " + newCalc.getUniqueName());

      // add the calculation to our calculation map
      this.addCalculation(newCalc);
      
      // notify the hierarchy that the calculation was added
      notifyCalculationAddition(targetHierarchy, newCalc.getUniqueName());

      return newCalc;
   }
   
   /**
    * Order matters here. The calculation must be in the graph before dependencies are processed,
    * since the graph links existing nodes. The listener is attached last, so an expression change
    * can only be seen for a fully registered calculation.
    */
   public void addCalculation(OdaCalculation newCalc) {
      this.calcMapper.addCalculation(newCalc);

      try {
         // The checked dependency error is wrapped because this method declares no exceptions. The
         // calculation is taken out of the map again when this fails.
         processCalculationDependencies(newCalc);
      }
      catch (CalculationDependencyException ex)
      {
         this.calcMapper.removeDependencies(newCalc);
         this.calcMapper.forceRemoveCalculation(newCalc);
         throw new RuntimeException(ex);
      }

      // add this class as a listener on the new calculation
      newCalc.addListener(this);
   }

   /**
    * Removes a calculation from this Cube object.
    * 
    * @param calculation OdaCalculation The calculation to remove.
    * @throws IllegalArgumentException  if the calculation does not exist within this
    * cube object.
    * @throws CalculationDependencyException if dependencies exist for other 
    * calculations
    */
   public void removeCalculation(OdaCalculation calculation) throws CalculationDependencyException {
      // remove the calculation from our calculation map
      if (!calcMapper.removeCalculation(calculation))
      {
         // if here, we failed to remove the calculation

         // log the error
         logger.error("Unable to remove calculation ["
               + calculation.getUniqueName()
               + "].  The calculation does not exist on hierarchy ["
               + calculation.getHierarchy().getUniqueName() + "]");

         // throw an exception indicating that the calculation doesn't
         // exist in this hierarchy
         throw new IllegalArgumentException(
               messages.getStringWithErrorCode(
                     "HierarchyCalculationManager.missingCalculationForDelete.error.arg",
                     new Object[] { calculation.getUniqueName(),
                           calculation.getHierarchy().getUniqueName() }));
      }
      
      // This is guarded so the concatenation is skipped when debug logging is off.
      if (logger.isDebugEnabled()) {
         logger.debug("Successfully removed calculation "
            + calculation.getUniqueName() + " from Hierarchy "
            + calculation.getHierarchy().getUniqueName() );
      }

      // notify the hierarchy of the removal
      notifyCalculationRemoval(calculation.getHierarchy(),
            calculation.getUniqueName());

   }

   /**
    * Removes a calculation and all of its descendents from this Cube object.
    * 
    * @param hierarchy The hierarchy the calculation belongs to.
    * @param calculation OdaCalculation The calculation to remove.
    * @throws IllegalArgumentException  if the calculation does not exist within this
    * cube object.
    */
   public void forceRemoveCalculation(OdaHierarchy hierarchy, OdaCalculation calculation)
   {
      // The hierarchy argument is used only for messages and notifications; the graph is chosen
      // from calculation.getHierarchy().
      List<String> removed = calcMapper.forceRemoveCalculation(calculation);

      // if removed is empty, we failed to remove the calculation
      if (removed.size() == 0)
      {

         // log the error
         logger.error("Unable to remove calculation ["
               + calculation.getUniqueName()
               + "].  The calculation does not exist on hierarchy ["
               + hierarchy.getUniqueName() + "]");

         // throw an exception indicating that the calculation doesn't
         // exist in this hierarchy
         throw new IllegalArgumentException(
               messages.getStringWithErrorCode(
                     "HierarchyCalculationManager.missingCalculationForDelete.error.arg",
                     new Object[] { calculation.getUniqueName(),
                           hierarchy.getUniqueName() }));
      }

      if (logger.isDebugEnabled())
      {
         logger.debug("Removed the following calculations from Hierarchy "
               + hierarchy.getUniqueName()
               + " in a forced (cascading) removal operation:");
         for (Iterator<String> iter = removed.iterator(); iter.hasNext();)
         {
            logger.debug(iter.next());
         }
      }

      // Every removed calculation, dependents included, is reported to the hierarchy, not just the
      // one requested.
      for (Iterator<String> iter = removed.iterator(); iter.hasNext();)
      {

         // notify the hierarchy of each removal
         notifyCalculationRemoval(hierarchy, iter.next());
      }
   }

   /**
    * Retrieves all the calculation objects associated with this cube.
    * 
    * @return The list of calculation objects.
    */
   public List<OdaCalculation> getCalculations() {
      return calcMapper.getCalculations();
   }
   
   /**
    * Gets the calculations for the given hiearchy.
    * @param hierarchy
    * @return Returns a list of calculations defined for the given hierarchy  
    */
   public List<OdaCalculation> getCalculations(OdaHierarchy hierarchy)
   {
      return calcMapper.getCalculations(hierarchy);
   }
   
   public OdaCalculation getCalculation(OdaHierarchy hierarchy,
         String uniqueName)
   {
      return calcMapper.getCalculation(hierarchy, uniqueName);
   }

   /** creates a calculation in the context of the given cube */
   protected abstract CalculationImpl createCalculation(OdaScalarExpression expression,
               OdaHierarchy targetHierarchy, Member parent, Member previousMember);
   
   /** Get the unique name of the parent of the specified member */
   protected abstract String getCalculationParentUniqueName(Member member);

   /**
    * Analyzes the calculation and adds a dependency on every calculation of the
    * same hierarchy whose unique name is referenced in its MDX expression.
    * 
    * @param calc OdaCalculation The calculation object to be checked for dependencies.
    * @throws CalculationDependencyException 
    */
   @SuppressWarnings("unchecked")
   private void processCalculationDependencies(OdaCalculation calc) throws CalculationDependencyException {

      // collect the member names referenced in the expression tree
      ScalarExpression expr = ((ScalarExpressionImpl)calc.getExpression()).getExpressionTree();

      // Any visitor failure is rewrapped with a localized message, keeping the original as the
      // cause.
      List<String> names = null;
      try {
         // The cast assumes every calculation expression is a ScalarExpressionImpl; any other
         // OdaScalarExpression type fails here.
         names = MemberCollector.getMemberNamesInExpression(expr);
      } catch (RuntimeException vf) {
         throw new RuntimeException(
               messages.getStringWithErrorCode(
                     "HierarchyCalculationManager.collectionVisit.error", new Object[0]),
               vf);
      }


      String nameList = "Calculation is dependant on the following members:";
      logger.debug(nameList );

      // iterate through found member names, adding calculation dependencies
      for (Iterator<String> iter = names.iterator(); iter.hasNext(); ) 
      {
         // Retrieve the string
         String member = iter.next();
         logger.debug( member );

         // Referenced names that are not calculations of the same hierarchy, such as plain
         // members, add no dependency.
         OdaCalculation dependency = getCalculation(calc.getHierarchy(), member);
         if (dependency != null)
         {
            // The graph may reject the link, for example if it would form a cycle, and this throws
            // CalculationDependencyException.
            calcMapper.addDependency(calc, dependency);
         }
      }
   }

   /**
    * Notified by the calculation of a change to the expression object.
    * 
    * @param calc OdaCalculation The calculation that had its expression changed.
    * @throws CalculationDependencyException 
    */
   public void calculationExpressionChanged(OdaCalculation calc) throws CalculationDependencyException 
   {

      // remove existing dependencies for this calculation.  They will be 
      // rebuilt during the processng.
      calcMapper.removeDependencies(calc);

      // reprocess the dependencies for this calculation
      processCalculationDependencies(calc);
   }

   /**
    * The hierarchy is told only after the calculation and its dependencies are registered.
    */
   private void notifyCalculationAddition(OdaHierarchy hierarchy,
         String calcUniqueName)
   {
      hierarchy.calculationAdded(calcUniqueName);
   }

   private void notifyCalculationRemoval(OdaHierarchy hierarchy,
         String calcUniqueName)
   {
      hierarchy.calculationRemoved(calcUniqueName);
   }   
}
