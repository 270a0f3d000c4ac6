/*
 * PDF export request for a single component's data; paper, scaling, heading and header/footer
 * settings, the "PDF" type and the default file name all come from PdfExportServiceRequest.
 */
package com.torvevia.multidimensional.services;

/**
 * PDF export of the data of one component.
 */
public class PdfDataExportServiceRequest extends PdfExportServiceRequest
{
    private ComponentDescriptor dataPrintingComponent;

    public ComponentDescriptor getDataPrintingComponent()
    {
        return dataPrintingComponent;
    }

    public void setDataPrintingComponent(final ComponentDescriptor dataPrintingComponent)
    {
        this.dataPrintingComponent = dataPrintingComponent;
    }
}
