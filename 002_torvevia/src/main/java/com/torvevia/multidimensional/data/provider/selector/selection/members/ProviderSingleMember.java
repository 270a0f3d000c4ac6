/*
 * Holds one member selected on a hierarchy, plus a signed generation offset from it, and turns it
 * into member sets or matching tree nodes. buildKeepAndRemoveSets writes into the keep set passed
 * in: the member itself when the offset is 0, otherwise only the members exactly that many
 * generations below (positive) or above (negative). applySearchSelectionToMyNodes answers the same
 * question against an in-memory node list by walking parents or children. Both methods do nothing,
 * or return an empty list, until set has supplied a member.
 */
package com.torvevia.multidimensional.data.provider.selector.selection.members;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderSingleMember extends ProviderComponent implements	IProviderSingleMember {
private static final Logger logger=Logger.getLogger(ProviderSingleMember.class);
private static final ProviderMessages messages=ProviderMessages.getInstance();
/**
 * The selected member, or null while none is set; both building paths return early on null.
 */
private IProviderInfoObjectMember providerPresentationMember = null;
/**
 * Signed generation offset: 0 selects the member itself, N > 0 the generation N levels below it, N
 * < 0 the generation |N| levels above it.
 */
private int descendantsLevel = 0;

public ProviderSingleMember(IServiceBase service, IProviderInfoObject infoObj, ProviderMemberSetBuilderAccess memberSetBuilderAccess, ProviderMemberResolverAccess memberFinderAccess) {
    super(service, infoObj, memberSetBuilderAccess, memberFinderAccess);
}

@Override
public IProviderInfoObjectMember get(){
	return providerPresentationMember;
}

public void set(IProviderInfoObjectMember member){
	providerPresentationMember = member;
}

@Override
public Selection.ComponentType getType(){
	return Selection.ComponentType.SINGLE_MEMBER;
}

/**
 * Shift is fixed at 0 for a single member; setShift rejects any change.
 */
public int getShift(){
	return 0;
}
/**
 * Logs and throws UnsupportedOperationException on every call, whatever the value.
 */
public void setShift(int shift) {
	  logger.error("Method setShift is not supported.");
	    throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderSingleMember.unableToSetShift", new Object[0]));
}

public int getDescendantsLevel(){
	return descendantsLevel;
}

public void setDescendantLevel(int level){
	descendantsLevel = level;
}

/**
 * Builds the set of selected and excluded member
 */
@Override
void buildKeepAndRemoveSets(MemberSet selectableSet, MemberSet keepSet, MemberSet removeSet) throws DataAccessException{
	
	IProviderInfoObjectMember providerPresentationMember = get();
	if(providerPresentationMember == null){
		return;
	}
	
	/*get the formula name (or technical name in other cases) of a member to search it in the selectable tree and then in database*/
	String formulaOdaName = getMemberFinderAccess().getMemberResolver().getOdaFormulaName(providerPresentationMember);
	String memberUniqueName;
	// A null or zero-length formula name falls back to the member's own name, so a lookup key is
	// always produced.
	if(formulaOdaName != null && formulaOdaName.length() > 0){
		memberUniqueName = formulaOdaName;
	}else{
		memberUniqueName = providerPresentationMember.getName();
	}
	
	if(descendantsLevel == 0){
		keepSet.addMember(memberUniqueName);
	}else{
		
		// The generation range is built in a separate empty set on the keep set's hierarchy, so
		// the removal steps below cannot take members that are already in keepSet.
		MemberSet opSet = keepSet.getHierarchy().createMemberSet(CreateSet.EMPTY);
		
		int generations = Math.abs(descendantsLevel);
		// True when |level| is 2 or more; for |level| 1 the closer range would cover zero
		// generations, so only the member itself has to come out.
		boolean isMultipleGenerationsFromMember = (generations-1) > 0;
		if(descendantsLevel > 0){
			// For level 3: add descendants over 3 generations, then remove those over 2, leaving
			// the third generation. For level 1: add one generation, then remove the member
			// itself.
			opSet.addDescendants(memberUniqueName, generations, false);
			if(isMultipleGenerationsFromMember){
				opSet.removeDescendants(memberUniqueName, generations-1, false);
			}else{
				opSet.removeMember(memberUniqueName);
			}
		}else{
			// Mirrors the descendant case upward: for level -2, add ancestors over 2 generations,
			// then remove those over 1.
			opSet.addAncestors(memberUniqueName, generations, false);
			if(isMultipleGenerationsFromMember){
				opSet.removeAncestors(memberUniqueName, generations-1, false);
			}else{
				opSet.removeMember(memberUniqueName);
			}
		}
		// Only the finished difference set is merged into keepSet.
		keepSet.addMembers(opSet);
	}
}

@Override
public List<IProviderNode> applySearchSelectionToMyNodes(List<IProviderNode> myNodes) {
	List<IProviderNode> foundNodes = new ArrayList<IProviderNode>();
	if(providerPresentationMember == null){
		return foundNodes;
	}
			
	// Unlike buildKeepAndRemoveSets, this path matches by
	// getName() only, without the formula name.
	if(descendantsLevel == 0){
		// Level 0 returns the node with the member's name, or an empty list when none matches.
		IProviderNode node = findNode(myNodes, providerPresentationMember.getName());
		if(node == null)
			return foundNodes;
		
		foundNodes.add(node);
	}else{
		
		// findNode may return null here; getDescendants then yields an empty list, so the method
		// returns an empty list.
		List<IProviderNode> descendants = getDescendants(findNode(myNodes, providerPresentationMember.getName()), descendantsLevel);
		for (IProviderNode descendant : descendants) {
			// Keeps only the nodes whose name also appears in myNodes. The node added is the one
			// reached by the tree walk, not the instance from myNodes.
			if(findNode(myNodes, descendant.getName()) != null){
				foundNodes.add(descendant);
			}
		}
	}
	
	return foundNodes;
}

/**
 * Returns the nodes exactly |generations| steps from root, not the ones in between. For
 * generations 2: the children of each child. For -2: the grandparent, if any. A null root or null
 * ancestor ends that branch with nothing.
 */
private List<IProviderNode> getDescendants(IProviderNode root, int generations){
	List<IProviderNode> descendants = new ArrayList<IProviderNode>();
	if(root != null){
		if(generations == 0){
			descendants.add(root);
		}else if(generations < 0){
			// Each step up moves the count toward 0 until the node at that distance is reached.
			descendants.addAll(getDescendants(root.getParent(), generations+1));
		}else{
			List<IProviderNode> children = root.getChildren();
			for (IProviderNode child : children) {
				descendants.addAll(getDescendants(child, generations-1));
			}
		}
	}
	return descendants;
}
}
