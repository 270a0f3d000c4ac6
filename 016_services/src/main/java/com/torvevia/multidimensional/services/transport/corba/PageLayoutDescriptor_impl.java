/*
 * Converts a page layout between the core model and CORBA. Width, height and page name are copied
 * directly, and the cell matrix is copied row by row into a new jagged array. Each non-null cell
 * is converted through PageLayoutCellDescriptor_impl, while null cells stay null in both
 * directions, so empty grid positions survive the round trip.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class PageLayoutDescriptor_impl extends PageLayoutDescriptor {
	private static final long serialVersionUID = -5029804330669130678L;

	/**
	 * no arg constructor
	 */
	public PageLayoutDescriptor_impl() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param descriptor instance of MDAS model PageLayoutDescriptor
	 */
	public PageLayoutDescriptor_impl(final com.torvevia.multidimensional.services.PageLayoutDescriptor descriptor) {
		super();
		marshalToCorba(descriptor);
	}
	
	public com.torvevia.multidimensional.services.PageLayoutDescriptor unmarshalFromCorba() {
		final com.torvevia.multidimensional.services.PageLayoutDescriptor descriptor = new com.torvevia.multidimensional.services.PageLayoutDescriptor();
		
		descriptor.setWidth(this.width);
		descriptor.setHeight(this.height);
		descriptor.setPageName(this.pageName);
		
		// Only the outer length is fixed here, and each row is allocated with its own length
		// below, so ragged rows keep their shape. For example, rows of 3 and 1 cells come back as
		// 3 and 1.
		final com.torvevia.multidimensional.services.PageLayoutCellDescriptor[][] matrixLayout = new com.torvevia.multidimensional.services.PageLayoutCellDescriptor[this.pageLayout.length][];
		for (int rowIndex = 0; rowIndex < this.pageLayout.length; rowIndex++) {
			matrixLayout[rowIndex] = new com.torvevia.multidimensional.services.PageLayoutCellDescriptor[this.pageLayout[rowIndex].length];
			
			for (int colIndex = 0; colIndex < this.pageLayout[rowIndex].length; colIndex++) {
				if (this.pageLayout[rowIndex][colIndex] != null) {
					// The cast relies on marshalToCorba having filled every non-null slot with a
					// PageLayoutCellDescriptor_impl.
					final PageLayoutCellDescriptor_impl corbaCell = ((PageLayoutCellDescriptor_impl) this.pageLayout[rowIndex][colIndex]);
					matrixLayout[rowIndex][colIndex] = corbaCell.unmarshalFromCorba();
				} else {
					matrixLayout[rowIndex][colIndex] = null;
				}
			}
		}
		
		descriptor.setMatrixLayout(matrixLayout);
		
		return descriptor;
	}

	/*
	 * Helper that extracts the data members from PageLayoutDescriptor object into this CORBA object
	 */
	private void marshalToCorba(final com.torvevia.multidimensional.services.PageLayoutDescriptor descriptor) {
		this.width = descriptor.getWidth();
		this.height = descriptor.getHeight();
		this.pageName = descriptor.getPageName();
		
		final com.torvevia.multidimensional.services.PageLayoutCellDescriptor[][] matrixLayout = descriptor.getMatrixLayout();
		// The matrix from getMatrixLayout is used without a null check, so the descriptor must
		// supply one; an empty matrix yields an empty pageLayout.
		this.pageLayout = new PageLayoutCellDescriptor[matrixLayout.length][];
		for (int rowIndex = 0; rowIndex < matrixLayout.length; rowIndex++) {
			
			this.pageLayout[rowIndex] = new PageLayoutCellDescriptor[matrixLayout[rowIndex].length];
			for (int colIndex = 0; colIndex < matrixLayout[rowIndex].length; colIndex++) {
				if (matrixLayout[rowIndex][colIndex] != null) {
					this.pageLayout[rowIndex][colIndex] = new PageLayoutCellDescriptor_impl(matrixLayout[rowIndex][colIndex]);
				} else {
					this.pageLayout[rowIndex][colIndex] = null;
				}
			}
		}
	}
}
