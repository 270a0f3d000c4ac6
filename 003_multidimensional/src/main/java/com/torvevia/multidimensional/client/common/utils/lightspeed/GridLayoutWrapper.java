/*
 * Builds an LSGridLayout row by row, keeping the last row and cell created so that each new cell
 * lands in the most recent row. The layout is set to fixed layout when it is constructed.
 * createRow must run before any cell method, since cells are added to currentRow. Cell ids are the
 * layout id, an underscore and the caller's suffix.
 */
package com.torvevia.multidimensional.client.common.utils.lightspeed;

import com.sap.tc.ls.api.controls.LSGridLayout;
import com.sap.tc.ls.api.controls.LSGridLayoutCell;
import com.sap.tc.ls.api.controls.LSGridLayoutRow;
import com.sap.tc.ls.api.enumerations.LSCellHAlign;
import com.sap.tc.ls.api.enumerations.LSCellVAlign;

/**
 * A little helper class that should help in creating new LSGridLayout by
 * providing some convenience functions
 */
public class GridLayoutWrapper {
	private LSGridLayout gl = null;
	/**
	 * Target of every cell creation; each createRow call replaces it.
	 */
	private LSGridLayoutRow currentRow = null;
	private LSGridLayoutCell currentCell = null;

   public GridLayoutWrapper(String layoutId) {
      this.gl = new LSGridLayout();
      this.gl.setId(layoutId);
      this.gl.setFixedLayout(true); 
   }
   
	public LSGridLayoutRow createRow() {
		currentRow = new LSGridLayoutRow();
		gl.getRowsList().add(currentRow);

		return currentRow;
	}

	public LSGridLayoutCell createRowCell(String suffix) {
		currentCell = new LSGridLayoutCell();
		// For layout "gl1" and suffix "a" the id is "gl1_a"; suffixes must differ within a layout
		// to keep ids distinct.
		currentCell.setId(gl.getId() + "_" + suffix );
		currentRow.getCellsList().add(currentCell);
		return currentCell;
	}

	public LSGridLayoutCell createCellWithAlignment(String cellSuffix, String width, String height,
		LSCellHAlign hAlign, LSCellVAlign vAlign) {
		createRowCell(cellSuffix);
		currentCell.setHAlign(hAlign);
		currentCell.setVAlign(vAlign);

		// A null width or height leaves the cell's default value unchanged.
		if (width != null) {
			currentCell.setWidth(width);
		}
		if (height != null) {
			currentCell.setHeight(height);
		}
		
		// Every cell made here gets 1px padding on all four sides, whatever the arguments.
		currentCell.setPaddingTop("1px");
		currentCell.setPaddingBottom("1px");
		currentCell.setPaddingLeft("1px");
		currentCell.setPaddingRight("1px");

		return currentCell;
	}

   public LSGridLayout getGridLayout()     { return gl; }
   public LSGridLayoutRow getCurrentRow()  { return currentRow; }
   public LSGridLayoutCell getCurrentCell(){ return currentCell; }
   public String getId()                   { return gl.getId();}

}
