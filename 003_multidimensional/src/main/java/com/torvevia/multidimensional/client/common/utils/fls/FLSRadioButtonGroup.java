/*
 * Wraps an LSRadioButtonGroup so that radio buttons are created through it, each one registered in
 * the group's item list and named after the group's id.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.controls.LSRadioButtonGroup;

public class FLSRadioButtonGroup extends FLSControl<FLSRadioButtonGroup, LSRadioButtonGroup> {

  public FLSRadioButtonGroup(String id) {
    super(new LSRadioButtonGroup(), id);
  }

  public String id() {
    return control().getId();
  }

  public FLSRadioButtonGroup id(String newId) {
    control().setId(newId);
    return this;
  }

  /**
   * The child id comes from FLS.makeID with the group id and the postfix. The button's name is
   * copied from the group id at call time, so a later id(String) call does not rename buttons
   * already added.
   */
  public FLSRadioButton button(String group_postfix) {
    FLSRadioButton rb = new FLSRadioButton(FLS.makeID(id(), group_postfix));
    rb.name(id());
    control().getItemsList().add(rb.control());
    return rb;
  }

}
