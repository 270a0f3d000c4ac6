/*
 * Exposes an OdaMemberSort through the MemberSort interface on top of SortAdaptor, which receives
 * the same sort object. Each method declared here first calls the inherited methodSetup and then
 * forwards to the wrapped sort. Member attributes are translated between the two attribute types
 * on the way in and out.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.metadata.adaptors.MemberAttributeAdaptor;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSort;
import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.torvevia.multidimensional.data.query.MemberSort;
import com.torvevia.multidimensional.data.query.MemberSortAttribute;

public class MemberSortAdaptor extends SortAdaptor implements MemberSort {

    /**
     * Kept here with its specific type so member-sort calls need no cast; it is the same object
     * passed to the base constructor.
     */
    private OdaMemberSort sort;

    public static MemberSort getInstance(OdaMemberSort sort) {
        return new MemberSortAdaptor(sort);
    }

    private MemberSortAdaptor(OdaMemberSort sort) {
    	
        super(sort);
        this.sort = sort;
    }

    public MemberAttribute getMemberAttribute() {
    	
		methodSetup();
		
		MemberAttributeAdaptor adaptor = null;
    	OdaMemberAttribute attribute = this.sort.getMemberAttribute();

        // A sort with no member attribute yields null instead of an adaptor around null.
        if (attribute != null)
        	adaptor = MemberAttributeAdaptor.getInstance(attribute);
    	
    	return adaptor;

    }

    public void setMemberAttribute(MemberAttribute attribute) {
    	
		methodSetup();
		
    	// Only a MemberAttributeAdaptor is accepted: any other implementation throws
    	// ClassCastException and null throws NullPointerException.
    	this.sort.setMemberAttribute(((MemberAttributeAdaptor)attribute).getOdaMemberAttribute());
    }

    public void setKeepMemberSetOrder(boolean keep) {
    	
		methodSetup();
		
    	this.sort.setKeepMemberSetOrder(keep);
    }

    public boolean isKeepMemberSetOrder() {
    	
		methodSetup();
		
		return this.sort.isKeepMemberSetOrder();
    }

    public MemberSortAttribute getSortAttribute() {
    	
		methodSetup();
		
		return this.sort.getSortAttribute();
    }

    public void setSortAttribute(MemberSortAttribute attr) {
    	
		methodSetup();
		
		this.sort.setSortAttribute(attr);
    }

    @Override
    public String toString() {
    	
		methodSetup();
		
		return this.sort.toString();
    }

    @Override
    public boolean equals(Object obj) {
    	
		methodSetup();
		
		return obj instanceof MemberSortAdaptor && this.sort.equals(((MemberSortAdaptor)obj).sort);
    }

    @Override
    public int hashCode() {
    	
		methodSetup();
		
		return this.sort.hashCode();
	}
}
