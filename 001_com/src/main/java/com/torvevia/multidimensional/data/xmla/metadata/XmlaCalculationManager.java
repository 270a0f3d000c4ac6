/*
 * Keeps one calculation manager per hierarchy, keyed by the hierarchy's unique name, and gathers
 * their calculations into a single list. A hierarchy's manager is made the first time it is asked
 * for and reused after that. getCalculations reads whatever managers exist at the moment it is
 * called. The nested subclass decides how a calculation's parent name and unique name are built
 * here.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.metadata.CalculationImpl;
import com.torvevia.multidimensional.data.core.metadata.HierarchyCalculationManager;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.metadata.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XmlaCalculationManager
{
  /**
   * Keyed by the hierarchy's unique name, so two hierarchy objects with the same unique name share
   * one manager.
   */
  private final HashMap<String, HierarchyCalculationManager> hierarchyCalculationManagers;

  private XmlaCalculationManager()
  {
    hierarchyCalculationManagers = new HashMap<String, HierarchyCalculationManager>();
  }

  public static XmlaCalculationManager getInstance()
  {
    // Each call returns a new manager with an empty map, so managers and their calculations are
    // not shared between callers of this method.
    return (new XmlaCalculationManager());
  }

  public HierarchyCalculationManager getHierarchyCalculationManger(OdaHierarchy hierarchy)
  {
    // On a miss the manager is created and stored under the unique name, so later calls for the
    // same hierarchy return the same instance.
    HierarchyCalculationManager hierarchyCalculationManager = hierarchyCalculationManagers.get(hierarchy.getUniqueName());
    if (hierarchyCalculationManager == null)
    {
      hierarchyCalculationManager = XmlaHierarchyCalculationManager.getInstance(hierarchy);
      hierarchyCalculationManagers.put(hierarchy.getUniqueName(), hierarchyCalculationManager);
    }

    return hierarchyCalculationManager;
  }

  public List<OdaCalculation> getCalculations()
  {
    ArrayList<OdaCalculation> calculations = new ArrayList<OdaCalculation>();
    // Order follows HashMap iteration, so calculations from different hierarchies come in no fixed
    // order; with no managers the list is empty.
    for (HierarchyCalculationManager hierarchyCalculationManager : hierarchyCalculationManagers.values())
    {
      calculations.addAll(hierarchyCalculationManager.getCalculations());
    }

    return calculations;
  }

  private static class XmlaHierarchyCalculationManager
          extends HierarchyCalculationManager
  {
    private XmlaHierarchyCalculationManager(OdaHierarchy hierarchy)
    {
      super(hierarchy);
    }

    public static XmlaHierarchyCalculationManager getInstance(OdaHierarchy hierarchy)
    {
      return (new XmlaHierarchyCalculationManager(hierarchy));
    }

    @Override
    protected String getCalculationParentUniqueName(Member parent)
    {
      // A null parent yields the empty string rather than null.
      String parentUniqueName = "";
      if (parent != null)
      {
        parentUniqueName = parent.getUniqueName();
      }

      return parentUniqueName;
    }

    @Override
    protected CalculationImpl createCalculation(OdaScalarExpression expression, OdaHierarchy hierarchy, Member parent, Member sibling)
    {
      // Prefix example: parent [Geo].[Europe] gives "[Geo].[Europe]."; with no parent, hierarchy
      // [Geo] gives "[Geo].".
      String prefix = (parent != null ? parent.getUniqueName() : hierarchy.getUniqueName()) + ".";

      // A missing parent or sibling is passed as the empty string, the same value
      // getCalculationParentUniqueName gives for a null parent.
      return new CalculationImpl(
              expression,
              hierarchy,
              createCalculationUniqueName(expression, prefix),
              parent != null ? parent.getUniqueName() : "",
              sibling != null ? sibling.getUniqueName() : "");
    }
  }
}
