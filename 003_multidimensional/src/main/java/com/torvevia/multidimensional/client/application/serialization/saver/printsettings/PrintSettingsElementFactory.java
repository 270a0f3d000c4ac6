/*
 * Builds the printSettings element from the application snapshot's print settings. Orientation,
 * paper size, scaling and heading repetition become attributes, followed by headers and footers
 * children produced by HeadersAndFootersElementFactory. The headers-and-footers factory is fixed
 * at construction, and getInstance returns a new instance on each call.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.printsettings;

import com.torvevia.multidimensional.client.application.jsf.dialog.export.pdf.constants.PdfScalingConst;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.printing.PrintSettingsSnapshot;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class PrintSettingsElementFactory
{
    private final HeadersAndFootersElementFactory headersAndFootersFactory;

    private PrintSettingsElementFactory(HeadersAndFootersElementFactory headersAndFootersFactory)
    {
        this.headersAndFootersFactory = headersAndFootersFactory;
    }

    public static PrintSettingsElementFactory getInstance()
    {
        return new PrintSettingsElementFactory(HeadersAndFootersElementFactory.getInstance());
    }

    /**
     * Package-private overload that lets code in this package supply the headers-and-footers
     * factory.
     */
    static PrintSettingsElementFactory getInstance(HeadersAndFootersElementFactory headersAndFootersFactory)
    {
        return new PrintSettingsElementFactory(headersAndFootersFactory);
    }

    public Element createPrintSettingsElement(ApplicationSnapshot applicationSnapshot)
    {
        PrintSettingsSnapshot printSettingSnapshot = applicationSnapshot.getPrintSettingSnapshot();
        Element printSettings = DocumentHelper.createElement("printSettings");

        printSettings.addAttribute("landscape", Boolean.toString(printSettingSnapshot.isLandscape()));

        printSettings.addAttribute("paperSize", printSettingSnapshot.getPaperSize());

        // Scaling is translated to a fixed string rather than saved under its enum name.
        String pageScale = getScalingAttributeValue(printSettingSnapshot.getScaling());
        printSettings.addAttribute("scaling", pageScale);

        printSettings.addAttribute("repeatHeadings", Boolean.toString(printSettingSnapshot.isRepeatHeadings()));

        // Headers are added before footers, and both are present even when empty.
        printSettings.add(headersAndFootersFactory.createHeadersElement(printSettingSnapshot.getHeaders()));
        printSettings.add(headersAndFootersFactory.createFootersElement(printSettingSnapshot.getFooters()));

        return printSettings;
    }

    private String getScalingAttributeValue(PdfScalingConst scaling)
    {
        // TILING maps to PAGE_SCALE_TILING and every other constant falls through to
        // PAGE_SCALE_TO_PAGE_WIDTH, so any new constant would be saved as page width. A null
        // scaling throws NullPointerException from the switch.
        switch (scaling)
        {
            case TILING:
                return "PAGE_SCALE_TILING";
            default:
                return "PAGE_SCALE_TO_PAGE_WIDTH";
        }
    }
}
