/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.LSItemListBox (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.base.LSControl;
import java.util.List;

public class LSItemListBox extends LSControl<LSItemListBox, Object> {

    public void setEnabled(boolean value) {
        setProperty("Enabled", value);
    }

    /** @return false once set so; a list box is enabled until then */
    public boolean getEnabled() {
        Boolean value = (Boolean) getProperty("Enabled");
        return value == null || value;
    }

    public void setDisplayInline(boolean value) {
        setProperty("DisplayInline", value);
    }

    public void setFiltered(boolean value) {
        setProperty("Filtered", value);
    }

    public void setHeight(String value) {
        setProperty("Height", value);
    }

    public void setHistoryItemsList(List<ILSItemListBoxItem> value) {
        setProperty("HistoryItemsList", value);
    }

    public void setIsPopup(boolean value) {
        setProperty("IsPopup", value);
    }

    public void setVisibleItems(int value) {
        setProperty("VisibleItems", value);
    }

    public void setWidth(String value) {
        setProperty("Width", value);
    }

    /** @return the live list of child ILSItemListBoxItems: changes to it change this control */
    public List<ILSItemListBoxItem> getItemsList() {
        return list("ItemsList");
    }
}
