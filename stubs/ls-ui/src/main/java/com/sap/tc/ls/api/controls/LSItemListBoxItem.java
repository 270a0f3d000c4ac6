/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSItemListBoxItem (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.enumerations.LSSapTableCellDesign;

public class LSItemListBoxItem extends LSControl<LSItemListBoxItem, Object> implements ILSItemListBoxItem {

    public void setEnabled(boolean value) {
        setProperty("Enabled", value);
    }

    public void setEscape(boolean value) {
        setProperty("Escape", value);
    }

    public void setSemanticTextColor(LSSapTableCellDesign value) {
        setProperty("SemanticTextColor", value);
    }

    public void setSelected(boolean value) {
        setProperty(Parameter.Selected.name(), value);
    }

    public void setKey(String value) {
        setProperty(Parameter.Key.name(), value);
    }

    public void setValue1(String value) {
        setProperty(Parameter.Value1.name(), value);
    }

    public Object getParameter(Parameter parameter) {
        Object value = getProperty(parameter.name());
        return value != null ? value : parameter.defaultValue();
    }
}
