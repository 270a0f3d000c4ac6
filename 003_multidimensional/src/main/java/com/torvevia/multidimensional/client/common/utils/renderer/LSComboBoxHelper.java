package com.torvevia.multidimensional.client.common.utils.renderer;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.LSEventInfo;
import com.sap.tc.ls.api.controls.ILSItemListBoxItem;
import com.sap.tc.ls.api.controls.LSComboBox;
import com.sap.tc.ls.api.controls.LSContainer;
import com.sap.tc.ls.api.controls.LSItemListBox;
import com.sap.tc.ls.api.controls.LSItemListBoxItem;
import com.sap.tc.ls.api.enumerations.LSComboBoxBehavior;

import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

/**
 * This helper provides a single shared implementation for applying
 * the properties of a combo box to its "internal" rendered controls before
 * these controls are encoded to the client.
 */
public class LSComboBoxHelper
{

    /**
     * Also used as the item list box id when there are no items.
     */
    private static final String EMPTY_STRING = "";

  // properties for each LSComboBox
  private String tooltip;
  private String width;
  private boolean isEnabled;
  private boolean isReadOnly;
  private LSEventInfo selectEventInfo;

  /**
   * Default constructor
   */
  public LSComboBoxHelper()
  {
    // The constructor and reset share one set of defaults, so reusing a helper after reset renders
    // the same as a new one.
    reset();
  }

  /**
   * Resets/initializes the properties for this combo box
   */
  public void reset()
  {
    tooltip = EMPTY_STRING;
    width = EMPTY_STRING;
    isEnabled = true;
    isReadOnly = false;
    selectEventInfo = null;
  }

  /**
   * Render the input HTML component to its corresponding LS controls
   * @param clientId
   * @param facesContext
   * @param selections
   * @param selectedValue
   * @return Either an LS combo box, or an LS container that has an LS combo
   * box and LS list box
   */
  public ILSControl<?, ?> encode(String clientId,
                               FacesContext facesContext,
                               List<SelectItem> selections,
                               String selectedValue)
  {
    // basic combo box
    LSComboBox lsComboBox = new LSComboBox();
    lsComboBox.setId(clientId);
    lsComboBox.setName(clientId);
    lsComboBox.setBehavior(LSComboBoxBehavior.DROPDOWNSELECT);
    lsComboBox.setTooltip(tooltip);
    lsComboBox.setWidth(width);
    lsComboBox.setEnabled(isEnabled);
    lsComboBox.setReadonly(isReadOnly);
    if (selectEventInfo != null)
    {
      lsComboBox.setSelectInfo(selectEventInfo);
    }

    
    List<String> selectedKeys = new ArrayList<String>(1);
    // A null selectedValue is added as a null key; the list box utility never matches null keys,
    // so nothing is preselected.
    selectedKeys.add(selectedValue);

    LSItemListBox lsItemListBox =
      LSItemListBoxUtils.createLSItemListBoxItemList(clientId,
                                                     facesContext,
                                                     selections,
                                                     selectedKeys,
                                                     isEnabled);

    // The utility disables the list box when it had no selections, and the combo box must follow
    // so the empty placeholder cannot be picked.
    if (!lsItemListBox.getEnabled())
    {
      lsComboBox.setEnabled(false);
    }

    // set basic combo box properties
    List<ILSItemListBoxItem> lsItems = lsItemListBox.getItemsList();
    int lsItemsSize = lsItems.size();
    lsComboBox.setItemCount(lsItemsSize);
    // Never true in practice, because the utility always adds a placeholder item when there are no
    // selections; kept as a guard.
    if (lsItemsSize == 0)
    {
      lsComboBox.setItemListBoxId(EMPTY_STRING);
      return lsComboBox;
    }

    // link the item list box to the combo box
    String lsItemListboxId = clientId + '_' + "h";
    lsItemListBox.setId(lsItemListboxId);
    lsComboBox.setItemListBoxId(lsItemListboxId);

    lsItemListBox.setHistoryItemsList(null);
    lsItemListBox.setWidth(EMPTY_STRING);
    lsItemListBox.setVisibleItems(0);
    lsItemListBox.setHeight(EMPTY_STRING);
    // The list box is shown as a popup under the combo box instead of as a separate visible list.
    lsItemListBox.setIsPopup(true);
    lsItemListBox.setDisplayInline(true);

    // the list box would have already calculated for us which item is selected
    // - use that information to set key and value of the combo box
    boolean isItemSelected = false;
    for (ILSItemListBoxItem item : lsItems)
    {
      // Assumes every item carries a Boolean Selected parameter; a missing one would throw
      // NullPointerException at unboxing.
      Boolean selectParam =
        (Boolean)item.getParameter(ILSItemListBoxItem.Parameter.Selected);
      if (selectParam.booleanValue())
      {
        lsComboBox.setKey((String)item
          .getParameter(ILSItemListBoxItem.Parameter.Key));
        lsComboBox.setValue((String)item
          .getParameter(ILSItemListBoxItem.Parameter.Value1));
        isItemSelected = true;
        // Only the first selected item is used when several match.
        break;
      }
    }
    // The isEmpty check cannot fail here, since the empty case has already returned.
    if (!isItemSelected && !lsItems.isEmpty())
    {
      // if there are rendered comboBox entries, but none of them is selected,
      // explicitly select the first item
      ILSItemListBoxItem item = lsItems.get(0);
      lsComboBox.setKey((String)item
        .getParameter(ILSItemListBoxItem.Parameter.Key));
      lsComboBox.setValue((String)item
        .getParameter(ILSItemListBoxItem.Parameter.Value1));
      // Marks the item selected so the list box and the combo box key agree on the client.
      if (item instanceof LSItemListBoxItem)
      {
        ((LSItemListBoxItem)item).setSelected(true);
      }
    }

    String fieldLayoutId = clientId + '_' + "fl";
    // The combo box and its list box are returned together so both get encoded; for "cb" the
    // container id is "cb_fl".
    LSContainer fieldLayout = new LSContainer();
    fieldLayout.setId(fieldLayoutId);
    fieldLayout.getItemsList().add(lsComboBox);
    fieldLayout.getItemsList().add(lsItemListBox);

    return fieldLayout;
  }

