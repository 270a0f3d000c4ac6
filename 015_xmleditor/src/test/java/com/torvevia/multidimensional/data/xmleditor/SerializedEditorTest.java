/*
 * Exercises SerializedEditor through fromXML, axis edits and toXML. It adds a slice axis and a
 * hidden slice axis to a two-axis view, and checks the fallback to Version 12.0.0 when no loaded
 * axis gives a version. It also loads a document whose DOCTYPE declares an external entity, and
 * checks that the referenced file's text does not reach the output.
 */
package com.torvevia.multidimensional.data.xmleditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SerializedEditorTest
{
    /**
     * Both axes carry Version 11.5.0, which the new slice axes are expected to copy.
     */
    private static final String VIEW = "<View><Axes>"
        + "<Axis AxisType=\"Rows\" Name=\"r\" Version=\"11.5.0\"/>"
        + "<Axis AxisType=\"Columns\" Name=\"c\" Version=\"11.5.0\"/>"
        + "</Axes></View>";

    @Test
    public void addsSliceAxesToAView() throws Exception
    {
        // fromXML loads a document into the editor; the version test calls it twice on one editor,
        // each time with a new view.
        SerializedEditor editor = SerializedEditor.getInstance();
        editor.fromXML(VIEW);
        assertEquals(2, editor.getAxisCount());
        editor.addSliceAxis();
        editor.addHiddenSliceAxis();
        assertEquals(4, editor.getAxisCount());
        String xml = editor.toXML();
        // The new slice axis has empty Guid and Name, NullFilter false, the view's version and
        // four empty child lists.
        assertTrue(xml, xml.contains("<Axis AxisType=\"Slice\" Guid=\"\" Name=\"\" NullFilter=\"false\" Version=\"11.5.0\">"
            + "<AxisProperties/><AxisHierarchies/><DynamicCalculations/><Subtotals/></Axis>"));
        // The hidden slice axis is marked by a HIDDEN property of type Bool set to True.
        assertTrue(xml, xml.contains("<AxisProperty Description=\"\" Name=\"HIDDEN\" Type=\"Bool\" Value=\"True\"/>"));
    }

    @Test
    public void versionFallsBackToCurrentWhenNoAxisGivesOne() throws Exception
    {
        SerializedEditor editor = SerializedEditor.getInstance();
        editor.fromXML("<View><Axes/></View>");
        editor.addSliceAxis();
        assertTrue(editor.toXML().contains("Version=\"12.0.0\""));
        // An axis with no Version attribute gives no version, so the fallback still applies.
        editor.fromXML("<View><Axes><Axis AxisType=\"Rows\"/></Axes></View>");
        editor.addSliceAxis();
        assertTrue(editor.toXML().contains("Version=\"12.0.0\""));
    }

    @Test
    public void externalEntitiesAreNotRead() throws Exception
    {
        java.io.File secret = java.io.File.createTempFile("secret", ".txt");
        secret.deleteOnExit();
        java.nio.file.Files.write(secret.toPath(), "TOPSECRET".getBytes("UTF-8"));
        // The entity points at the temp file written just above; if it were expanded, TOPSECRET
        // would land inside the Rows axis.
        String xml = "<?xml version=\"1.0\"?><!DOCTYPE View [<!ENTITY x SYSTEM \"" + secret.toURI() + "\">]>"
            + "<View><Axes><Axis AxisType=\"Rows\">&x;</Axis></Axes></View>";
        SerializedEditor editor = SerializedEditor.getInstance();
        editor.fromXML(xml);
        assertFalse(editor.toXML().contains("TOPSECRET"));
        // The document still loads, with its single axis.
        assertEquals(1, editor.getAxisCount());
    }
}
