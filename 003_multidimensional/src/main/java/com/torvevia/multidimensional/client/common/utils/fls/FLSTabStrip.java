/*
 * Fluent wrapper over LSTabStrip whose setters return the wrapper for chaining. tab() appends new
 * tab items and gives each an id and an index derived from how many items already exist.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.LSEventInfo;
import com.sap.tc.ls.api.controls.LSTabStrip;

import java.util.List;

@Deprecated
public class FLSTabStrip extends FLSControl<FLSTabStrip, LSTabStrip> {

  protected FLSTabStrip(String id) {
    super(new LSTabStrip(), id);
  }

  public FLSTabStrip id(String id) {
    control().setId(id);
    return this;
  }

  public String id() {
    return control().getId();
  }

  public FLSTabStrip width(String width) {
    control().setWidth(width);
    return this;
  }

  public FLSTabStrip height(String height) {
    control().setHeight(height);
    return this;
  }

  public FLSTabStrip exactTabAlignment(boolean exact) {
    control().setExactTabAlignment(exact);
    return this;
  }

  /**
   * Zero-based, matching the index that tab() stores on each item it adds.
   */
  public FLSTabStrip currentIndex(int index) {
    control().setCurrentIndex(index);
    return this;
  }

  public FLSTabStrip clientTabSelect(boolean clientTabSelect) {
    control().setClientTabSelect(clientTabSelect);
    return this;
  }

  public FLSTabStrip tabSelectInfo(LSEventInfo info) {
    control().setTabSelectInfo(info);
    return this;
  }

  /**
   * Ids are 1-based and indexes 0-based: with two existing items, the new one gets index 2 and an
   * id from makeID(id(), "t", 3). Both come from the current list size, so they stay distinct only
   * while items are just appended through this method.
   */
  public FLSTabStripItem tab() {
    List items = control().getItemsList();
    int count = items.size();
    // add tab strip item.
    FLSTabStripItem item = new FLSTabStripItem(FLS.makeID(id(), "t", count + 1));
    // let the tab strip know the index of newly added item.
    item.control().setIndex(count);
    items.add(item.control());
    return item;
  }
}
