package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.MemberSetImpl;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.core.query.tom.TransientHierarchyBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

/**
 * A proxy that creates the queryable expression that creates the required
 * crossjoins to reflect the contents of the transient hierarchy.
 */
class TransientHierarchyMemberSetProxy
    extends MemberSetImpl
{
    /**
     * Kept so that duplicate() builds a proxy of the same kind and the inner components can be
     * added again.
     */
    private final OdaTransientHierarchy transientHierarchy;
    private final OdaHierarchy firstSourceHierarchy;
    
    /**
     * @param connection The connection.
     * @param hier The transient hierarchy this member set belongs to.
     * @param firstSourceHierarchy The source hierarchy of the first component.
     * @param query The set expression of the member set.
     */
    TransientHierarchyMemberSetProxy
        ( final OdaConnection connection
        , final OdaTransientHierarchy hier
        , final OdaHierarchy firstSourceHierarchy
        , final SetExpression query
        )
    {
        // The base set is bound to the first source hierarchy, not the transient one; the
        // transient structure is applied only in getQueryableSetExpression.
        super ( connection
              , firstSourceHierarchy
              , query
              );
        this.transientHierarchy = hier;
        this.firstSourceHierarchy = firstSourceHierarchy;
    }
    
    /**
     * Adds in inner components of the transient hierarchy definition and the outer cross join.
     * @return The crossjoined {@link OdaMemberSet}, or this member set if nothing was added.
     */
    private OdaMemberSet getCrossjoinedMemberSet ( )
    {
        // The builder may return this same set when there is nothing to add, and the caller relies
        // on that identity check.
        return TransientHierarchyBuilder.addInnerComponentsToViewMemberSet(this.transientHierarchy, this);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public OdaMemberSet duplicate ( )
    {
        // Duplicating through the base class would lose the crossjoin behaviour, so a new proxy is
        // built over the current expression.
        return new TransientHierarchyMemberSetProxy 
                ( this.getConnection ()
                , this.transientHierarchy
                , this.firstSourceHierarchy
                , this.getExpression ()
                );
    }
 
    /**
     * {@inheritDoc}
     */
    @Override
    public SetExpression getQueryableSetExpression ( )
    {
        final OdaMemberSet memberSet = this.getCrossjoinedMemberSet();

        // Calling the result's method when it is this set would recurse forever, so the base
        // expression is used directly.
        if ( memberSet == this )
        {
            return super.getQueryableSetExpression();
        }
        else
        {
            return memberSet.getQueryableSetExpression();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OdaSetExpression getSetExpression ( )
    {
        return super.getSetExpression();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SetExpression getExpression ( )
    {
        return super.getExpression();
    }
}
