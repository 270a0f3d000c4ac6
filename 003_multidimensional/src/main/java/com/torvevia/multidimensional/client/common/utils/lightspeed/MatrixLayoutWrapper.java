/*
 * Builds an LSMatrixLayout row by row, keeping the last row and cell created so that each new cell
 * is appended to the most recent row. The layout is set to fixed layout when it is constructed.
 * createRow must be called before any cell method, because cells are added through currentRow.
 * Cell ids are formed as the layout id, an underscore and the suffix.
 */
package com.torvevia.multidimensional.client.common.utils.lightspeed;

import com.sap.tc.ls.api.controls.LSMatrixLayout;
import com.sap.tc.ls.api.controls.LSMatrixLayoutCell;
import com.sap.tc.ls.api.controls.LSMatrixLayoutRow;
import com.sap.tc.ls.api.enumerations.LSCellHAlign;
import com.sap.tc.ls.api.enumerations.LSCellVAlign;
import com.sap.tc.ls.api.enumerations.LSLayoutCellDesign;

/**
 * A little helper class that should help in creating new LSMatrixLayout by
 * providing some convenience functions
 */
public class MatrixLayoutWrapper {
  
  private LSMatrixLayout ml = null;
  /**
   * Holds the row that receives new cells; each createRow call replaces it.
   */
  private LSMatrixLayoutRow currentRow = null;
  private LSMatrixLayoutCell currentCell = null;

  public MatrixLayoutWrapper(String layoutId) {
    this.ml = new LSMatrixLayout();
    this.ml.setId(layoutId);
    this.ml.setFixedLayout(true); 
  }
   
  public LSMatrixLayoutRow createRow() {
    currentRow = new LSMatrixLayoutRow();
    ml.getRowsList().add(currentRow);
    return currentRow;
  }

  public LSMatrixLayoutCell createRowCell(String suffix) {
    currentCell = new LSMatrixLayoutCell();
    // For layout "ml1" and suffix "x" the id is "ml1_x"; reusing a suffix in one layout gives
    // duplicate ids.
    currentCell.setId(ml.getId() + "_" + suffix );
    currentRow.getCellsList().add(currentCell);
    return currentCell;
  }
  
  /**
   * Same as createRowCell but with the PADLESS cell design; it also becomes currentCell.
   */
  public LSMatrixLayoutCell createPadlessCell(String suffix) {
    currentCell = new LSMatrixLayoutCell();
    currentCell.setId(ml.getId() + "_" + suffix );
    currentCell.setCellDesign(LSLayoutCellDesign.PADLESS);
    currentRow.getCellsList().add(currentCell);
    return currentCell;
  }

  public LSMatrixLayoutCell createCellWithAlignment(String cellSuffix, String width, String height,
      LSCellHAlign hAlign, LSCellVAlign vAlign) {
    // The cell is built and added by createRowCell, then adjusted through currentCell.
    createRowCell(cellSuffix);
    currentCell.setHAlign(hAlign);
    currentCell.setVAlign(vAlign);

    // Null width or height keeps the default; unlike the grid wrapper, no padding is set here.
    if (width != null) {
      currentCell.setWidth(width);
    }
    if (height != null) {
      currentCell.setHeight(height);
    }

    return currentCell;
  }

  public LSMatrixLayout getMatrixLayout() 
  {
    return ml;
  }
  public LSMatrixLayoutRow getCurrentRow() 
  {
    return currentRow;
  }
  public LSMatrixLayoutCell getCurrentCell()
  {
    return currentCell;
  }
  public String getId()
  {
    return ml.getId();
  }

}
