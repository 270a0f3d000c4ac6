package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedMemberBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedPositioningModelBuilder;
import com.torvevia.multidimensional.data.tom.ExceptBuilder;
import com.torvevia.multidimensional.data.tom.IsLevelBuilder;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.NamedSetBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.UnionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.plans.ExtractMemberUniqueNamesFromSetExpressionStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The purpose of this builder is to provide a special handling for calculations to support ordering of calculations without losing the position 
 * of the fact within the axis set expression. In order to achieve that, a set/calculation positioning approach is used. 
 */
public class CalculationAxisRewriteBuilder
{
    /** Helper class for easy consolidation of resulting CalculatedItem's and SetExpression to be used in the original axis.*/
    private static class RewriteHelper
    {
        /**
         * Holds every named set and positioning member produced for one hierarchy, in the order
         * they must be declared, since later sets refer to earlier ones by name.
         */
        public CalculatedItemList m_namedSet = CalculatedItemListBuilder.buildEmptyList();
        public SetExpression m_axisSetExpression;
        
        /**
         * The first item is always the 'ORG' named set, so it is declared before anything that
         * refers to it.
         */
        public RewriteHelper( CalculatedItem set, SetExpression axisSetExpression )
        {
            m_namedSet = CalculatedItemListBuilder.append( m_namedSet, set );    
            m_axisSetExpression = axisSetExpression;
        }
    }
    
    
    /**
     * This method uses a calculation set positioning model to rewrite the set
     * <ul>
     *   <li> Create the named set 'ORG' = <axis_set> - <calculations>, unless the axis set holds only calculations. </li>
     *   <li> For each selected calculation positioned after a previous member, create a positioning
     *        calculated member 'CPn' and add the tuple (positioning member, calculation) to the named set 'CPS'. </li>
     *   <li> Order 'CPS' into the named set 'OCPS' and build the axis set from 'ORG' and 'OCPS'. </li>
     *   <li> Calculations with neither a previous member nor a parent are unioned to the axis set
     *        when some member of the axis set is at level 0. </li>
     *   <li> The resulting axis set is named 'SET'. </li>
     * </ul>  
     *   
     * @param odaHierarchy
     * @param calcPosHierarchy
     * @param posCalcNamePrefix
     * @param axisSetExpression
     * @return RewriteHelper the named set item and the new SetExpression for the axis
     */
    private static RewriteHelper rewriteSet( OdaHierarchy odaHierarchy, OdaHierarchy calcPosHierarchy, String posCalcNamePrefix, SetExpression axisSetExpression )
    {
       
        // *
        // * Create orgset minus calculations
        // *
        SetExpression calcsSet  = SetExpressionBuilder.buildEmptySet();
        // All calculations feed the lookup map and the exclusion set, but only selected ones get
        // placed on the axis.
        List<OdaCalculation> allCalculations = odaHierarchy.getCalculations();
        List<OdaCalculation> calculations = new ArrayList<OdaCalculation>();
        for( OdaCalculation calc : allCalculations )
        {
            if( calc.isSelected() )
                calculations.add( calc );
        }
        Map<String,OdaCalculation> calcMap = new HashMap<String,OdaCalculation>();
        List<String> excludedCalcMemberUniqueNames = new ArrayList<String>();
        for( OdaCalculation calc : allCalculations )
        {
            calcMap.put( calc.getUniqueName(), calc );
            // Calculations with no previous member but with a parent are kept in the base set and
            // are neither excluded nor repositioned; all others are removed from the base set.
            if( calc.getPreviousMemberUniqueName().length() <= 0 && calc.getParentUniqueName().length() != 0 )
                continue;
            calcsSet = SetExpressionBuilder.appendTupleToEnumeratedSet( calcsSet, TupleExpressionBuilder.buildTupleExpressionFromMemberName( calc.getUniqueName() ) );
            excludedCalcMemberUniqueNames.add( calc.getUniqueName() );
        }
        
        /*
         * Extract the MemberUniqueNames of the axisSetExpression
         */
        List<String> axisSetExpressionMemberUniqueNames = ExtractMemberUniqueNamesFromSetExpressionStrategy.extractMemberUniqueNamesFromSetExpression( axisSetExpression ); 
        
        /*
         * Unless the axisSetExpression consists only of excluded calculations, remove the calculations from it with an Except.            
         */
        if( ! excludedCalcMemberUniqueNames.containsAll( axisSetExpressionMemberUniqueNames ) || axisSetExpressionMemberUniqueNames.isEmpty() )
        	axisSetExpression = ExceptBuilder.buildExcept( axisSetExpression, calcsSet );
        // Names carry the per-axis, per-hierarchy prefix so several rewritten hierarchies in one
        // query cannot clash.
        String setName = "[" + posCalcNamePrefix + "ORG]";
        CalculatedItem set = NamedSetBuilder.buildNamedSet( setName, axisSetExpression );
        SetExpression baseSet = SetExpressionBuilder.buildSet( setName );
        RewriteHelper rvalue = new RewriteHelper( set, baseSet );
        // * 
        // * Build positioning calculations and collect the parentless calculations
        // *
        SetExpression posSet = null;
        List<OdaCalculation> orphanCalcs = new ArrayList<OdaCalculation>();
        // Counts both positioning members and orphan calculations; it drives whether the axis is
        // rewritten and is passed to buildAxisSet.
        int count = 0;
        for( OdaCalculation calc : calculations )
        {
            OdaCalculation c = calc;
            // Follows the previous-member chain through other calculations until it reaches a
            // non-calculation member, so a calculation placed after another calculation is
            // positioned against the real member at the end of the chain.
            while( calcMap.containsKey(c.getPreviousMemberUniqueName()) )
            {
                c = calcMap.get( c.getPreviousMemberUniqueName() );
            }
            // The chain ended at a real member, so the calculation is placed relative to that
            // member's position in the base set.
            if( c.getPreviousMemberUniqueName().length() > 0 )
            {
                // * Create 'positioning' calculation member
               String posCalcUniqueName = calcPosHierarchy.getUniqueName() + ".[" + posCalcNamePrefix + "CP" + (count++) + "]";
               ScalarExpression calcPositionExpression = CalculatedPositioningModelBuilder.buildCalcPositionExpression( baseSet, MemberExpressionBuilder.buildMemberExpression( c.getPreviousMemberUniqueName()  ) );
               // A fixed solve order of 100 is used for positioning members, with an empty format
               // string.
               CalculatedItem calcPositioningCalc = CalculatedMemberBuilder.buildCalculatedMember( posCalcUniqueName, posCalcUniqueName, calcPositionExpression, CalculatedMemberBuilder.buildSolveOrder( 100), CalculatedMemberBuilder.buildFormatString( "" ) );
               rvalue.m_namedSet  = CalculatedItemListBuilder.append( rvalue.m_namedSet, calcPositioningCalc );
               // * Create the position tuple using the calculation position calculation and the original calculation and append it to posSet
               List<String> tupleMems = new ArrayList<String>();
               tupleMems.add( posCalcUniqueName );
               // The tuple pairs the positioning member with the calculation itself, not with the
               // chain end, so the calculation is what appears on the axis.
               tupleMems.add( calc.getUniqueName() );
               TupleExpression posSetTuple = TupleExpressionBuilder.buildTupleExpressionFromMemberNames( tupleMems );
               if( posSet == null )
                   posSet = SetExpressionBuilder.buildEmptySet(); 
               posSet = SetExpressionBuilder.appendTupleToEnumeratedSet( posSet, posSetTuple );
            }
            else if( calc.getParentUniqueName().length() > 0 )
            {
                // Parented calculations without a previous member stay where they are in the base
                // set.
                continue;
            }
            else
            {
                orphanCalcs.add( calc );
                // The count rises for orphans too, so an axis holding only orphans still gets
                // rewritten.
                ++count;
            }
        }
        
        // * Rewrite axis Set Expression
        if( count > 0 )
        {
            SetExpression axisSet = null;
            if( posSet != null )
            {
            	String posSetName = "[" + posCalcNamePrefix + "CPS]";
            	rvalue.m_namedSet  = CalculatedItemListBuilder.append( rvalue.m_namedSet, NamedSetBuilder.buildNamedSet( posSetName, posSet ) );
               // 'CPS' must be declared before 'OCPS' because the ordered set refers to it by
               // name.
               SetExpression oposSet = CalculatedPositioningModelBuilder.buildOrderedPosSet( SetExpressionBuilder.buildSet( posSetName ) );
                 String opsName = "[" + posCalcNamePrefix + "OCPS]";
               rvalue.m_namedSet  = CalculatedItemListBuilder.append( rvalue.m_namedSet , NamedSetBuilder.buildNamedSet( opsName, oposSet ) );
               // * Build the axis set from the base set and the ordered positioning set
               SetExpression namedOrderedPosSet = SetExpressionBuilder.buildSet( opsName );
               axisSet = CalculatedPositioningModelBuilder.buildAxisSet( baseSet, namedOrderedPosSet, count );
            }
            else
            {
                // Only orphans need placing, so the axis starts from the unchanged base set.
                axisSet = baseSet;
            }
            
            // * Add the calculations with neither a previous member nor a parent
            if( orphanCalcs.size() > 0 )
            {
               SetExpression parentlessSet = SetExpressionBuilder.buildEmptySet();
                for( OdaCalculation calc : orphanCalcs )
                {
                    MemberExpression member = MemberExpressionBuilder.buildMemberExpression( calc.getUniqueName() );
                    parentlessSet = SetExpressionBuilder.appendMemberToOneDimensionalEnumeratedSet( parentlessSet, member );
                }
                // Orphans are unioned in only when some member of the axis set is at level 0: the
                // condition is true when none is, and then the axis set stays alone.
                axisSet = UnionBuilder.buildConditionalUnion( IsLevelBuilder.buildIsLevel( axisSet, 0 ), axisSet, parentlessSet );
            }
            String axisSetName = "[" + posCalcNamePrefix + "SET]";
            rvalue.m_namedSet  = CalculatedItemListBuilder.append( rvalue.m_namedSet , NamedSetBuilder.buildNamedSet( axisSetName, axisSet ) );
            // The axis refers to 'SET'; with no positioning or orphan calculations it keeps
            // referring directly to 'ORG'.
            rvalue.m_axisSetExpression = SetExpressionBuilder.buildSet( axisSetName );
        }
        return rvalue;
    }
 
    
    /**
     * 
     * @param axis 
     * @param calcPosHierarchy
     * @param orgAxisSetExpressions
     * @param rewrittenAxisSetExpressions
     * @param namedSets
     */
    public static void rewriteAxisExpressions( OdaAxis axis, OdaHierarchy calcPosHierarchy, List<SetExpression> orgAxisSetExpressions, List<SetExpression> rewrittenAxisSetExpressions, List<CalculatedItemList> namedSets )
    {
        List<OdaAxisHierarchy> axisHierarchies = axis.getAxisHierarchies();
        Iterator<OdaAxisHierarchy> axisHierarchy = axisHierarchies.iterator();
        Iterator<SetExpression> setExpression = orgAxisSetExpressions.iterator();
        // Only hierarchies that are rewritten consume a prefix number, so prefixes stay unique
        // among generated sets.
        int axisHierNum = 0;
        // Hierarchies and set expressions are walked in parallel; the shorter list ends the loop.
        while (axisHierarchy.hasNext() && setExpression.hasNext())
        {
            OdaHierarchy calcHierarchy = axisHierarchy.next().getHierarchy();
            if (calcHierarchy.getCalculations().size() == 0) 
            {
                // Hierarchies without calculations pass their set through unchanged and add no
                // named sets.
                rewrittenAxisSetExpressions.add( setExpression.next() ); continue;
            }                        
            // Rewrite using calc positioning 
            RewriteHelper r = rewriteSet( calcHierarchy, calcPosHierarchy,
                    "__"+axis.getName()+"_"+axisHierNum++, setExpression.next() );
            // Each rewritten hierarchy adds one entry to both output lists; namedSets has no entry
            // for unchanged hierarchies.
            rewrittenAxisSetExpressions.add( r.m_axisSetExpression );
            namedSets.add( r.m_namedSet  );
        }
    }

}
