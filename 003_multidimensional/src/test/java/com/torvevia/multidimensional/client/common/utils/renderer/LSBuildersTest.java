/*
 * Builds control trees with the FLS fluent builders, LSComboBoxHelper, LSRendererUtils and
 * LSMenuUtils, and checks the ids, properties and icon paths they produce. The first two tests run
 * without a fixture. The last two open a FacesFixture request and release it in a finally block,
 * so a failing assertion still frees it. Ids are derived from a prefix and a name, with row, cell
 * and tab numbers appended.
 */
package com.torvevia.multidimensional.client.common.utils.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequestWrapper;

import org.junit.Test;

import com.sap.tc.ls.api.base.LSControl;
import com.sap.tc.ls.api.controls.ILSItemListBoxItem;
import com.sap.tc.ls.api.controls.LSComboBox;
import com.sap.tc.ls.api.controls.LSContainer;
import com.sap.tc.ls.api.controls.LSFlowLayout;
import com.sap.tc.ls.api.controls.LSInputField;
import com.sap.tc.ls.api.controls.LSItemListBox;
import com.sap.tc.ls.api.controls.LSMatrixLayout;
import com.sap.tc.ls.api.controls.LSMatrixLayoutCell;
import com.sap.tc.ls.api.controls.LSPopupMenu;
import com.sap.tc.ls.api.controls.LSTabStrip;
import com.sap.tc.ls.api.enumerations.LSDataTipType;
import com.torvevia.multidimensional.client.common.FacesFixture;
import com.torvevia.multidimensional.client.common.utils.fls.FLS;
import com.torvevia.multidimensional.client.common.utils.fls.FLSMatrixLayout;
import com.torvevia.multidimensional.client.common.utils.fls.FLSTabStrip;
import com.torvevia.multidimensional.client.common.utils.resource.PathUtils;

/** The ls UI builders produce control trees. */
public class LSBuildersTest {

    @Test
    public void fluentLayoutNumbersRowsCellsAndTabs() {
        // The id joins the prefix and the name with an underscore, so dlg and m give dlg_m.
        FLSMatrixLayout matrix = FLS.matrix("dlg", "m");
        // Each argument becomes its own row, so the layout has two rows.
        matrix.rows(FLS.label("dlg", "name").text("Name"), FLS.inputField("dlg", "value").value("42"));
        FLSTabStrip tabs = FLS.tabStrip("dlg", "tabs");
        tabs.tab().caption("First").content(matrix);
        tabs.tab().caption("Second");

        LSMatrixLayout layout = matrix.control();
        assertEquals("dlg_m", layout.getId());
        assertEquals(2, layout.getRowsList().size());
        LSMatrixLayoutCell cell = layout.getRowsList().get(1).getCellsList().get(0);
        // Cell ids append _r and _c with numbers counted from 1, so row index 1, cell index 0 is
        // dlg_m_r2_c1.
        assertEquals("dlg_m_r2_c1", cell.getId());
        assertEquals("42", ((LSControl<?, ?>) cell.getProperty("Content")).getProperty("Value"));
        assertEquals("Name", ((LSControl<?, ?>) layout.getRowsList().get(0).getCellsList().get(0).getProperty("Content"))
            .getProperty("Text"));
        LSTabStrip strip = tabs.control();
        // Tab ids also count from 1, while the Index property counts from 0, so the second tab has
        // id dlg_tabs_t2 and Index 1.
        assertEquals(Arrays.asList("dlg_tabs_t1", "dlg_tabs_t2"),
            Arrays.asList(strip.getItemsList().get(0).getId(), strip.getItemsList().get(1).getId()));
        assertEquals(1, strip.getItemsList().get(1).getProperty("Index"));
        assertEquals(layout, strip.getItemsList().get(0).getProperty("Content"));
    }

