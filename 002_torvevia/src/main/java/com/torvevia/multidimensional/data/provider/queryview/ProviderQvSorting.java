package com.torvevia.multidimensional.data.provider.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSortingTupleSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps an IProviderSorting and forwards every selector call to it, adding the option to sort an
 * axis by a data cell value. Only the type query and the list of types differ from the wrapped
 * sorting.
 */
public class ProviderQvSorting implements IProviderQvSorting, IProviderQvSortingTupleSupport {

  //
  // Members

  // the wrapped IProviderSorting
  private final IProviderSorting selectorSorting;
  /**
   * Once set, this flag makes getType report DATA_CELL_VALUE whatever the wrapped sorting holds.
   * Only clearSortByCell sets it back to false.
   */
  private boolean sortByCell;
  private IProviderQvDataCell cellToSort;
  /**
   * Created once in the constructor and never replaced, so the list returned by
   * getSortByDataCellMemberContext stays the same instance. Later set and clear calls change its
   * contents.
   */
  private final List<IProviderInfoObjectMember> dataCellMemberContext;

  //
  // Methods

  /**
   * Factory method.
   */
  public static ProviderQvSorting getInstance(IProviderSorting sorting){

    return new ProviderQvSorting(sorting);

  }

  protected ProviderQvSorting(IProviderSorting sorting){

    selectorSorting = sorting;
    dataCellMemberContext = new ArrayList<IProviderInfoObjectMember>();

  }

  /**
   * Sorts the axis by the specified data cell.
   * 
   * @param dataCell the IProviderQvDataCell to sort the axis by.
   */
  public void set(IProviderQvDataCell dataCell){

    // The wrapped sorting is left unchanged, so its own type comes back as soon as clearSortByCell
    // resets this flag.
    sortByCell = true;
    // A null cell is stored as given and still turns on sort-by-cell.
    cellToSort = dataCell;

  }
  
  public IProviderQvDataCell getDataCell() {
	  
	  return this.cellToSort;
  }

  /**
   * This method sets the tuple corresponding to the data cell sort values.
   * 
   * @param dataCellMemberContext The tuple corresponding to the data cell sort values.
   * <br><br><b>Implementation Details</b><br>
   * The members of the given list are copied; a null list leaves the tuple empty.<br>
   */
  public void setSortByDataCellMemberContext(IModifiableList<IProviderInfoObjectMember> dataCellMemberContext){

    // The list is cleared first so that a new tuple replaces the old one rather than adding to it.
    this.dataCellMemberContext.clear();
    if(dataCellMemberContext != null){
      this.dataCellMemberContext.addAll(dataCellMemberContext);
    }

  }

  /**
   * This method returns the member tuple corresponding to the data cell sort values.
   * 
   * @return member tuple corresponding to the data cell sort values.
   */
  public List<IProviderInfoObjectMember> getSortByDataCellMemberContext(){

    // This is the live internal list, not a copy. A caller that changes it changes the stored
    // tuple.
    return dataCellMemberContext;

  }

  //
  // IProviderSorting methods

  /**
   * List of children that will effect the sorting, this list depends on the sorting type:
   * <table border="1" width="100%" summary="Possible Sorting Type's and what resulting list will contain.">
   * <tr>
   * <th align="left">Sorting Type</th>
   * <th align="left">List</th>
   * </tr>
   * <tr>
   * <td><ul style="margin: 0px; padding 0px; list-style-type: none;">
   * <li>MEMBER_KEY</li>
   * <li>MEMBER_NAME</li>
   * <li>HIERARCHY</li>
   * <li>MEMBER_DESCRIPTION</li>
   * <li>TUPLE</li>
   * </ul></td>
   * <td><ul style="margin: 0px; padding 0px; list-style-type: none;">
   * <li>IProviderRepositoryDimension</li>
   * <li>IProviderRepositoryMeasure</li>
   * <li>IProviderHierarchy</li>
   * <li>IProviderMemberSet</li>
   * <li>IProviderTuple</li>
   * <ul></td>
   * </tr>
   * </table>
   * 
   * @return the list of child to be used for the sorting operation.
   */
  public List getAttributes(){

    return selectorSorting.getAttributes();

  }

