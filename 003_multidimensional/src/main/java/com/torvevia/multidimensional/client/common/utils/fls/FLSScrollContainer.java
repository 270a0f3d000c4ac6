/*
 * Fluent wrapper over LSScrollContainer: each setter writes one property on the wrapped control
 * and returns the same wrapper, so calls can be chained.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.controls.LSScrollContainer;

public class FLSScrollContainer extends FLSControl<FLSScrollContainer, LSScrollContainer> {

  /**
   * Protected, so instances are built from this package or subclasses; a new LSScrollContainer
   * goes to the FLSControl constructor with the given id.
   */
  protected FLSScrollContainer(String id) {
    super(new LSScrollContainer(), id);
  }

  public FLSScrollContainer id(String id) {
    control().setId(id);
    return this;
  }

  /**
   * Takes the raw control rather than an FLS wrapper; pass wrapper.control() when holding a
   * wrapper.
   */
  public FLSScrollContainer content(ILSControl<?, ?> control) {
    control().setContent(control);
    return this;
  }

  public FLSScrollContainer width(String width) {
    control().setWidth(width);
    return this;
  }

  public FLSScrollContainer height(String height) {
    control().setHeight(height);
    return this;
  }

  public FLSScrollContainer isLayout(boolean isLayout) {
    control().setIsLayout( isLayout );
    return this;
  }
}