    @Test
    public void comboBoxTakesTheSelectedItemElseTheFirst() {
        List<SelectItem> fruit = Arrays.asList(new SelectItem("a", "Apple"), new SelectItem("b", "Banana"));
        // Encodes a flow layout with id cb_fl that holds the combo box first and its item list
        // box, id cb_h, second. Value b selects Banana, the combo's ItemCount is the item total 2,
        // and the second list item carries the Selected flag.
        LSContainer field = (LSContainer) new LSComboBoxHelper().encode("cb", null, fruit, "b");
        LSComboBox combo = (LSComboBox) field.getItemsList().get(0);
        LSItemListBox list = (LSItemListBox) field.getItemsList().get(1);
        assertEquals("cb_fl", field.getId());
        assertEquals(Arrays.asList("b", "Banana", "cb_h", 2),
            Arrays.asList(combo.getProperty("Key"), combo.getProperty("Value"), combo.getProperty("ItemListBoxId"),
                combo.getProperty("ItemCount")));
        assertEquals(Boolean.TRUE, list.getItemsList().get(1).getParameter(ILSItemListBoxItem.Parameter.Selected));

        // A value that matches no item, here z, falls back to the first item, a.
        combo = (LSComboBox) ((LSContainer) new LSComboBoxHelper().encode("cb", null, fruit, "z")).getItemsList().get(0);
        assertEquals("a", combo.getProperty("Key"));

        // With no items and no value, both the combo box and its list are disabled.
        field = (LSContainer) new LSComboBoxHelper().encode("cb", null, Collections.<SelectItem>emptyList(), null);
        assertEquals(Boolean.FALSE, ((LSComboBox) field.getItemsList().get(0)).getProperty("Enabled"));
        assertFalse(((LSItemListBox) field.getItemsList().get(1)).getEnabled());
    }

    @Test
    public void numberFormatErrorTipMarksTheInputInvalid() {
        FacesFixture faces = FacesFixture.request();
        try {
            LSInputField input = LSRendererUtils.addInputField("amount", null);
            LSFlowLayout layout = LSRendererUtils.addNumberFormatErrorTip(input);

            // The wrapping layout's id is the input id followed by TipFlayout. The tip sits second
            // among its items, is bound to the input by id, and has error type and the number
            // format text.
            assertEquals("amountTipFlayout", layout.getId());
            assertEquals(Boolean.TRUE, input.getProperty("Invalid"));
            LSControl<?, ?> tip = (LSControl<?, ?>) layout.getFlowLayoutItemsList().get(1).getProperty("Control");
            assertEquals(Arrays.asList("amount", "Enter a valid number. (WCF 00002)", LSDataTipType.ERROR),
                Arrays.asList(tip.getProperty("ConnectedControlId"), tip.getProperty("Text"), tip.getProperty("Type")));
            assertTrue(input.getProperty("ChangeInfo").toString().contains("ClientAction=enqueue"));
        } finally {
            faces.release();
        }
    }

    @Test
    public void iconUrlsAreRelativeToThePageFolder() {
        FacesFixture faces = FacesFixture.request();
        try {
            // Under the fixture's own request the icon path climbs one folder with .., reaching
            // the stylesheets folder of the context root.
            assertEquals("../stylesheets/images/open.gif",
                LSMenuUtils.addMenuItem(new LSPopupMenu(), "open", "Open", "open.gif", null, true).getProperty("EnabledIconSrc"));
            HttpServletRequestWrapper rootPage = new HttpServletRequestWrapper(faces.request) {
                @Override
                public String getContextPath() {
                    return "/mda";
                }

                @Override
                public String getRequestURI() {
                    return "/mda/analysis.jsf";
                }
            };
            // Replacing the request in the external context makes LSMenuUtils see a page directly
            // in the /mda context root, so the same icon resolves to
            // ./stylesheets/images/open.gif.
            faces.context.getExternalContext().setRequest(rootPage);
            assertEquals("./stylesheets/images/open.gif",
                LSMenuUtils.addMenuItem(new LSPopupMenu(), "open", "Open", "open.gif", null, true).getProperty("EnabledIconSrc"));
            // From that page, the relative path to another context is .., one level above the
            // context root.
            assertEquals("..", PathUtils.getRelativePathToOtherContext(rootPage));
        } finally {
            faces.release();
        }
    }
}
