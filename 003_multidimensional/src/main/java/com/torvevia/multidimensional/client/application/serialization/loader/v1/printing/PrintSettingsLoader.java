package com.torvevia.multidimensional.client.application.serialization.loader.v1.printing;

import com.torvevia.multidimensional.client.application.jsf.dialog.export.pdf.constants.PdfScalingConst;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.printing.PrintSettingsSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.printing.PrintSettingsSnapshot.EntrySelectionKey;

import java.util.List;

import org.dom4j.Element;

/**
 * Loader for PrintSettings.
 */
public class PrintSettingsLoader
{
    /**
     * Method to get instance of PrintSettingsLoader.
     *
     * @return instance of PrintSettingsLoader.
     */
    public static PrintSettingsLoader getInstance()
    {
        return new PrintSettingsLoader();
    }

    /**
     * Loads PrintSettings Snapshot.
     *
     * @param applicationSnapshot
     *            top level Snapshot
     * @param printSettingsElement
     *            Element that contains the PrintSettings XML Element
     */
    public void loadPrintSettings(final ApplicationSnapshot applicationSnapshot,
        final Element printSettingsElement)
    {
        Element printSettingElement = printSettingsElement.element("printSettings");
        PrintSettingsSnapshot printSettingSnapshot = applicationSnapshot.getPrintSettingSnapshot();

        // Each attribute is applied only when present, so snapshot defaults stay for absent ones;
        // any value other than "true" (ignoring case) parses as false.
        String landscapeAttr = printSettingElement.attributeValue("landscape");
        if (landscapeAttr != null)
        {
            printSettingSnapshot.setLandscape(Boolean.parseBoolean(landscapeAttr));
        }

        String paperSizeAttr = printSettingElement.attributeValue("paperSize");
        if (paperSizeAttr != null)
        {
            printSettingSnapshot.setPaperSize(paperSizeAttr);
        }

        String scalingConstAttr = printSettingElement.attributeValue("scaling");
        if (scalingConstAttr != null)
        {
            printSettingSnapshot.setScaling(loadScalingConst(scalingConstAttr));
        }

        String repeatHeadingsAttr = printSettingElement.attributeValue("repeatHeadings");
        if (repeatHeadingsAttr != null)
        {
            printSettingSnapshot.setRepeatHeadings(Boolean.parseBoolean(repeatHeadingsAttr));
        }

        Element headersElement = printSettingElement.element("headers");
        // The headers and footers elements are required; a missing one gives a
        // NullPointerException inside the loop.
        loadHeadersAndFooters(printSettingSnapshot.getHeaders(), headersElement);

        Element footersElement = printSettingElement.element("footers");
        loadHeadersAndFooters(printSettingSnapshot.getFooters(), footersElement);
    }

    /**
     * Creates the PdfScalingConst based on the value of the scalingConstAttr
     *
     * @param scalingConstAttr The value with which the scaling const will be determined
     *
     * @return The PdfScalingConst created
     */
    private PdfScalingConst loadScalingConst(final String scalingConstAttr)
    {
        // Any value other than exactly "PAGE_SCALE_TILING" falls back to fit-to-page-width.
        PdfScalingConst result = PdfScalingConst.FIT_TO_PAGE_WIDTH;

        if ("PAGE_SCALE_TILING".equals(scalingConstAttr))
        {
            result = PdfScalingConst.TILING;
        }

        return result;
    }

    /**
     * Loads EntrySelectionKeys off of the headerOrFooterElement into the given list
     *
     * @param selectionKeys where the newly created EntrySeletionKeys will be held
     * @param headerOrFooterElement Element that contains the entries
     */
    private void loadHeadersAndFooters(final List<EntrySelectionKey> selectionKeys, final Element headerOrFooterElement)
    {
        for (Element entryElement : headerOrFooterElement.elements("entry"))
        {
            // An entry without a key adds a null element to the list.
            selectionKeys.add(loadEntrySelectionKey(entryElement));
        }
    }

    /**
     * Given the xmlElment containing entry information, a new EntrySelectionKey is created and returned
     *
     * @param xmlElement with the Entry information on it
     *
     * @return EntrySelectionKey based on the information in the given xmlElement,
     * can be null
     */
    private EntrySelectionKey loadEntrySelectionKey(final Element xmlElement)
    {
        EntrySelectionKey result = null;

        String key = xmlElement.attributeValue("key");

        if (key != null)
        {
            result = EntrySelectionKey.getInstance(
                key,
                xmlElement.attributeValue("text"));
        }

        return result;
    }

    /**
     * Private constructor.
     */
    private PrintSettingsLoader()
    {
    }

}
