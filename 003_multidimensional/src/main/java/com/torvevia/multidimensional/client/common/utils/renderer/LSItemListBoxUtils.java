/*
 * Turns JSF SelectItems into an LS item list box, with one list item per selection, in order.
 * createLSItemListBoxItemList gives each item an id and hands the per-item work to
 * createLSItemListBoxItem, which sets the key, the label, the enabled state and whether the key is
 * among the selected keys. If there are no selections, the list box gets one blank disabled item
 * and is itself disabled.
 */
package com.torvevia.multidimensional.client.common.utils.renderer;

import com.sap.tc.ls.api.controls.ILSItemListBoxItem;
import com.sap.tc.ls.api.controls.LSItemListBox;
import com.sap.tc.ls.api.controls.LSItemListBoxItem;

import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

public final class LSItemListBoxUtils
{
  private LSItemListBoxUtils()
  {
  }
  public static LSItemListBox createLSItemListBoxItemList(String clientId,
                                                          FacesContext facesContext,
                                                          List<SelectItem> selections,
                                                          List<String> selectedKeys,
                                                          boolean isDropDownEnabled)
  {
    LSItemListBox lsItemListBox = new LSItemListBox();
    lsItemListBox.setFiltered(false);

    List<ILSItemListBoxItem> lsItemList = lsItemListBox.getItemsList();
    // add LSItemListBox items
    StringBuilder lsItemListBoxItemId = new StringBuilder(clientId).append('_').append("I");

	//idCounter is used to generate an unique Id, it is intialised to the 
	//initial size of lsItemList.
	int idCounter = lsItemList.size(); 

    for (SelectItem selection : selections)
    {
      // Every item is disabled when the whole drop-down is disabled; otherwise only items whose
      // SelectItem is disabled are.
      LSItemListBoxItem lsItemListBoxItem =
        createLSItemListBoxItem(facesContext,
                                selection,
                                selectedKeys,
                                !isDropDownEnabled || selection.isDisabled());
      // The suffix is the list size before the add, so with clientId "c" and an initially empty
      // list the ids run "c_I0", "c_I1", and so on.
      lsItemListBoxItem.setId(lsItemListBoxItemId.toString() + (lsItemList.size()));
      lsItemList.add(lsItemListBoxItem);
    }

    // if there's no item to add to the list box, render an item with no text,
    // and set the DD to disabled
    if (lsItemList.size() == 0)
    {
      // With a null selection only the enabled flag is set, so this placeholder has no key, text
      // or selection.
      LSItemListBoxItem lsItemListBoxItem =
        createLSItemListBoxItem(facesContext, null, null, true);
      lsItemListBoxItem.setId(lsItemListBoxItemId.toString() + ((idCounter)));	  
      lsItemList.add(lsItemListBoxItem);
      // LSComboBoxHelper reads this flag and disables its combo box too.
      lsItemListBox.setEnabled(false);
    }

    return lsItemListBox;
  }
  private static LSItemListBoxItem createLSItemListBoxItem(FacesContext facesContext,
                                                           SelectItem selection,
                                                           List<String> selectedKeys,
                                                           boolean isDisabled)
  {
   
    LSItemListBoxItem lsItemListBoxItem = new LSItemListBoxItem();
    lsItemListBoxItem.setEnabled(!isDisabled);
    if (selection != null)
    {
      Object selectionValue = selection.getValue();
      String itemKey = null;
      if (selectionValue == null)
      {
        // An item with a null value has no key, is disabled and can never be selected, because the
        // check below needs a non-null key.
        itemKey = null;
        lsItemListBoxItem.setEnabled(false);
      }
      else
      {
        // Keys are compared as strings, so an Integer value 5 matches a selected key "5".
        itemKey = selectionValue.toString();
        
        lsItemListBoxItem.setKey(itemKey);
      }
      
      if (selectedKeys != null && itemKey != null && selectedKeys.contains(itemKey))
      {
        lsItemListBoxItem.setSelected(true);
      }

      if (selection.isEscape())
      {
        lsItemListBoxItem.setEscape(true);
      }

      // set value (should use getLabel, not getValue, as the latter has the key)
      String itemLabel = selection.getLabel();
      
      // Without a label the key is shown instead, which is null for a null value.
      if(itemLabel == null ) {
        lsItemListBoxItem.setValue1(itemKey);
      } else {
        lsItemListBoxItem.setValue1(itemLabel);
      }
      
      //Set Color if Applicable
      if(selection instanceof SelectItemWithColor) {
        lsItemListBoxItem.setSemanticTextColor(((SelectItemWithColor) selection).getColor());
      }
     
    }

    return lsItemListBoxItem;
  }
}