  /**
   * Get the tooltip, which will be rendered on the combo box
   * @return the tooltip
   */
  public String getTooltip()
  {
    return tooltip;
  }

  /**
   * Set the tooltip, which will be rendered on the combo box
   * @param tooltip
   */
  public void setTooltip(String tooltip)
  {
    this.tooltip = tooltip;
  }

  /**
   * Get the width, which will be rendered on the combo box
   * @return the width
   */
  public String getWidth()
  {
    return width;
  }

  /**
   * Set the width, which will be rendered on the combo box
   * @param width
   */
  public void setWidth(String width)
  {
    this.width = width;
  }

  /**
   * Check whether the combo box is enabled
   * @return true if it's enabled
   */
  public boolean isEnabled()
  {
    return isEnabled;
  }

  /**
   * Set whether the combo box is enabled
   * @param isEnabled
   */
  public void setEnabled(boolean isEnabled)
  {
    this.isEnabled = isEnabled;
  }

  /**
   * Check whether the combo box is in read-only mode
   * @return true if the combo box is in read-only mode
   */
  public boolean isReadOnly()
  {
    return isReadOnly;
  }

  /**
   * Set whether the combo box is in read-only mode
   * @param isReadOnly
   */
  public void setReadOnly(boolean isReadOnly)
  {
    this.isReadOnly = isReadOnly;
  }

  /**
   * Get the select event information
   * @return the select event information
   */
  public LSEventInfo getSelectInfo()
  {
    return selectEventInfo;
  }

  /**
   * Set the select event information
   * @param selectEventInfo
   */
  public void setSelectInfo(LSEventInfo selectEventInfo)
  {
    this.selectEventInfo = selectEventInfo;
  }

}
