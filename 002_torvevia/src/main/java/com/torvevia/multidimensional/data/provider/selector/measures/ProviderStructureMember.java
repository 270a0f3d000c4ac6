/*
 * Represents a single measure as a node in the measure tree. Children are not stored: getChildren
 * takes the child metadata members from the base class and wraps each one through the structure
 * node factory one level deeper. As a result, each call returns fresh node objects. getKeyfigure
 * exposes the same measure as a meta object of type INFOOBJECT whose names and text forward to
 * this member, while the selection details report that there is no selection.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberFactory;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implementation of {@link IProviderStructureMember}.
 */
public class ProviderStructureMember extends ProviderStructureNode 
                    implements IProviderStructureMember, IProviderStructureMemberDetails
{
    public ProviderStructureMember(
    		IServiceBase service,
    		IProviderCharacteristic parentCharacteristic,
    		IProviderHierarchy hierarchy, 
    		Member member,
    		IProviderNode parent,
    		int levelIndex
    		) { 
    	// The argument order differs from this constructor: levelIndex is passed before parent in
    	// the base class call.
    	super(service, parentCharacteristic, hierarchy, member, levelIndex, parent,
    			ProviderStructureMemberFactory.getInstance(service));
    }

	@Override
	public List getChildren() {
        List<IProviderNode> children = new ArrayList();
        for (Member member : this.getChildrenMemberList())
        {
        	// Each child gets levelIndex + 1, so a member at level 0 produces children at level 1;
        	// the nodes are created anew on every call, not cached.
        	IProviderNode node = this.structureNodeFactory.createStructureMember(this.getHierarchy(), member, this, this.levelIndex + 1);
            children.add(node);
        }
  
        return Collections.unmodifiableList(children);
        
	}
	// Interface IProviderStructureMember
	public IProviderMetaObject getKeyfigure() {
		// A new anonymous object is made on each call and copies nothing. Its name and text read
		// this member's current values, and all its created and updated fields return null.
		return new IProviderMetaObject()
		{
			/**
			 * @return {@link MetaObjectType#INFOOBJECT}
			 */
			public MetaObjectType getType() {
				return MetaObjectType.INFOOBJECT;
			}

			public String getAlternativeName() {
				return ProviderStructureMember.this.getAlternativeName();
			}

			public String getName() {
				return ProviderStructureMember.this.getName();
			}

			public String getText() {
				return ProviderStructureMember.this.getText();
			}

			public boolean hasAlternativeName() {
				return ProviderStructureMember.this.hasAlternativeName();
			}

			public String getCreatedBy() {
				return null;
			}

			public Date getCreatedOn() {
				return null;
			}

			public String getUpdatedBy() {
				return null;
			}

			public Date getUpdatedOn() {
				return null;
			}
		};
	}

	// Interface IProviderStructureMemberDetails
	public IProviderSelection getSelection()
	{ return null; }
	
	public boolean hasKeyfigure()
		{	// Here the key figure is always set.
			return true; }
	
	/**
	 * Matches getSelection, which returns null.
	 */
	public boolean hasSelection()
		{ return false; }

	
	@Override
	public boolean equals(Object obj) {
	    return super.equals(obj);
	}

	@Override
	public int hashCode() {
	    // The hash is taken from the name alone, while equality is left to the base class.
	    return this.getName().hashCode();
	}

	@Override
	public String toString() {
	    return getText();
	}
}
