package com.torvevia.multidimensional.client.common.utils.renderer;

import com.sap.tc.ls.api.controls.LSPopupMenu;
import com.sap.tc.ls.api.controls.LSPopupMenuItem;

public class LSMenuUtils
{
  private LSMenuUtils()
  {}
  
  public static void setDefaultSelectInfoToClient(LSPopupMenu lsPopupMenu, String clientId)
  {
    // Menu selection events are routed to the component with this client id.
    lsPopupMenu.setSelectInfo(LSRendererUtils.createEventInfo(clientId));
  }

  /**
   * Add a radio item to an LSPopupMenu
   * 
   * @param lsPopupMenu The root menu where we want to add the radio item
   * @param id The id for the LSMenuItem
   * @param groupId The groupId for the LSMenuItem (used to determine if radio items should be grouped together) 
   * @param text The value to render
   * @param isEnabled True if the control is enabled
   * @param isChecked True if the control is checked
   * @return The newly created LSMenuItem
   */
  public static LSPopupMenuItem addRadioItem(LSPopupMenu lsPopupMenu,
                                             String id,
                                             String groupId,
                                             String text,
                                             boolean isEnabled,
                                             boolean isChecked)
  {
    // Radio items never have icons; groupId ties items into one exclusive group.
    LSPopupMenuItem lsPopupMenuItem = addMenuItem(lsPopupMenu, id, text, null, null, isEnabled);
    lsPopupMenuItem.setGroupId(groupId);
    lsPopupMenuItem.setCanCheck(true);
    lsPopupMenuItem.setChecked(isChecked);
    return lsPopupMenuItem;
  }

  /**
   * Create and add a menu item to an LSPopupMenu
   * 
   * @param lsPopupMenu The root menu where we want to add the menu item
   * @param id The id for the LSMenuItem
   * @param text The value to render
   * @param iconSrc The path relative to IMAGE_PATH where the enabled icon resides
   * @param disabledIconSrc The path relative to IMAGE_PATH where the disabled icon resides
   * @return The newly created LSMenuItem
   */
  public static LSPopupMenuItem addMenuItem(LSPopupMenu lsPopupMenu,
                                            String id,
                                            String text,
                                            String iconSrc,
                                            String disabledIconSrc,
                                            boolean isEnabled)
  {
    LSPopupMenuItem lsPopupMenuItem = new LSPopupMenuItem();
    lsPopupMenuItem.setId(id);
    lsPopupMenuItem.setEnabled(isEnabled);
    lsPopupMenuItem.setText(text);
    String imagePath = null;
    if (iconSrc != null)
    {
      lsPopupMenuItem.setHasIcon(true);
      // The image path is fetched only when there is an enabled icon, so a disabled icon alone is
      // ignored.
      imagePath = RendererUtils.getImagePath();
      lsPopupMenuItem.setEnabledIconSrc(imagePath + iconSrc);
    }
    // Non-null only when iconSrc was given, so the disabled icon is set only for items that have
    // an icon.
    if (imagePath != null)
    {
      // we do not always have a disabled icon
      if (disabledIconSrc != null)
      {
        lsPopupMenuItem.setDisabledIconSrc(imagePath + disabledIconSrc);
      }
      else
      {
        // if no disabled version of the icon exists, use the regular icon
        lsPopupMenuItem.setDisabledIconSrc(imagePath + iconSrc);
      }
    }
    // Items are appended, so menu order follows call order.
    lsPopupMenu.getItemsList().add(lsPopupMenuItem);
    return lsPopupMenuItem;
  }

  /**
   * Add a cascading menu item to the LSPopupMenu
   * 
   * @param lsPopupMenu The root menu where we want to add the menu item
   * @param id The id for the LSMenuItem
   * @param text The value to render
   * @param iconSrc The path relative to IMAGE_PATH where the enabled icon resides
   * @param disabledIconSrc The path relative to IMAGE_PATH where the disabled icon resides
   * @param isEnabled True if the control is enabled
   * @param cascadingMenuId The id of the sub menu
   * @return The newly created LSMenuItem
   */
  public static LSPopupMenuItem addSubMenuItem(LSPopupMenu lsPopupMenu,
                                               String id,
                                               String text,
                                               String iconSrc,
                                               String disabledIconSrc,
                                               boolean isEnabled,
                                               String cascadingMenuId)
  {
    LSPopupMenuItem lsPopupMenuItem = addMenuItem(lsPopupMenu, id, text, iconSrc, disabledIconSrc, isEnabled);
    // The sub menu id should match the id of a separately created LSPopupMenu for the cascade to
    // open.
    lsPopupMenuItem.setHasSubMenu(true);
    lsPopupMenuItem.setSubMenuId(cascadingMenuId);
    return lsPopupMenuItem;
  } 

  /**
   * Add a check item to the LSPopupMenu
   * 
   * @param lsPopupMenu The root menu where we want to add the menu item
   * @param id The id for the LSMenuItem
   * @param text The value to render
   * @param iconSrc The path relative to IMAGE_PATH where the enabled icon resides
   * @param disabledIconSrc The path relative to IMAGE_PATH where the disabled icon resides
   * @param isEnabled True if the control is enabled
   * @param isChecked True if the control is checked
   * @return The newly created LSMenuItem
   */
  public static LSPopupMenuItem addCheckItem(LSPopupMenu lsPopupMenu,
                                             String id,
                                             String text,
                                             String iconSrc,
                                             String disabledIconSrc,
                                             boolean isEnabled,
                                             boolean isChecked)
  {
    LSPopupMenuItem lsPopupMenuItem =
      addMenuItem(lsPopupMenu, id, text, iconSrc, disabledIconSrc, isEnabled);
    lsPopupMenuItem.setCanCheck(true);
    lsPopupMenuItem.setChecked(isChecked);
    return lsPopupMenuItem;

  }
  
  
  /**
   * Creates and prepopullates a menu
   * 
   * @param lsPopupMenuId The id of the menu
   * @param lsPopupMenuItemId The control id prefix of each item in the menu
   * @param lsPopupMenuItemSize The number of items to add to the menu
   * @param canCheck Indicates whether or not the item can be checked
   * @return The newly created LSPopupMenu
   */
  public static LSPopupMenu createMenuWithBlankItems(String lsPopupMenuId,
                                                String lsPopupMenuItemId, 
                                                int lsPopupMenuItemSize,
                                                boolean canCheck)
  {
    LSPopupMenu lsPopupMenu = new LSPopupMenu();
    lsPopupMenu.setId(lsPopupMenuId);
    // Item ids are the prefix plus the index; for "m" and size 3 they are m0, m1 and m2. Zero or a
    // negative size gives an empty menu.
    for(int x = 0; x < lsPopupMenuItemSize; x++ )
    {
      LSPopupMenuItem menuItem = 
          addMenuItem(lsPopupMenu, lsPopupMenuItemId + x, "", null, null, true);
      // Placeholders are hidden until text is filled in and they are made visible.
      menuItem.setVisible(false);
      menuItem.setCanCheck(canCheck);
    }
    return lsPopupMenu;
  }
}
