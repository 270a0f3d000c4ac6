/*
 * Fluent wrapper for one tab of a tab strip that sets caption, padding and content on the wrapped
 * LSTabStripItem; FLSTabStrip.tab() creates these items and attaches them.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.controls.LSTabStripItem;

/**
 * FLSTabStripItem wrapper.
 */
@Deprecated
public class FLSTabStripItem extends FLSControl<FLSTabStripItem, LSTabStripItem> {

  protected FLSTabStripItem(String id) {
    super(new LSTabStripItem(), id);
  }

  public FLSTabStripItem id(String id) {
    control().setId(id);
    return this;
  }

  public FLSTabStripItem caption(String caption) {
    control().setCaption(caption);
    return this;
  }

  public FLSTabStripItem hasContentPadding(boolean padding) {
    control().setHasContentPadding(padding);
    return this;
  }

  public FLSTabStripItem content(ILSControl<?, ?> control) {
    control().setContent(control);
    return this;
  }

  /**
   * Unwraps the FLS wrapper and delegates to the raw-control overload, so both overloads set the
   * same content property and the later call wins.
   */
  public FLSTabStripItem content(FLSControl<?, ?> flsControl) {
    return content(flsControl.control());
  }

}
