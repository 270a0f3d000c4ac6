/*
 * Wraps another crossjoin generator and replaces any null result it returns with an empty set, so
 * callers always get a usable set expression. Each method delegates first and converts afterwards,
 * so nulls inside the inputs are still handled by the wrapped generator's own rules.
 * CrossjoinGenerator.getInstance applies this wrapper when valid sets are requested.
 */
package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.ArrayList;
import java.util.List;

public class CrossjoinNullSetDecorator extends CrossjoinGenerator
{

    /**
     * The wrapped generator does the actual crossjoining and is set once in the constructor.
     */
    private final CrossjoinGenerator generator;

    private CrossjoinNullSetDecorator(CrossjoinGenerator generator)
    {
        this.generator = generator;
    }

    /**
     * Factory method
     * @return a CrossJoinGenereator
     */
    public static CrossjoinNullSetDecorator getInstance(CrossjoinGenerator generator)
    {
        return new CrossjoinNullSetDecorator(generator);
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.generation.CrossjoinGenerator#crossjoinSets(com.torvevia.multidimensional.data.tom.mdx.types.SetExpression, com.torvevia.multidimensional.data.tom.mdx.types.SetExpression)
     */
    public SetExpression crossjoinSets(SetExpression s1, SetExpression s2)
    {
        return validSet(generator.crossjoinSets(s1, s2));
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.generation.CrossjoinGenerator#crossjoinListOfSets(java.util.List)
     */
    public SetExpression crossjoinListOfSets(List<SetExpression> sets)
    {
        return validSet(generator.crossjoinListOfSets(sets));
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.generation.CrossjoinGenerator#crossjoinListOfListOfSets(java.util.List)
     */
    public List<SetExpression> crossjoinListOfListOfSets(List<List<SetExpression>> listOfListOfSets)
    {
        // Entries are converted one by one, so the output keeps the size and order of the wrapped
        // result, with only the null entries swapped for empty sets.
        List<SetExpression> sets = generator.crossjoinListOfListOfSets(listOfListOfSets);
        List<SetExpression> validSets = new ArrayList<SetExpression>(sets.size());
        for (SetExpression s : sets)
        {
            validSets.add(validSet(s));
        }
        return validSets;
    }

    private SetExpression validSet(SetExpression set)
    {
        if (set == null)
        {
            set = SetExpressionBuilder.buildEmptySet();
        }
        return set;
    }

}
