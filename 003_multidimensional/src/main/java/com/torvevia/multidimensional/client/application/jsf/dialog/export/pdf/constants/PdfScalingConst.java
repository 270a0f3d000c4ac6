/*
 * Three scaling choices named for fitting to the page, to page width, or tiling.
 */
package com.torvevia.multidimensional.client.application.jsf.dialog.export.pdf.constants;

public enum PdfScalingConst
{
	FIT_TO_PAGE, FIT_TO_PAGE_WIDTH, TILING;
}
