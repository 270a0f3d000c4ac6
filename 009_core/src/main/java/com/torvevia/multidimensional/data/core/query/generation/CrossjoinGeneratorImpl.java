/*
 * Crossjoins set expressions while treating a null set as neutral, so joining null with another
 * set returns that other set unchanged. The list form folds left over its sets, starting from
 * null. The list-of-lists form applies that fold to each inner list in order, so an empty inner
 * list or one holding only nulls yields null.
 */
package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.tom.CrossjoinBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.ArrayList;
import java.util.List;

public class CrossjoinGeneratorImpl extends CrossjoinGenerator
{

    private CrossjoinGeneratorImpl()
    {
        
    }

    /**
     * Factory method
     * @return CrossJoinGeneratorImpl
     */
    public static CrossjoinGeneratorImpl getInstance()
    {
        return new CrossjoinGeneratorImpl();
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.generation.CrossjoinGenerator#crossjoinSets(com.torvevia.multidimensional.data.tom.mdx.types.SetExpression, com.torvevia.multidimensional.data.tom.mdx.types.SetExpression)
     */
    public SetExpression crossjoinSets(SetExpression s1, SetExpression s2)
    {
        // When both inputs are null, this branch returns null.
        if (s1 == null)
        {
            return s2;
        }
        else if (s2 == null)
        {
            return s1;
        }
        else
        {
            return CrossjoinBuilder.buildCrossjoin(s1, s2);
        }
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.generation.CrossjoinGenerator#crossjoinListOfSets(java.util.List)
     */
    public SetExpression crossjoinListOfSets(List<SetExpression> sets)
    {
        // Starting from null means the first set passes through as is; for example {A, B, C}
        // becomes Crossjoin(Crossjoin(A, B), C).
        SetExpression retSet = null;
        for (SetExpression set : sets)
        {
            retSet = this.crossjoinSets(retSet, set);
        }
        return retSet;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.generation.CrossjoinGenerator#crossjoinListOfListOfSets(java.util.List)
     */
    public List<SetExpression> crossjoinListOfListOfSets(List<List<SetExpression>> listOfListOfSets)
    {
        // There is one result per inner list, in the same order, and any entry may be null.
        List<SetExpression> crossjoinedSets = new ArrayList<SetExpression>();
        for (List<SetExpression> listOfSets : listOfListOfSets)
        {
            crossjoinedSets.add(this.crossjoinListOfSets(listOfSets));

        }
        return crossjoinedSets;
    }

}