  /**
   * The currently set sort direction.
   * 
   * @return the current IProviderSorting.Direction
   */
  public Sorting.Direction getDirection(){

    return selectorSorting.getDirection();

  }

  /**
   * The info object to which this sorting is belonging to
   * 
   * @return the info object for this sorting.
   */
  public IProviderInfoObject getInfoObject(){

    return selectorSorting.getInfoObject();

  }

  /**
   * The currently set presentation for the sort.
   * 
   * @return current Presentation used for result set. can be null;
   */
  public Presentation getPresentation(){

    return selectorSorting.getPresentation();

  }

  /**
   * The complete list of possible presentations. The list is built from the presentations defined in
   * <code>IProviderInfoObject</code> of the passed in parameter <code>infoObject</code>
   * 
   * @param infoObject
   * @return A list of possible presentations.
   */
  public List getPresentations(IProviderInfoObject infoObject){

    return selectorSorting.getPresentations(infoObject);

  }

  /**
   * The current sort type to be applied on the result set.
   * 
   * @return current IProviderSorting.Type
   */
  public Sorting.Type getType(){

    // The data cell sort takes priority over whatever type the wrapped sorting reports.
    if(sortByCell){
      return Sorting.Type.DATA_CELL_VALUE;
    }
    return selectorSorting.getType();

  }

  /**
   * The list of possible IProviderSorting.Types.
   * 
   * @return a list of possible types.
   * <br><br><b>Implementation Details</b><br>
   * 
   * Returns the types of the wrapped sorting plus Sorting.Type.DATA_CELL_VALUE, as an unmodifiable list.
   */
  public List getTypes(){

    List supportedTypes = selectorSorting.getTypes();
    // The size is one more than the wrapped list, so adding DATA_CELL_VALUE needs no growth. For
    // example, 3 wrapped types give a list of 4.
    List qvSupportedTypes = new ArrayList(supportedTypes.size()+1);
    qvSupportedTypes.addAll(supportedTypes);
    // DATA_CELL_VALUE is always added, even if the wrapped list already holds it, in which case it
    // appears twice.
    qvSupportedTypes.add(Sorting.Type.DATA_CELL_VALUE);
    return Collections.unmodifiableList(qvSupportedTypes);


  }

  /**
   * Sets a new direction to the sorting.
   * 
   * @param direction the direction of the sort.
   */
  public void setDirection(Sorting.Direction direction){

    selectorSorting.setDirection(direction);

  }

  /**
   * Sets a new presentation for the sorting of a cube view axis.
   * 
   * @param infoObject the info object to sort on, this may be an attribute and hierarchy.
   * @param presentation this may be the original measure.
   */
  public void setSortByMembersPresentation(IProviderInfoObject infoObject, Presentation presentation){

    selectorSorting.setSortByMembersPresentation(infoObject, presentation);

  }

  /**
   * Sets a sort by selection.
   */
  public void setSortBySelection(){

    selectorSorting.setSortBySelection();

  }

  /**
   * Returns a list of supported capabilities.
   * 
   * @return a list of supported capabilities.
   */
  public List getSupportedCapabilities(){

    return selectorSorting.getSupportedCapabilities();

  }

  /**
   * Checks if the given capability is supported by the provider.
   * 
   * @param capability The capability to be checked.
   * @return Whether the given capability is supported.
   */
  public boolean supports(CapabilityBase capability){

    return selectorSorting.supports(capability);

  }

  //
  // Internal Methods

  /**
   * Resets all sort-by-data-cell elements to their default state.
   */
  protected void clearSortByCell(){

    // All three sort-by-cell fields are reset together, so getType falls back to the wrapped
    // sorting and no stale cell or tuple remains.
    sortByCell = false;
    dataCellMemberContext.clear();
    cellToSort = null;

  }

}
