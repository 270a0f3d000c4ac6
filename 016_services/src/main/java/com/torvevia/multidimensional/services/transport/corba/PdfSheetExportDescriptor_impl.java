package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.PdfSheetExportServiceRequest;
import com.torvevia.multidimensional.services.PrintHeaderLayoutEnum;
import com.torvevia.multidimensional.services.transport.corba.exportservices.ExportScalingEnumConverter;
import com.torvevia.multidimensional.services.transport.corba.exportservices.PageOrientationEnumConverter;
import com.torvevia.multidimensional.services.transport.corba.exportservices.PaperSizeEnumConverter;

/**
 * @see com.torvevia.multidimensional.services.PdfSheetExportServiceRequest
 */
public class PdfSheetExportDescriptor_impl extends PdfSheetExportDescriptor
{
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -3877978152042696936L;
    /**
     * Constructor with no args.
     */
    public PdfSheetExportDescriptor_impl()
    {
    }
    
    /**
     * Constructor with Descriptor object.
     * @param mdasDescriptor Descriptor object used to construct CORBA object
     */
    public PdfSheetExportDescriptor_impl(PdfSheetExportServiceRequest mdasDescriptor)
    {
        // The no-argument constructor leaves every field unset; this one fills all of them from
        // the request before the object is used.
        marshalToCorba(mdasDescriptor);
    }
    
    /**
     * Get Descriptor object representation 
     * @return Descriptor object from CORBA object values
     */
    public PdfSheetExportServiceRequest unmarshalFromCorba()
    {
        // The header and footer texts and descriptors are read with the shared helpers in
        // PdfExportDescriptor_impl, so both PDF descriptor types decode them the same way.
        String[] mdasHeaderFooterCustomTexts = 
            PdfExportDescriptor_impl.unmarshalHeaderFooterCustomTexts(this);
        com.torvevia.multidimensional.services.HeaderFooterTextDescriptorEnum[] mdasHeaderFooterTextDescriptors = 
            PdfExportDescriptor_impl.unmarshalHeaderFooterDescriptors(this);
        com.torvevia.multidimensional.services.PageLayoutDescriptor[] mdasPages =
            unmarshalPageLayoutDescriptors(this);

        // All transported values are decoded first, so the request object is built only after
        // every conversion has succeeded.
        PdfSheetExportServiceRequest mdasDescriptor = new PdfSheetExportServiceRequest();
        mdasDescriptor.setWorkspaceName(workspaceName);
        mdasDescriptor.setDateTime(dateTime);
        mdasDescriptor.setPaperSize(PaperSizeEnumConverter.unmarshalFromCorba(paperSize));
        mdasDescriptor.setPaperOrientation(
                PageOrientationEnumConverter.unmarshalFromCorba(paperOrientation));
        // Both header layouts are always set to DOCUMENT_HEADERS here; no transported field
        // supplies them.
        mdasDescriptor.setColumnHeaderLayout(PrintHeaderLayoutEnum.DOCUMENT_HEADERS);
        mdasDescriptor.setRowHeaderLayout(PrintHeaderLayoutEnum.DOCUMENT_HEADERS);
        mdasDescriptor.setScalingType(ExportScalingEnumConverter.unmarshalFromCorba(scalingType));
        mdasDescriptor.setRepeatHeadings(repeatHeadings);
        mdasDescriptor.setHeaderFooterCustomTexts(mdasHeaderFooterCustomTexts);
        mdasDescriptor.setHeaderFooterTextDescriptors(mdasHeaderFooterTextDescriptors);
        mdasDescriptor.setPages(mdasPages);
        return mdasDescriptor;
    }

    /**
     * Get array of PageLayoutDescriptor objects from the CORBA object 
     * @param corbaDescriptor the descriptor to unmarshal
     * @return array of MDAS PageLayoutDescriptor objects from CORBA object values
     */
    protected static com.torvevia.multidimensional.services.PageLayoutDescriptor[] unmarshalPageLayoutDescriptors(
            PdfSheetExportDescriptor corbaDescriptor)
    {
        // The result has the same length and order as the transported pages. A pages array of
        // length zero gives an empty result.
        com.torvevia.multidimensional.services.PageLayoutDescriptor[] mdasPages = 
            new com.torvevia.multidimensional.services.PageLayoutDescriptor[corbaDescriptor.pages.length];
        for (int i = 0; i < corbaDescriptor.pages.length; i++)
        {
            // Every element must be a PageLayoutDescriptor_impl; any other subclass causes a
            // ClassCastException.
            mdasPages[i] = ((PageLayoutDescriptor_impl) corbaDescriptor.pages[i]).unmarshalFromCorba();
        }
        return mdasPages;
    }

    /**
     * Method to set CORBA object values
     * @param mdasDescriptor Descriptor object used to build the CORBA object values
     */
    private void marshalToCorba(PdfSheetExportServiceRequest mdasDescriptor)
    {
        // The shared PDF fields are written first by the common helper, and then the pages that
        // only sheet exports carry are added.
        PdfExportDescriptor_impl.marshalToCorba(mdasDescriptor, this);
        this.pages = marshalPageLayoutDescriptors(mdasDescriptor);
    }
    
    /**
     * Get array of CORBA PageLayoutDescriptor objects from Descriptor object values
     * @param mdasDescriptor the MDAS descriptor to marshal
     * @return CORBA object array
     */
    private static PageLayoutDescriptor[] marshalPageLayoutDescriptors(
            PdfSheetExportServiceRequest mdasDescriptor)
    {
        // The request must return a non-null pages array; an empty array marshals to an empty one.
        com.torvevia.multidimensional.services.PageLayoutDescriptor[] mdasPages = 
            mdasDescriptor.getPages();
        PageLayoutDescriptor[] marshaledPages = new PageLayoutDescriptor[mdasPages.length];
        for (int i = 0; i < mdasPages.length; i++)
        {
            marshaledPages[i] = new PageLayoutDescriptor_impl(mdasPages[i]);
        }
        return marshaledPages;
    }
}
