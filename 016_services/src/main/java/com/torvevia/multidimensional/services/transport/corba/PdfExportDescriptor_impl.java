/*
 * Holds the static conversions that all PDF export descriptors share between core requests and
 * CORBA. marshalToCorba copies the date, workspace name, enum settings and repeat-headings flag.
 * It then fills the two header/footer arrays through private helpers that turn null input into an
 * empty array. The protected unmarshal helpers rebuild those arrays element by element, and
 * PdfDataExportDescriptor_impl calls them with itself as the descriptor.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.PdfExportServiceRequest;
import com.torvevia.multidimensional.services.transport.corba.exportservices.ExportScalingEnumConverter;
import com.torvevia.multidimensional.services.transport.corba.exportservices.HeaderFooterTextDescriptorEnumConverter;
import com.torvevia.multidimensional.services.transport.corba.exportservices.PageOrientationEnumConverter;
import com.torvevia.multidimensional.services.transport.corba.exportservices.PaperSizeEnumConverter;

public class PdfExportDescriptor_impl extends PdfExportDescriptor {
	
	private static final long serialVersionUID = 9101697838284013810L;

	/**
	 * Copies the export settings of the request into the CORBA descriptor
	 * 
	 * @param mdasDescriptor PdfExportServiceRequest object
	 * @param corbaDescriptor PdfExportDescriptor CORBA object
	 */
	public static final void marshalToCorba(final PdfExportServiceRequest mdasDescriptor, final PdfExportDescriptor corbaDescriptor) {
		
		corbaDescriptor.dateTime = mdasDescriptor.getDateTime();
		corbaDescriptor.workspaceName = mdasDescriptor.getWorkspaceName();
		// Paper size, orientation and scaling each pass through their own converter class, in both
		// directions.
		corbaDescriptor.paperSize = PaperSizeEnumConverter.marshalToCorba(mdasDescriptor.getPaperSize());
		corbaDescriptor.paperOrientation = PageOrientationEnumConverter.marshalToCorba(mdasDescriptor.getPaperOrientation());
		corbaDescriptor.scalingType = ExportScalingEnumConverter.marshalToCorba(mdasDescriptor.getScalingType());
		corbaDescriptor.repeatHeadings = mdasDescriptor.isRepeatHeadings();
		
		final String[] mdasHeaderFooterCustomTexts = mdasDescriptor.getHeaderFooterCustomTexts();
		marshalHeaderFootCustomTexts(corbaDescriptor, mdasHeaderFooterCustomTexts);
		
		final com.torvevia.multidimensional.services.HeaderFooterTextDescriptorEnum[] mdasHeaderFooterTextDescriptors = mdasDescriptor.getHeaderFooterTextDescriptors();
		marshalHeaderFooterTextDescriptors(corbaDescriptor, mdasHeaderFooterTextDescriptors);
	}

	/**
	 * Produces one CORBA enum per core enum at the same index. For example, three core descriptors
	 * give a three-element CORBA array.
	 */
	private static void marshalHeaderFooterTextDescriptors(final PdfExportDescriptor corbaDescriptor, 
			final com.torvevia.multidimensional.services.HeaderFooterTextDescriptorEnum[] mdasHeaderFooterTextDescriptors) {
		
		// A null input becomes an empty array rather than null, so
		// unmarshalHeaderFooterDescriptors can read the length without a null check.
		if(null != mdasHeaderFooterTextDescriptors) {
			corbaDescriptor.headerFooterTextDescriptors = new HeaderFooterTextDescriptorEnum[mdasHeaderFooterTextDescriptors.length];
			for (int i = 0; i < mdasHeaderFooterTextDescriptors.length; i++) {
				corbaDescriptor.headerFooterTextDescriptors[i] = 
						HeaderFooterTextDescriptorEnumConverter.marshalToCorba(mdasHeaderFooterTextDescriptors[i]);
			}
		} else {
			corbaDescriptor.headerFooterTextDescriptors = new HeaderFooterTextDescriptorEnum[0];
		}
	}

	/**
	 * Copies the text references into a new array of equal length. A null input becomes an empty
	 * array, so after a round trip a null list comes back empty.
	 */
	private static void marshalHeaderFootCustomTexts(final PdfExportDescriptor corbaDescriptor, 
			final String[] mdasHeaderFooterCustomTexts) {
		
		
		if(null != mdasHeaderFooterCustomTexts) {
			corbaDescriptor.headerFooterCustomTexts = new String[mdasHeaderFooterCustomTexts.length];
			for (int i = 0; i < mdasHeaderFooterCustomTexts.length; i++) {
				corbaDescriptor.headerFooterCustomTexts[i] = mdasHeaderFooterCustomTexts[i];
			}
		} else {
			corbaDescriptor.headerFooterCustomTexts = new String[0];
		}
	}

	/**
	 * Expects headerFooterTextDescriptors to be non-null, which marshalToCorba guarantees; the
	 * result has the same length and order as the CORBA array.
	 */
	protected static com.torvevia.multidimensional.services.HeaderFooterTextDescriptorEnum[] unmarshalHeaderFooterDescriptors(final PdfExportDescriptor corbaDescriptor) {
		final com.torvevia.multidimensional.services.HeaderFooterTextDescriptorEnum[] mdasHeaderFooterTextDescriptors = new com.torvevia.multidimensional.services.HeaderFooterTextDescriptorEnum[corbaDescriptor.headerFooterTextDescriptors.length];
		for (int i = 0; i < corbaDescriptor.headerFooterTextDescriptors.length; i++) {
			mdasHeaderFooterTextDescriptors[i] = HeaderFooterTextDescriptorEnumConverter.unmarshalFromCorba(corbaDescriptor.headerFooterTextDescriptors[i]);
		}
		
		return mdasHeaderFooterTextDescriptors;
	}

	/**
	 * Returns a new array holding the same string references, so changing entries of the result
	 * leaves the CORBA descriptor's array untouched.
	 */
	protected static String[] unmarshalHeaderFooterCustomTexts(final PdfExportDescriptor corbaDescriptor) {
		final String[] mdasHeaderFooterCustomTexts = new String[corbaDescriptor.headerFooterCustomTexts.length];
		for (int i = 0; i < corbaDescriptor.headerFooterCustomTexts.length; i++) {
			mdasHeaderFooterCustomTexts[i] = corbaDescriptor.headerFooterCustomTexts[i];
		}
		
		return mdasHeaderFooterCustomTexts;
	}
}
