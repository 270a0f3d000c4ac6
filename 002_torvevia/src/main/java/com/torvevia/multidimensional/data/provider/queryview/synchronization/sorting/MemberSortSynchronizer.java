/*
 * Copies a provider sort specification onto a member set's MemberSort. A selection sort only turns
 * on keeping the member set's order. Any other sort takes its key either from a member attribute,
 * when the sorted info object is an OdaMemberAttributeAccess listed among the sort's attributes,
 * or from the presentation; it then sets direction and break-hierarchy and activates the sort. One
 * shared instance holds no state.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.sorting;

import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.torvevia.multidimensional.data.provider.selector.PresentationMemberSortAttributeConverter;
import com.torvevia.multidimensional.data.provider.selector.SortDirectionConverter;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAttributeAccess;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.MemberSort;
import com.torvevia.multidimensional.data.query.MemberSortAttribute;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;

public class MemberSortSynchronizer {
  /**
   * Hold one instance per VM 
   */
  private static final class Singleton {
    /**
     * Created when the holder class is first initialized, which happens on the first getInstance
     * call.
     */
    private static final MemberSortSynchronizer instance = new MemberSortSynchronizer();
  }
  
  public static MemberSortSynchronizer getInstance(){
    return Singleton.instance;
  }
  
  private MemberSortSynchronizer() {
    //no state variables
  }
  
  public void synchronize(MemberSet memberSet, IProviderSorting sortObject, boolean breakHierarchy) {
    MemberSort memberSort = memberSet.getMemberSort();
    
    // Returns early, so the sort attribute, direction and break-hierarchy flag keep whatever
    // values they already had.
    if(sortObject.getType() == Sorting.Type.SELECTION) {
    	memberSort.setActive(true);
    	memberSort.setKeepMemberSetOrder(true);
    	return;
    }
    
    //Member attribute specified to sort by
    IProviderInfoObject infoObjectToSort = sortObject.getInfoObject(); 
    // Both tests must pass; an attribute object missing from the sort's attribute list falls
    // through to a presentation-based sort.
    if ((infoObjectToSort instanceof OdaMemberAttributeAccess) && 
        (sortObject.getAttributes().contains(infoObjectToSort))) {
      // The attribute is added to the member set as well as being set on the sort.
      memberSet.addMemberAttribute(synchronizeMemberAttrribute(memberSort, infoObjectToSort));
    } 
    //Member sort specified to sort by
    else {
      synchronizeSortBy(memberSort, sortObject.getPresentation());
    }
    synchronizeSortDirection(memberSort, sortObject.getDirection());
    synchronizeBreakHierarchies(memberSort, breakHierarchy);
    // Activation comes last, after every other setting has been written.
    memberSort.setActive(true);
  }
  
  private void synchronizeSortBy(MemberSort memberSort, Presentation presentation) {
    memberSort.setSortAttribute(PresentationMemberSortAttributeConverter.convert(presentation));
  }
  
  private void synchronizeSortDirection(MemberSort memberSort, Sorting.Direction direction) {
    memberSort.setSortDirection(SortDirectionConverter.convert(direction));
  }
  
  private void synchronizeBreakHierarchies(MemberSort memberSort, boolean breakHierarchies) {
    memberSort.setBreakingHierarchy(breakHierarchies);
  }
  
  private MemberAttribute synchronizeMemberAttrribute(MemberSort memberSort, IProviderInfoObject infoObjectToSort) {
    // This cast holds only because the caller checked instanceof OdaMemberAttributeAccess first.
    MemberAttribute attribute = ((OdaMemberAttributeAccess) infoObjectToSort).getOdaMemberAttribute();
    memberSort.setMemberAttribute(attribute);
    memberSort.setSortAttribute(MemberSortAttribute.MEMBER_ATTRIBUTE);      
    return attribute;
  }
  
}
