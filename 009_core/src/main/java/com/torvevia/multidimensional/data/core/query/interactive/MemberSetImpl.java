/*
 * Holds a description of a set of members of one hierarchy as a SetExpression tree and edits it in
 * place; nothing is sent to the server until a result is needed. Every add, remove, intersect,
 * invert, level and subset call replaces expression_ with a new tree that
 * MemberSetQueryModelBuilder builds from the current tree and the other operand. query wraps the
 * tree with the current sort and hierarchical order, adds the hierarchy's calculations as
 * calculated members, and runs it through a statement from the connection. Calculations get extra
 * server lookups in the ancestor and subset operations, and hierarchy calculation events rewrite
 * the tree through the listener callbacks.
 */
package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.listeners.HierarchyListener;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSort;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement;
import com.torvevia.multidimensional.data.core.query.tom.CalculatedMemberModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.DimensionPropertyModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.OrderedSetSorter;
import com.torvevia.multidimensional.data.core.result.EmptyMemberResultSet;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberResultSet;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.CubeStructureChangedException;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.tom.ExceptBuilder;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.MemberSetQueryModelBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.plans.RemoveMemberReferencesStrategy;
import com.torvevia.multidimensional.data.tom.strategies.EmptySetDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Implementation for a MemberSet.
 */
public class MemberSetImpl implements OdaMemberSet, HierarchyListener
{

