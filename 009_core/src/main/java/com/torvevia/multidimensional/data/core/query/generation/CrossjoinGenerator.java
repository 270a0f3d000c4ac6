package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.List;

/**
 * Turns a list of sets into a single nested crossjoin; the choice of subclass decides whether a
 * null result can reach the caller.
 */
public abstract class CrossjoinGenerator
{
    /**
     * Factory method
     * @param alwaysGenerateValidSets  If set to true the generator will always produce valid sets, which means null sets will result in an empty set. 
     * @return a CrossJoinGenerator
     */
    public static CrossjoinGenerator getInstance(boolean alwaysGenerateValidSets)
    {
        // Returns null when there is nothing to join; the decorator below turns that into an empty
        // set.
        CrossjoinGenerator generator = CrossjoinGeneratorImpl.getInstance();
        if (alwaysGenerateValidSets)
        {
            generator = CrossjoinNullSetDecorator.getInstance(generator);
        }
        return generator;
    }

    /**
     * @param s1
     * @param s2
     * @return cross join of s1 and s2
     */
    public abstract SetExpression crossjoinSets(SetExpression s1,
                                                SetExpression s2);

    /**
     * @param sets
     * @return crossjoin of list of sets
     */
    public abstract SetExpression crossjoinListOfSets(List<SetExpression> sets);

    /**
     * @param listOfListOfSets
     * @return list of crossjoins of lists of sets
     */
    public abstract List<SetExpression> crossjoinListOfListOfSets(List<List<SetExpression>> listOfListOfSets);
}
