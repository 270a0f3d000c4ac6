/*
 * Converts a data PDF export request to its CORBA descriptor and back. Marshalling wraps the data
 * printing component, then reuses the static PdfExportDescriptor_impl.marshalToCorba for the
 * shared page, scaling and header/footer settings. Unmarshalling reads the shared arrays through
 * PdfExportDescriptor_impl's protected helpers, passing this object as the descriptor, and then
 * fills a new request field by field.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.PdfDataExportServiceRequest;
import com.torvevia.multidimensional.services.PrintHeaderLayoutEnum;
import com.torvevia.multidimensional.services.transport.corba.exportservices.ExportScalingEnumConverter;
import com.torvevia.multidimensional.services.transport.corba.exportservices.PageOrientationEnumConverter;
import com.torvevia.multidimensional.services.transport.corba.exportservices.PaperSizeEnumConverter;

public class PdfDataExportDescriptor_impl extends PdfDataExportDescriptor {
	private static final long serialVersionUID = -7097665082204408228L;
	
	public PdfDataExportDescriptor_impl() {
	}

	public PdfDataExportDescriptor_impl(final PdfDataExportServiceRequest mdasDescriptor) {
		super();
		marshalToCorba(mdasDescriptor);
	}

	public PdfDataExportServiceRequest unmarshalFromCorba() {
		
		// Passing this works because the helpers take a PdfExportDescriptor. They read both
		// header/footer arrays directly, so those arrays must be non-null, which marshalToCorba
		// ensures by substituting empty arrays for null input.
		final String[] mdasHeaderFooterCustomTexts = PdfExportDescriptor_impl.unmarshalHeaderFooterCustomTexts(this);
		final com.torvevia.multidimensional.services.HeaderFooterTextDescriptorEnum[] mdasHeaderFooterTextDescriptors = PdfExportDescriptor_impl.unmarshalHeaderFooterDescriptors(this);
		// The cast expects dataPrintingComponent to be the ComponentDescriptor_impl stored by
		// marshalToCorba.
		final ComponentDescriptor_impl corbaComponentImpl = (ComponentDescriptor_impl)this.dataPrintingComponent;
		final com.torvevia.multidimensional.services.ComponentDescriptor mdasComponent = corbaComponentImpl.unmarshalFromCorba();
		
		final PdfDataExportServiceRequest mdasDescriptor = new PdfDataExportServiceRequest();
		mdasDescriptor.setWorkspaceName(this.workspaceName);
		mdasDescriptor.setDateTime(this.dateTime);
		mdasDescriptor.setPaperSize(PaperSizeEnumConverter.unmarshalFromCorba(this.paperSize));
		mdasDescriptor.setPaperOrientation(PageOrientationEnumConverter.unmarshalFromCorba(this.paperOrientation));
		
		//Row and column headings layout are always set to 'DOCUMENT_HEADERS'
		mdasDescriptor.setColumnHeaderLayout(PrintHeaderLayoutEnum.DOCUMENT_HEADERS);
		mdasDescriptor.setRowHeaderLayout(PrintHeaderLayoutEnum.DOCUMENT_HEADERS);
		
		mdasDescriptor.setScalingType(ExportScalingEnumConverter.unmarshalFromCorba(this.scalingType));
		mdasDescriptor.setRepeatHeadings(this.repeatHeadings);
		mdasDescriptor.setHeaderFooterCustomTexts(mdasHeaderFooterCustomTexts);
		mdasDescriptor.setHeaderFooterTextDescriptors(mdasHeaderFooterTextDescriptors);
		mdasDescriptor.setDataPrintingComponent(mdasComponent);
		
		return mdasDescriptor;
	}

	private void marshalToCorba(final PdfDataExportServiceRequest mdasDescriptor) {
		this.dataPrintingComponent = new ComponentDescriptor_impl(mdasDescriptor.getDataPrintingComponent());
		// The shared helper fills the remaining inherited fields, including empty header/footer
		// arrays when the request supplies null.
		PdfExportDescriptor_impl.marshalToCorba(mdasDescriptor, this);
	}
}