	/**
	 * @param connection
	 * @param hier
	 * @param query
	 */
	protected MemberSetImpl( OdaConnection connection, OdaHierarchy hier, SetExpression query )
	{
		// The connection is kept for the set's lifetime and is used to create statements, empty
		// helper sets and to look up driver capabilities.
		connection_ = connection;
		hierarchy_ = hier;
		expression_ = query;
		// New sets start with the shared sort from MemberSortImpl.getInstance() and, through the
		// order_ initializer, server-defined hierarchical order.
		sort_ = MemberSortImpl.getInstance();
		memberAttributes_ = new ArrayList<>();
		// Registers for the hierarchy's calculation events, so calculationAdded and
		// calculationRemoved can rewrite expression_ from here on.
		hierarchy_.addListener( this );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Memberset created, query is now - " + expression_.toString() );
		}
	}

	/**
	 * @param connection
	 * @param hierarchy
	 * @param expression
	 */
	public static MemberSetImpl getInstance( OdaConnection connection, OdaHierarchy hierarchy, SetExpression expression )
	{
		// Each call builds a new set, and each new set registers itself as a listener on the given
		// hierarchy.
		return new MemberSetImpl( connection, hierarchy, expression );
	}

	private static final Logger logger = Logger.getLogger( MemberSetImpl.class );

	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

	/**
	 * The underlying hierarchy for this member set.
	 */
	private OdaHierarchy hierarchy_;

	/**
	 * The underlying query for this member set.
	 */
	private SetExpression expression_;

	/**
	 * 
	 * @return Underlying SetExpression
	 */
	@Override
	public SetExpression getExpression()
	{
		return expression_;
	}

	/**
	 * Only setHierarchicalOrder changes this; getQueryableSetExpression reads it on every query,
	 * so a change affects all later queries.
	 */
	private HierarchicalOrder order_ = HierarchicalOrder.SERVER_DEFINED;

	private OdaMemberSort sort_;

	/**
	 * Attributes kept in insertion order with no duplicates (see addMemberAttribute);
	 * createMemberSetQuery turns them into the dimension property list.
	 */
	private List<OdaMemberAttribute> memberAttributes_;

	@Override
	public void addAncestors( int generations, boolean addIntermediates )
	{
		// Passes this set as its own source: getAncestorsSetExpression reads expression_ before
		// addAncestors replaces it, so the ancestors of the current members are united with those
		// members.
		addAncestors( this, generations, addIntermediates );
	}

	@Override
	public void addAncestors( String memberUniqueName, int generations, boolean addIntermediates )
	{
		// Unlike the set-based overload, this one does no calculation-parent handling; the
		// ancestors come straight from the member name.
		SetExpression ancestSet = MemberSetQueryModelBuilder.ancestorsMemberSet( memberUniqueName, generations,
				addIntermediates );
		expression_ = MemberSetQueryModelBuilder.unionMemberSet( expression_, ancestSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Add ancestors by member unique name '" + memberUniqueName + "' query is now - "
					+ expression_.toString() );
		}
	}

	@Override
	public void addAncestors( OdaMemberSet members, int generations, boolean addIntermediates )
	{
		// Builds the ancestors of every member of the given set, including ancestors reached
		// through the parents of calculations in it, then unites them with this set.
		SetExpression ancestSet = getAncestorsSetExpression( members, generations, addIntermediates );
		expression_ = MemberSetQueryModelBuilder.unionMemberSet( expression_, ancestSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Add ancestors by memberset query is now - " + expression_.toString() );
		}
	}

	private SetExpression getAncestorsSetExpression( OdaMemberSet members, int generations, boolean addIntermediates )
	{
		// The builder computes ancestors from the set's own expression; the loop below adds the
		// ancestors of calculation parents to it separately.
		SetExpression ancestSet = MemberSetQueryModelBuilder.ancestorsMemberSet( members.getExpression(),
				hierarchy_.getUniqueName(), generations, addIntermediates );

		// Each calculation parent adds its own ancestor set, trimmed by getCalcParentAncestors so
		// the parent counts as the first generation. This loop needs a server round trip inside
		// getIncludedCalculationParents.
		for ( Iterator iter = getIncludedCalculationParents( members ).iterator(); iter.hasNext(); )
			ancestSet = MemberSetQueryModelBuilder.unionMemberSet( ancestSet, getCalcParentAncestors(
					(OdaMember) iter.next(), generations, addIntermediates ) );

		return ancestSet;
	}

	/**
	 * Returns a list of calculation parents for all the calculations within set.
	 */
	@Override
	public List<OdaMember> getIncludedCalculationParents( OdaMemberSet set )
	{
		// Works on a duplicate so that the intersect below is applied to the copy and not to the
		// caller's set.
		OdaMemberSet copySet = set.duplicate();
		// A set listing every calculation defined on the hierarchy, used as a filter.
		OdaMemberSet calcsSet = MemberSetFactory.createEmptyMemberSet( connection_, hierarchy_ );
		List allCalcs = hierarchy_.getCalculations();
		for ( Iterator i = allCalcs.iterator(); i.hasNext(); )
			calcsSet.addMember( ( (OdaCalculation) i.next() ).getUniqueName() );
		// After this, the copy holds only those members of the given set that are calculations of
		// this hierarchy.
		copySet.intersect( calcsSet );
		List<OdaMember> calcParents = new ArrayList<>();
		try
		{
			// Runs a server query; the cursor yields one row per calculation left in the copy.
			OdaMemberCursor calcsCursor = copySet.query().getSequence().getCursor();
			while ( calcsCursor.next() )
			{
				// An empty parent name means the calculation has no parent, so it contributes
				// nothing; the others are resolved to members through the hierarchy.
				if ( calcsCursor.getParentUniqueName().length() != 0 )
					calcParents.add( hierarchy_.getMember( calcsCursor.getParentUniqueName() ) );
			}
			return calcParents;
		}
		catch ( DataAccessException e )
		{
			// Checked data and server failures are logged and rethrown unchecked, because the
			// interface method declares no checked exceptions.
			logger.error( e );
			throw ( new RuntimeException( e ) );
		}
		catch ( ServerException e )
		{
			logger.error( e );
			throw ( new RuntimeException( e ) );
		}
	}

	// Ancestors of a calculation's parent, with the parent itself included when it falls within the requested generations
	private SetExpression getCalcParentAncestors( OdaMember parent, int generations, boolean addIntermediates )
	{
		// Starts empty, so generations == 0 falls through both branches and yields an empty set.
		SetExpression set = MemberSetQueryModelBuilder.createEmptySet();
		// The parent counts as generation one above the calculation. Traces: generations 1
		// includes the parent; generations 3 with addIntermediates includes it as an intermediate;
		// generations -1 without intermediates includes it only when its depth is 0. For
		// generations 2 without intermediates the parent is left out.
		if ( generations == 1 || ( generations != 0 && addIntermediates )
				|| ( generations == -1 && !addIntermediates && parent.getDepth() == 0 ) )
		{
			SetExpression parentSet = SetExpressionBuilder
					.buildEnumeratedSet( TupleExpressionBuilder
							.buildTupleExpressionFromMemberName( parent.getUniqueName() ) );
			set = MemberSetQueryModelBuilder.unionMemberSet( set, parentSet );
		}

		// The parent has used up one generation. -1 is left as it is, so it is still passed on
		// below.
		if ( generations > 0 )
			--generations;
		// Continues the trace: generations 2 without intermediates becomes 1 here, so only the
		// parent's own parent is added. Generations 1 becomes 0 and stops after the parent.
		if ( generations == -1 || generations > 0 )
		{
			SetExpression ancestorsSet = MemberSetQueryModelBuilder.ancestorsMemberSet( parent.getUniqueName(),
					generations, addIntermediates );
			set = MemberSetQueryModelBuilder.unionMemberSet( set, ancestorsSet );
		}
		return set;
	}

	@Override
	public void addAncestorsAtLevel( int level, boolean addIntermediates )
	{
		// Same self-referencing pattern as addAncestors: the level ancestors of the current
		// expression are united with it.
		addAncestorsAtLevel( this, level, addIntermediates );
	}

	@Override
	public void addAncestorsAtLevel( String memberUniqueName, int level, boolean addIntermediates )
	{
		// Wraps the single name in an empty set from the hierarchy. That way the set-based
		// overload, with its calculation-parent handling, does the work.
		OdaMemberSet ms = hierarchy_.createMemberSet( CreateSet.EMPTY );
		ms.addMember( memberUniqueName );
		addAncestorsAtLevel( ms, level, addIntermediates );
	}

	@Override
	public void addAncestorsAtLevel( OdaMemberSet members, int level, boolean addIntermediates )
	{
		// Ancestors at the level of the set's members, plus those reached through calculation
		// parents, united with this set.
		SetExpression ancestSet = getAncestorsAtLevelExpression( members, level, addIntermediates );
		expression_ = MemberSetQueryModelBuilder.unionMemberSet( expression_, ancestSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Add ancestors at level query is now - " + expression_.toString() );
		}
	}

	private SetExpression getAncestorsAtLevelExpression( OdaMemberSet members, int level,
			boolean addIntermediates )
	{
		// Ancestors at the level of the plain members; calculations in the set contribute through
		// their parents in the loop below.
		SetExpression ancestSet = MemberSetQueryModelBuilder.ancestorsAtLevel( members.getExpression(),
				hierarchy_.getUniqueName(), level, addIntermediates );

		for ( Iterator iter = getIncludedCalculationParents( members ).iterator(); iter.hasNext(); )
		{
			// Each calculation parent is handled on its own, because the builder works only from
			// the set's expression.
			SetExpression calcAncestorsSet = getCalcParentAncestorsAtLevel( (OdaMember) iter.next(), level,
					addIntermediates );
			ancestSet = MemberSetQueryModelBuilder.unionMemberSet( ancestSet, calcAncestorsSet );
		}

		return ancestSet;
	}

	private SetExpression getCalcParentAncestorsAtLevel( OdaMember parent, int level, boolean addIntermediates )
	{
		SetExpression set = MemberSetQueryModelBuilder.createEmptySet();
		// Compares level numbers. When the parent's level is below the target number the result
		// stays empty.
		int parentLevel = parent.getLevel();
		SetExpression parentSet = SetExpressionBuilder
				.buildEnumeratedSet( TupleExpressionBuilder.buildTupleExpressionFromMemberName( parent.getUniqueName() ) );

		// The parent is itself the level ancestor when its level equals the target. When its level
		// number is greater, it counts only as an intermediate. Example: parent at level 3, target
		// 1, no intermediates: the parent is skipped and only its level-1 ancestor comes from the
		// call below.
		if ( parentLevel == level || ( parentLevel > level && addIntermediates ) )
			set = MemberSetQueryModelBuilder.unionMemberSet( set, parentSet );
		// Ancestors are looked up from the parent only when its level number is greater than the
		// target level.
		if ( parentLevel > level )
		{
			SetExpression ancestorsSet = MemberSetQueryModelBuilder.ancestorsAtLevel(
					parentSet, hierarchy_.getUniqueName(), level, addIntermediates );
			set = MemberSetQueryModelBuilder.unionMemberSet( set, ancestorsSet );
		}
		return set;
	}

	@Override
	public void addDescendants( int generations, boolean addIntermediates )
	{
		// Self-referencing: the descendants of the current members are appended to the same
		// expression.
		addDescendants( this, generations, addIntermediates );
	}

	@Override
	public void addDescendants( String memberUniqueName, int generations, boolean addIntermediates )
	{
		// No calculation-parent handling here; the hierarchy's level count is passed so the
		// builder can bound the descendants.
		expression_ = MemberSetQueryModelBuilder.appendDescendantsMemberSet( expression_, memberUniqueName,
				getNumLevels(), generations, addIntermediates );
	}

	@Override
	public void addDescendants( OdaMemberSet members, int generations, boolean addIntermediates )
	{
		// The other set's expression supplies the roots. The hierarchy name and level count of
		// this set are used.
		expression_ = MemberSetQueryModelBuilder.appendDescendantsMemberSet( expression_, members.getExpression(),
				hierarchy_.getUniqueName(), getNumLevels(), generations, addIntermediates );
	}

	@Override
	public void addDescendantsAtLevel( int level, boolean addIntermediates )
	{
		// Descendants at the given level of the current members, united with them.
		addDescendantsAtLevel( this, level, addIntermediates );
	}

	@Override
	public void addDescendantsAtLevel( String memberUniqueName, int level, boolean addIntermediates )
	{
		// Same single-member wrapping as addAncestorsAtLevel, so the validation in the set-based
		// overload applies to it.
		OdaMemberSet ms = hierarchy_.createMemberSet( CreateSet.EMPTY );
		ms.addMember( memberUniqueName );
		addDescendantsAtLevel( ms, level, addIntermediates );
	}

	@Override
	public void addDescendantsAtLevel( OdaMemberSet members, int level, boolean addIntermediates )
	{
		// The level must index an existing level, 0 up to the level count minus one. With four
		// levels, 0 to 3 pass and 4 or -1 throw IllegalArgumentException before expression_
		// changes.
		int levels = hierarchy_.getLevels().size();

		// Test that the level argument is valid
		if ( level < 0 || level >= levels )
		{
			throw new IllegalArgumentException( messages.getStringWithErrorCode(
					"MemberSetImpl.illegalLevelIndex.error", //$NON-NLS-1$
					new Object[] { Integer.toString( level ) } ) );
		}
		// The builder receives both the total level count and the target level.
		SetExpression descSet = MemberSetQueryModelBuilder.descendantsAtLevel( members.getExpression(),
				hierarchy_.getUniqueName(), getNumLevels(), level, addIntermediates );
		expression_ = MemberSetQueryModelBuilder.unionMemberSet( expression_, descSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Add descendants at level query is now - " + expression_.toString() );
		}
	}

	@Override
	public void addMember( String memberUniqueName )
	{
		// First tries to append the tuple directly to an enumerated set, which keeps the tree
		// flat.
		TupleExpression tupleExpression = TupleExpressionBuilder
				.buildTupleExpressionFromMemberName( memberUniqueName );
		SetExpression newExpression = SetExpressionBuilder.appendTupleToEnumeratedSet( expression_, tupleExpression );
		// Identity check: if the builder hands back expression_ itself, the tuple was not
		// appended, so the member is added by union with a one-member set instead.
		if ( newExpression == expression_ )
		{
			SetExpression colSet = SetExpressionBuilder
					.buildEnumeratedSet( TupleExpressionBuilder
							.buildTupleExpressionFromMemberName( memberUniqueName ) );
			expression_ = MemberSetQueryModelBuilder.unionMemberSet( expression_, colSet );
		}
		else
		{
			expression_ = newExpression;
		}
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Add member \"" + memberUniqueName + "\" query is now - " + expression_.toString() );
		}
	}

	@Override
	public void addMemberAttribute( OdaMemberAttribute attribute )
	{
		// Uses equals to skip an attribute that is already present, so adding the same attribute
		// twice keeps one entry.
		if ( !memberAttributes_.contains( attribute ) )
			memberAttributes_.add( attribute );
	}

	@Override
	public void addMembers( OdaMemberSet members )
	{
		// A union of the two expressions; the other set's expression is used as it is, with its
		// sort and order not applied.
		expression_ = MemberSetQueryModelBuilder.unionMemberSet( expression_, members.getExpression() );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Add members query is now - " + expression_.toString() );
		}
	}

	@Override
	public void clear()
	{
		// Replaces the tree with an empty set; memberAttributes_, sort_ and order_ are kept.
		expression_ = MemberSetQueryModelBuilder.createEmptySet();
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "query cleared - " + expression_.toString() );
		}
	}

	@Override
	public boolean contains( OdaMember member )
	{
		// Tests membership on a duplicate that is cleared, reduced to the one member and
		// intersected with this set. A non-zero count from the server means the member is in the
		// set. Each call costs a server query.
		OdaMemberSet ms = duplicate();
		ms.clear();
		ms.addMember( member.getUniqueName() );
		logger.debug( "Checking if member '" + member.getUniqueName() + "' is in this set" );
		ms.intersect( this );

		OdaMemberResultSet mrs;
		try
		{
			// ServerException is rethrown unchecked, since contains declares no checked
			// exceptions.
			mrs = ms.query();
		}
		catch ( ServerException e )
		{
			throw new RuntimeException( e );
		}
		return mrs.getCount() > 0;
	}

	@Override
	public OdaMemberSet duplicate()
	{
		logger.debug( "Duplicating set" );
		// All copying is done by MemberSetFactory; subset and contains rely on the result being a
		// separate set they can edit.
		return MemberSetFactory.createMemberSet( this );
	}

	@Override
	public OdaHierarchy getHierarchy()
	{
		return hierarchy_;
	}

	@Override
	public List<OdaMemberAttribute> getMemberAttributes()
	{
		// A read-only view over the live list, so later add and remove calls show through it.
		return Collections.unmodifiableList( memberAttributes_ );
	}

	@Override
	public void intersect( OdaMemberSet members )
	{
		// Intersects with the other set's raw expression.
		expression_ = MemberSetQueryModelBuilder.intersectMemberSet( expression_, members.getExpression() );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Intersection with other memberset new set is - " + expression_.toString() );
		}
	}

	@Override
	public void invert()
	{
		// Inverts against the whole hierarchy, named by its unique name.
		expression_ = MemberSetQueryModelBuilder.invert( expression_, hierarchy_.getUniqueName() );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Invert set query is now - " + expression_.toString() );
		}

	}

	@Override
	public void removeAncestors( int generations, boolean removeIntermediates )
	{
		// Self-referencing: the ancestors of the current members, including those reached through
		// calculation parents, are subtracted from the set.
		removeAncestors( this, generations, removeIntermediates );
	}

	@Override
	public void removeAncestors( String memberUniqueName, int generations, boolean removeIntermediates )
	{
		// Mirrors addAncestors(String, ...): name-based ancestors with no calculation-parent
		// handling, removed by set difference.
		SetExpression ancestSet = MemberSetQueryModelBuilder.ancestorsMemberSet( memberUniqueName, generations,
				removeIntermediates );
		expression_ = MemberSetQueryModelBuilder.differenceMemberSet( expression_, ancestSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Remove ancestors by member unique name '" + memberUniqueName + "' query is now - "
					+ expression_.toString() );
		}
	}

	@Override
	public void removeAncestors( OdaMemberSet members, int generations, boolean removeIntermediates )
	{
		// Reuses the same ancestor computation as addAncestors, with removeIntermediates as the
		// intermediates flag, so the two calls remove exactly what the other would add.
		SetExpression ancestSet = getAncestorsSetExpression( members, generations, removeIntermediates );
		expression_ = MemberSetQueryModelBuilder.differenceMemberSet( expression_, ancestSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Remove Ancestors by MemberSet query is now - " + expression_.toString() );
		}
	}

	@Override
	public void removeAncestorsAtLevel( int level, boolean removeIntermediates )
	{
		removeAncestorsAtLevel( this, level, removeIntermediates );
	}

	@Override
	public void removeAncestorsAtLevel( String memberUniqueName, int level, boolean removeIntermediates )
	{
		// Single-member wrapping so the set-based path with calculation-parent handling is used.
		OdaMemberSet ms = hierarchy_.createMemberSet( CreateSet.EMPTY );
		ms.addMember( memberUniqueName );
		removeAncestorsAtLevel( ms, level, removeIntermediates );
	}

	@Override
	public void removeAncestorsAtLevel( OdaMemberSet members, int level, boolean removeIntermediates )
	{
		// Set difference against the same level-ancestor expression that addAncestorsAtLevel would
		// unite.
		SetExpression ancestSet = getAncestorsAtLevelExpression( members, level, removeIntermediates );
		expression_ = MemberSetQueryModelBuilder.differenceMemberSet( expression_, ancestSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Remove ancestors at level query is now - " + expression_.toString() );
		}
	}

	@Override
	public void removeDescendants( int generations, boolean removeIntermediates )
	{
		removeDescendants( this, generations, removeIntermediates );
	}

	@Override
	public void removeDescendants( String memberUniqueName, int generations, boolean removeIntermediates )
	{
		// For negative generations with removeIntermediates, drill-downs under the member are
		// stripped first, then its descendants are subtracted below.
		if ( generations < 0 && removeIntermediates ) // drop any drill-downs below the member first
			try
			{
				expression_ = MemberSetQueryModelBuilder
						.removeDrillDowns( expression_, memberUniqueName );
			}
			catch ( RuntimeException e )
			{
				// A failure inside removeDrillDowns leaves expression_ unassigned, so the message
				// names the expression as it was before this call.
				throw new RuntimeException( messages.getStringWithErrorCode(
						"MemberSetImpl.invalidExpression.error", //$NON-NLS-1$
						new Object[] { expression_.toString() } ), e );
			}
		// Built from the member name alone; the difference below removes those descendants whether
		// or not the drill-down step ran.
		SetExpression descSet = MemberSetQueryModelBuilder.descendantsMemberSet( memberUniqueName, getNumLevels(),
				generations, removeIntermediates );
		expression_ = MemberSetQueryModelBuilder.differenceMemberSet( expression_, descSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Remove descendants by member '" + memberUniqueName + "' query is now - "
					+ expression_.toString() );
		}
	}

	@Override
	public void removeDescendants( OdaMemberSet members, int generations, boolean removeIntermediates )
	{

		// Unlike the name-based overload, no drill-down stripping happens here, only the set
		// difference.
		SetExpression descSet = MemberSetQueryModelBuilder.descendantsMemberSet( members.getExpression(),
				hierarchy_.getUniqueName(), getNumLevels(), generations, removeIntermediates );
		expression_ = MemberSetQueryModelBuilder.differenceMemberSet( expression_, descSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Remove descendants by set query is now - " + expression_.toString() );
		}
	}

	@Override
	public void removeDescendantsAtLevel( int level, boolean removeIntermediates )
	{
		removeDescendantsAtLevel( this, level, removeIntermediates );
	}

	@Override
	public void removeDescendantsAtLevel( String memberUniqueName, int level, boolean removeIntermediates )
	{
		OdaMemberSet ms = hierarchy_.createMemberSet( CreateSet.EMPTY );
		ms.addMember( memberUniqueName );
		removeDescendantsAtLevel( ms, level, removeIntermediates );
	}

	@Override
	public void removeDescendantsAtLevel( OdaMemberSet members, int level, boolean removeIntermediates )
	{
		// Unlike addDescendantsAtLevel, the level is not range-checked here before it is passed to
		// the builder.
		SetExpression descSet = MemberSetQueryModelBuilder.descendantsAtLevel( members.getExpression(),
				hierarchy_.getUniqueName(), getNumLevels(), level, removeIntermediates );
		expression_ = MemberSetQueryModelBuilder.differenceMemberSet( expression_, descSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Remove descendants at level query is now - " + expression_.toString() );
		}
	}

	@Override
	public void removeLevel( int level, boolean keepLeavesAtLevel )
	{
		// The level count lets the builder tell which level holds the leaves when
		// keepLeavesAtLevel is set.
		expression_ = MemberSetQueryModelBuilder.removeLevel( expression_, hierarchy_.getUniqueName(), level,
				keepLeavesAtLevel, getNumLevels() );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Removed level '" + level + "' " + ( keepLeavesAtLevel ? "except" : "including" )
					+ " leaves. Query is now - " + expression_.toString() );
		}
	}

	@Override
	public void removeLeaves()
	{
		// Leaves are determined by the builder using the hierarchy name and level count.
		expression_ = MemberSetQueryModelBuilder.removeLeaves( expression_, hierarchy_
				.getUniqueName(), getNumLevels() );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Removed leaves. Query is now - " + expression_.toString() );
		}
	}

	@Override
	public void addLeavesFromSet( OdaMemberSet members )
	{
		// Uses the other set's hierarchy name and level count, not this set's.
		expression_ = MemberSetQueryModelBuilder.addLeavesFromSet( expression_, members.getExpression(), members.getHierarchy()
				.getUniqueName(), getNumLevels( members.getHierarchy() ) );
	}

	@Override
	public void removeMember( String memberUniqueName )
	{
		// Removed by set difference with a one-member enumerated set, so a member that is not
		// present leaves the result unchanged.
		SetExpression colSet = SetExpressionBuilder.buildEnumeratedSet( TupleExpressionBuilder
				.buildTupleExpressionFromMemberName( memberUniqueName ) );
		expression_ = MemberSetQueryModelBuilder.differenceMemberSet( expression_, colSet );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Remove member '" + memberUniqueName + "' query is now - " + expression_.toString() );
		}
	}

	@Override
	public void removeMemberAttribute( OdaMemberAttribute attribute )
	{
		// Uses equals; removing an attribute that is absent does nothing.
		memberAttributes_.remove( attribute );
	}

	@Override
	public void removeMembers( OdaMemberSet members )
	{
		expression_ = MemberSetQueryModelBuilder.differenceMemberSet( expression_, members.getExpression() );
		if ( logger.isDebugEnabled() )
		{
			logger.debug( "Remove members query is now - " + expression_.toString() );
		}
	}

	@Override
	public void subset( OdaMember start, OdaMember end ) throws ServerException
	{

		// Both ends must belong to this hierarchy by unique name; otherwise the else branch logs
		// and throws IllegalArgumentException.
		if ( start.getHierarchy().getUniqueName().equals( hierarchy_.getUniqueName() )
				&& end.getHierarchy().getUniqueName().equals( hierarchy_.getUniqueName() ) )

		{
			// Scans every calculation of the hierarchy to flag whether start and/or end is a
			// calculation.
			List calcs = hierarchy_.getCalculations();
			boolean isStartCalc = false;
			boolean isEndCalc = false;
			for ( Iterator it = calcs.iterator(); it.hasNext(); )
			{
				String uniqueName = ( (OdaCalculation) it.next() ).getUniqueName();
				if ( uniqueName.equals( start.getUniqueName() ) )
				{
					isStartCalc = true;
				}
				if ( uniqueName.equals( end.getUniqueName() ) )
				{
					isEndCalc = true;
				}
			}

			// With no calculations involved, the range is cut from the ordered and sorted
			// expression, so the range follows the order the set is queried in.
			if ( !isStartCalc && !isEndCalc )
			{
				expression_ = MemberSetQueryModelBuilder.createSubsetExpression( getQueryableSetExpression(), start
						.getUniqueName(), end.getUniqueName() );
			}
			else if ( areBothMembersInSet( start.getUniqueName(), end.getUniqueName() ) )
			{
				// Both ends are the same member, so the set collapses to that member alone.
				if ( start.getUniqueName().equals( end.getUniqueName() ) )
				{
					expression_ = SetExpressionBuilder.buildEnumeratedSet( TupleExpressionBuilder
							.buildTupleExpressionFromMemberName( start.getUniqueName() ) );
				}
				else
				{
					try
					{
						// the edges of the subset, together with any calculation parents in between
						OdaMemberResultSet members = getStartAndEndOfSubset( start, end );
						String trueStart;
						String trueEnd;
						// Two members means the edges are the whole subset, and the set becomes
						// just those two.
						if ( members.getCount() == 2 )
						{
							OdaMemberCursor cursor = members.getSequence().getCursor();
							cursor.next();
							trueStart = cursor.getUniqueName();
							cursor.next();
							trueEnd = cursor.getUniqueName();
							expression_ = MemberSetQueryModelBuilder.unionMemberSet( SetExpressionBuilder
									.buildEnumeratedSet( TupleExpressionBuilder
											.buildTupleExpressionFromMemberName( trueStart ) ), SetExpressionBuilder
									.buildEnumeratedSet( TupleExpressionBuilder.buildTupleExpressionFromMemberName( trueEnd ) ) );
						}
						else if ( members.getCount() == 3 )
						{
							// Three members: start, one member between them, and end, read in
							// cursor order and united in that order.
							OdaMemberCursor cursor = members.getSequence().getCursor();
							cursor.next();
							trueStart = cursor.getUniqueName();
							cursor.next();
							String middleMember = cursor.getUniqueName();
							cursor.next();
							trueEnd = cursor.getUniqueName();
							expression_ = MemberSetQueryModelBuilder.unionMemberSet( SetExpressionBuilder
									.buildEnumeratedSet( TupleExpressionBuilder
											.buildTupleExpressionFromMemberName( trueStart ) ), MemberSetQueryModelBuilder
									.unionMemberSet( SetExpressionBuilder.buildEnumeratedSet( TupleExpressionBuilder
											.buildTupleExpressionFromMemberName( middleMember ) ),
											SetExpressionBuilder.buildEnumeratedSet( TupleExpressionBuilder
													.buildTupleExpressionFromMemberName( trueEnd ) ) ) );
						}
						else if ( members.getCount() == 4 )
						{
							OdaMemberCursor cursor = members.getSequence().getCursor();
							cursor.next();
							// The cursor is advanced once before the loop and again after each
							// read, so the four reads take rows one to four.
							String memberNames[] = new String[4]; // the four edge members in result order
							for ( int i = 0; i < 4; ++i )
							{
								memberNames[i] = cursor.getUniqueName();
								cursor.next();
							}

							// When the first row is the end member, start and end come in reverse
							// order in the results, so the calculation flags are swapped to follow
							// result positions.
							if ( !memberNames[0].equals( start.getUniqueName() ) )
							{
								if ( memberNames[0].equals( end.getUniqueName() ) ) // start and end have swapped places
								{
									// XOR swap: with isStartCalc true and isEndCalc false, the
									// three steps give true^false = true, false^true = true, then
									// true^true = false, so the flags end up exchanged.
									isStartCalc ^= isEndCalc;
									isEndCalc ^= isStartCalc;
									isStartCalc ^= isEndCalc;
								}
							}
							// Both edges are calculations: the recursive subset between the two
							// inner rows replaces expression_, and the outer calculations are then
							// wrapped around it.
							if ( isStartCalc && isEndCalc )
							{
								subset( hierarchy_.getMember( memberNames[1] ), // memberNames[2] is end calc parent
										hierarchy_.getMember( memberNames[2] ) );
								expression_ = MemberSetQueryModelBuilder
										.unionMemberSet( SetExpressionBuilder
												.buildEnumeratedSet( TupleExpressionBuilder
														.buildTupleExpressionFromMemberName( memberNames[0] ) ),
												MemberSetQueryModelBuilder.unionMemberSet( expression_, SetExpressionBuilder
														.buildEnumeratedSet( TupleExpressionBuilder
																.buildTupleExpressionFromMemberName( memberNames[3] ) ) ) );
							}
							else if ( isStartCalc )
							{
								// Only the first edge is a calculation: subset from row 1 to the
								// last row, then row 0 is put in front.
								subset( hierarchy_.getMember( memberNames[1] ), hierarchy_
										.getMember( memberNames[3] ) );
								expression_ = MemberSetQueryModelBuilder.unionMemberSet( SetExpressionBuilder
										.buildEnumeratedSet( TupleExpressionBuilder
												.buildTupleExpressionFromMemberName( memberNames[0] ) ), expression_ );
							}
							else
							{ // is end calc
								// Only the last edge is a calculation: subset from row 0 to row 2,
								// then row 3 is appended.
								subset( hierarchy_.getMember( memberNames[0] ), hierarchy_
										.getMember( memberNames[2] ) );
								expression_ = MemberSetQueryModelBuilder.unionMemberSet( expression_, SetExpressionBuilder
										.buildEnumeratedSet( TupleExpressionBuilder
												.buildTupleExpressionFromMemberName( memberNames[3] ) ) );
							}
						}
						else
						{
							// unexpected number of members received from non-empty subset, couldn't find edges
							throw new IllegalStateException(
									messages.getStringWithErrorCode(
											"MemberSetImpl.subset.unexpectedNumber.error.arg", //$NON-NLS-1$
											new Object[] { Integer.toString( members.getCount() ) } ) );
						}
					}
					catch ( Exception e )
					{
						// Catches every failure here, including the IllegalStateException for an
						// unexpected count, and rethrows it as a RuntimeException with the
						// invalid-edge message.
						logger.error( "Could not find edges of subset to eliminate calculation dependancies. Details: "
								+ e.getMessage() );
						throw new RuntimeException( messages.getStringWithErrorCode(
								"MemberSetImpl.subset.invalidEdge.error", new Object[0] ), e ); //$NON-NLS-1$
					}
				}
			}
			else
			{
				logger
						.debug( "Not modifying query after subset since at least one of the members is not in the current set." );
			}

			if ( logger.isDebugEnabled() )
			{
				logger.debug( "After subset from '" + start.getUniqueName() + "' to '" + end.getUniqueName()
						+ "' query is now '" + expression_.toString() + "'" );
			}
		}
		else
		{
			String msg = "At least one of '" + start.getUniqueName() + "' and '" + end.getUniqueName()
					+ "' is not on the hierarchy '" + hierarchy_.getUniqueName() + "'.";

			logger.error( msg );
			throw new IllegalArgumentException( messages.getStringWithErrorCode(
					"MemberSetImpl.subset.membersNotOnHierarchy.error.arg", //$NON-NLS-1$
					new Object[] { start.getUniqueName(), end.getUniqueName(), hierarchy_.getUniqueName() } ) );
		}
	}

	private OdaMemberResultSet getStartAndEndOfSubset( OdaMember m1, OdaMember m2 ) throws ServerException
	{
		// The cast lets this class set the private expression_ of the copy; it relies on duplicate
		// returning a MemberSetImpl.
		MemberSetImpl tmpSet = (MemberSetImpl) duplicate();
		// The range is cut from the ordered expression, and query applies ordering again to the
		// new tree.
		tmpSet.expression_ = MemberSetQueryModelBuilder.createSmallRangeSubsetExpression( tmpSet
				.getQueryableSetExpression(), m1.getUniqueName(), m2.getUniqueName() );
		return tmpSet.query();
	}

	private boolean areBothMembersInSet( String m1UniqueName, String m2UniqueName ) throws ServerException
	{
		// A fresh empty set on this hierarchy, so this set's own expression is left alone.
		OdaMemberSet tmpSet = MemberSetFactory.createEmptyMemberSet( connection_, hierarchy_ );
		tmpSet.addMember( m1UniqueName );
		tmpSet.addMember( m2UniqueName );
		tmpSet.intersect( this );
		int count = tmpSet.query().getCount();
		// A duplicate name collapses to one member, so when both names are equal a count of 1 also
		// counts as both present. For two different names, 1 means one of them is missing.
		return ( count == 2 || ( count == 1 && m1UniqueName.equals( m2UniqueName ) ) );
	}

	@Override
	public String toXML()
	{
		// Always throws; this set cannot be serialized to XML.
		throw new UnsupportedOperationException( messages.getStringWithErrorCode(
				"Serialization.notSupported.error", //$NON-NLS-1$
				new Object[0] ) );
	}

	@Override
	public OdaMemberResultSet query() throws ServerException
	{
		try
		{
			// Runs with no performance hints; QueryTooLargeException is rethrown unchecked.
			return query( new Properties() );
		}
		catch ( QueryTooLargeException e )
		{
			throw new RuntimeException( e );
		}
	}

	@Override
	public OdaMemberResultSet query( Properties perfHints ) throws QueryTooLargeException, ServerException
	{
		SetExpression memberSetQuery = getQueryableSetExpression();
		OdaMemberResultSet memberResultSet;
		// An empty tree is detected locally and answered with an empty result set, without
		// creating a statement or contacting the server.
		if ( EmptySetDetector.isEmptySet( memberSetQuery ) )
		{
			memberResultSet = EmptyMemberResultSet.getInstance();
		}
		else
		{
			OdaStatement statement = connection_.createStatement();
			// The hierarchy's calculations are always sent as calculated members, so calculation
			// names in the set can be resolved.
			CalculatedItemList withMembers = getCalculatedMemberList();
			String cubeUniqueName = hierarchy_.getDimension().getCube().getUniqueName();
			try
			{
				// This set is handed to the statement along with the query.
				memberResultSet = statement.executeMemberSetQuery( withMembers, memberSetQuery, cubeUniqueName,
						perfHints, this );
			}
			catch ( CubeViewStateException e )
			{
				// The cube-state, interrupt, structure-change and connection failures are all
				// rethrown unchecked; only QueryTooLargeException and ServerException reach the
				// caller as declared.
				throw new RuntimeException( e );
			}
			catch ( QueryInterruptedException e )
			{
				throw new RuntimeException( e );
			}
			catch ( CubeStructureChangedException e )
			{
				throw new RuntimeException( e );
			}
			catch ( ConnectionException e )
			{
				throw new RuntimeException( e );
			}
		}
		return memberResultSet;
	}

	/**
	 * Returns the expression with any necessary changes made so that the result set will be ordered and sorted according to current hierarchical order
	 * and sorting strategy. If sorting is server defined, no changes to the query are performed.
	 * 
	 * @return expression set expression with any necessary changes made for sorting and order.
	 */
	@Override
	public SetExpression getQueryableSetExpression()
	{
		// Reads sort_ and order_ at call time, so it reflects the current sort and order settings.
		return OrderedSetSorter.getOrderedAndSortedSetExpression( expression_, sort_, order_, hierarchy_.getUniqueName() );
	}

	/**
	 * @return the calculated members of the hierarchy
	 */
	public CalculatedItemList getCalculatedMemberList()
	{
		// Rebuilt from the hierarchy on each call, so it lists the calculations that exist at that
		// moment.
		return CalculatedMemberModelBuilder.createCalculatedItemList( hierarchy_ );
	}

	/**
	 * @return query
	 */
	@Override
	public MDXQuery createMemberSetQuery( Properties perfHints )
	{
		// Builds the same query that query would run, plus dimension properties from
		// memberAttributes_, but does not execute it.
		DimensionPropertyList dimPropertyList = DimensionPropertyModelBuilder
				.buildDimensionPropertyList( hierarchy_.getDimension().getCube(), memberAttributes_, perfHints);
		return MemberSetQueryModelBuilder.createSelectQuery( getCalculatedMemberList(),
				getQueryableSetExpression(), hierarchy_.getDimension().getCube().getUniqueName(), dimPropertyList );

	}

	@Override
	public void calculationAdded( String calcUniqueName )
	{
		// Adding a calculation removes it from the set if it is present.
		expression_ = ExceptBuilder.exceptCalculation( expression_, calcUniqueName );
	}

	@Override
	public OdaMemberSort getMemberSort()
	{
		return sort_;
	}

	@Override
	public HierarchicalOrder getHierarchicalOrder()
	{
		return order_;
	}

	@Override
	public void setHierarchicalOrder( HierarchicalOrder order )
	{
		// Only PARENT_FOLLOWS_CHILDREN is checked against the driver's capabilities; every other
		// order is accepted as it is.
		if ( order == HierarchicalOrder.PARENT_FOLLOWS_CHILDREN
				&& !DriverManager.getDriver( connection_ ).supports(DriverCapabilities.PARENTS_FOLLOW_CHILDREN)) {
			String msg = "Parent Follows Children hierarchical order is not supported.";
			logger.error( msg );
			// On rejection order_ keeps its previous value.
			throw new IllegalArgumentException(
					messages
							.getStringWithErrorCode(
									"MemberSetImpl.setHierarchicalOrder.parentFollowsChildrenHierarchicalOrderNotSupported.error.arg", //$NON-NLS-1$
									new Object[0] ) );

		}
		order_ = order;

	}

	@Override
	public OdaConnection getConnection()
	{
		return connection_;
	}

	@Override
	public void calculationRemoved( String calcUniqueName )
	{
		try
		{
			// Strips references to the removed calculation from the tree. A failure is rethrown
			// with a fixed message, and expression_ keeps its old value.
			expression_ = RemoveMemberReferencesStrategy.removeMemberReferences( expression_,
					calcUniqueName );
		}
		catch ( RuntimeException e )
		{
			throw new RuntimeException( messages.getStringWithErrorCode(
					"MemberSetImpl.removeReferencesVisit.error", new Object[0] ), //$NON-NLS-1$
					e );
		}
	}

	protected int getNumLevels()
	{
		// Counts the levels of this set's own hierarchy.
		return getNumLevels( hierarchy_ );
	}

	protected int getNumLevels( OdaHierarchy hierarchy )
	{
		// Counts the levels of the given hierarchy; addLeavesFromSet passes the other set's
		// hierarchy here.
		return hierarchy.getLevels().size();
	}

	private final OdaConnection connection_;

	@Override
	public OdaSetExpression getSetExpression()
	{
		// Prints the raw expression_, without the sort and order wrapping, to MDX and has the cube
		// parse it back into a set expression.
		String mdx = MDXPrinter.getInstance().print( expression_ );
		try
		{
			return hierarchy_.getDimension().getCube().createSetExpression( mdx );
		}
		catch ( InvalidExpressionException e )
		{
			// A parse failure is rethrown unchecked with the printed MDX in the message.
			throw new RuntimeException( messages.getStringWithErrorCode(
					"MemberSetImpl.invalidExpression.error", //$NON-NLS-1$
					new Object[] { mdx } ), e );
		}
	}

}
