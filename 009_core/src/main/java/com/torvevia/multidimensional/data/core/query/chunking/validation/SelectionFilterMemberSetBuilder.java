package com.torvevia.multidimensional.data.core.query.chunking.validation;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.query.CreateSet;

public class SelectionFilterMemberSetBuilder {
	
	/**
	 * Private constructor; instances are obtained through getInstance()
	 */
	private SelectionFilterMemberSetBuilder() {
	
	}
	
	
	
	public static SelectionFilterMemberSetBuilder getInstance() {
		return new SelectionFilterMemberSetBuilder();
		
	}
	
	/** Method that returns the nodes that have been static filtered in the OdaAxisHierarchy but are below the highest filter level.
	 * @param axisHierarchy the OdaAxisHierarchy to examine for static filters
	 * @return the OdaMemberSet that contains a set of members below the highest filter level
	 * @throws ServerException 
	 */
	public OdaMemberSet getSelectionFilteredMembersBelowHighestFilterLevel(OdaAxisHierarchy axisHierarchy) throws ServerException {
		
		// Returns the selection-filter members that lie strictly below the highest filtered level.
		OdaLevel highestLevelFiltered = axisHierarchy.getHighestFilterLevel();		
		// get all members on the highest filtered level
		OdaMemberSet memberSet = highestLevelFiltered.createMemberSet(CreateSet.ALL);
		// The copy of the top-level members is taken before descendants are added, so that only
		// they are removed afterwards.
		OdaMemberSet highestFilteredLevelMemberSet = memberSet.duplicate();		
		
		// get all descendants of memberSet so far
		memberSet.addDescendants(-1, true);
		// keep only the members below the highest filtered level
		memberSet.removeMembers(highestFilteredLevelMemberSet);
		
		// The set still includes every descendant at this point; the intersection keeps only those
		// members that are also in the selection filter.
		memberSet.intersect(axisHierarchy.getSelectionFilterMemberSet());
		
		return memberSet;
	}
}
