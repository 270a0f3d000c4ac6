/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSLabel (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.enumerations.LSLabelDesign;
import com.sap.tc.ls.api.enumerations.LSLabelTextDesign;

public class LSLabel extends LSControl<LSLabel, Object> {

    public void setText(String value) {
        setProperty("Text", value);
    }

    public String getText() {
        return (String) getProperty("Text");
    }

    public void setDesign(LSLabelTextDesign value) {
        setProperty("Design", value);
    }

    public void setDesignBar(LSLabelDesign value) {
        setProperty("DesignBar", value);
    }

    public void setLabelFor(String value) {
        setProperty("LabelFor", value);
    }

    public void setTooltip(String value) {
        setProperty("Tooltip", value);
    }

    public void setWidth(String value) {
        setProperty("Width", value);
    }

    public void setWrapping(boolean value) {
        setProperty("Wrapping", value);
    }
}
