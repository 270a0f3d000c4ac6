/*
 * Wraps an LSLabel and forwards text, tooltip, wrapping, width, the two design settings and the
 * target ID to the control, returning the wrapper; text() reads the text back.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.controls.LSLabel;
import com.sap.tc.ls.api.enumerations.LSLabelDesign;
import com.sap.tc.ls.api.enumerations.LSLabelTextDesign;

public class FLSLabel extends FLSControl<FLSLabel, LSLabel> {
    /**
     * Public, unlike the other wrapper constructors, so a label can be made outside this package
     * as well as through FLS.label.
     */
    public FLSLabel(String id) {
        super(new LSLabel(), id);
    }

    @Override
    public FLSLabel id(String id) {
        control().setId(id);
        return this;
    }

    public String text() {
        return control().getText();
    }

    public FLSLabel text(String text) {
        control().setText(text);
        return this;
    }

    public FLSLabel tooltip(String tooltip) {
        control().setTooltip(tooltip);
        return this;
    }

    /**
     * Takes an ID string, for example the one returned by FLSInputField.id().
     */
    public FLSLabel labelFor(String labelFor) {
        control().setLabelFor(labelFor);
        return this;
    }

    public FLSLabel wrapping(boolean wrapping) {
        control().setWrapping(wrapping);
        return this;
    }

    public FLSLabel width(String width) {
        control().setWidth(width);
        return this;
    }

    /**
     * Takes LSLabelDesign, while design(...) below takes the separate LSLabelTextDesign type.
     */
    public FLSLabel designBar(LSLabelDesign design) {
        control().setDesignBar(design);
        return this;
    }

    public FLSLabel design(LSLabelTextDesign design) {
        control().setDesign(design);
        return this;
    }

}
