/*
 * Offers drillthrough on a provider query view as named RRI receivers that all share one
 * ResultsetState: a raw result set, a 1-based page start row, a data-available flag and a total
 * row count. ExecuteDrillthrough fetches the raw result set once, limited by maxRows, and reports
 * its row count and error flags. The navigators move or reset currentStartIndex.
 * DrillthroughDataResults drains cells from the result set's blocking queue until the current page
 * is loaded, then flattens that page into ordinal-keyed properties. The metadata, data and
 * data-type receivers dereference the stored result set, so ExecuteDrillthrough must succeed
 * before them.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.result.IProviderRawDataCell;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.application.rri.ResultType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public class ProviderDrillthroughQuery
{
  /**
   * Receiver names returned from getName, followed by the keys used in the result Properties built
   * below.
   */
  static final String DRILLTHROUGH_DATA_RESULTS = "DrillthroughDataResults";
  static final String DRILLTHROUGH_DATA_TYPES_RESULTS = "DrillthroughDataTypeResults";
  static final String FORWARD_NAVIGATOR = "ForwardNavigator";
  static final String BACKWARD_NAVIGATOR = "BackWardNavigator";
  static final String EXECUTE_DRILLTHROUGH = "ExecuteDrillthrough";
  static final String DRILLTHROUGH_METADATA_RESULTS = "DrillthroughMetadataResults";
  static final String GOTO_START_NAVIGATOR = "GotoStartNavigator";
  static final String GOTO_END_NAVIGATOR = "GotoEndNavigator";
  static final String TOTAL_NUM_ROWS = "TOTAL_NUM_ROWS";
  static final String IS_FETCH_COMPLETED = "IS_FETCH_COMPLETED";
  static final String MAX_ROWS = "MAX_ROWS";
  static final String MS_PROVIDER = "MSOLAP";
  static final String SUPPORTED = "supported";
  static final String IS_DRILLTHROUGH_SUPPORTED = "IsDrillthroughSupported";
  static final String COLUMN_DATA_TYPES = "columnDataTypes";
  static final String IS_ERROR = "IS_ERROR";

  /**
   * Mutable state read and written by every receiver; the single instance is the outer
   * resultsetState field.
   */
  class ResultsetState {

    /**
     * Null until ExecuteDrillthrough stores a fetched result set.
     */
    public IProviderRawResultSet rawResultSet;
    /** Starting row number for the current page */
    public int currentStartIndex = 1;
    /** Is data is available for current drillthrough action */
    public boolean isDataAvailable = false;
    /** Total number of rows */
    int totalRowCount = 0;


    public int getTotalRows() {
      return totalRowCount;
    }

    public void setTotalRows(int iCount) {
      totalRowCount = iCount;
    }
  }



  // IReceiver to handle Go to start
  class GotoStartNavigator implements IReceiver
  {

    public String getName() {
      return GOTO_START_NAVIGATOR;
    }

    public boolean hasAlternativeName() {
      return false;
    }

    public String getAlternativeName() {
      return null;
    }

    public String getText() {
      return null;
    }

    public boolean isApplicable(ISender sender) {
      return false;
    }

    /**
     * This method resets currentStartIndex to 1
     */
    public IResult processRRI(ISender sender) {
      // Leaves isDataAvailable untouched, so the cached result set is kept and only the page
      // position changes.
      resultsetState.currentStartIndex = 1;
      return null;
    }

  }

  // IReceiver to handle Go to end
  class GotoEndNavigator implements IReceiver
  {

    public String getName() {
      return GOTO_END_NAVIGATOR;
    }

    public boolean hasAlternativeName() {
      return false;
    }

    public String getAlternativeName() {
      return null;
    }

    public String getText() {
      return null;
    }

    public boolean isApplicable(ISender sender) {
      return false;
    }

    /**
     * This method modifies the current startindex to last possible value
     */
    public IResult processRRI(ISender sender) {

      // Multiplies the number of cells loaded so far by the column count, ignoring cells still
      // queued; for example, 20 cells, 2 columns and pageSize 10 give a start index of 40 - 10 =
      // 30.
      int totalRow = resultsetState.rawResultSet.getRawCells().size() * resultsetState.rawResultSet.getColumns().size();
      resultsetState.currentStartIndex = totalRow - pageSize;
      return null;
    }

  }


  class ForwardNavigator implements IReceiver
  {
    public String getName() {
      return FORWARD_NAVIGATOR;
    }

    public boolean hasAlternativeName() {
      return false;
    }

    public String getAlternativeName() {
      return null;
    }

    public String getText() {
      return null;
    }

    public boolean isApplicable(ISender sender) {
      return false;
    }

    /**
     * This method checks for the Boundary condition and increments the currentStartIndex by pageSize
     */
    public IResult processRRI(ISender sender) {

      // Moves forward only while the new start stays within maxRows; with start 91, pageSize 10
      // and maxRows 100, 101 exceeds the limit and the index stays at 91.
      if ((resultsetState.currentStartIndex + pageSize) <= maxRows) {
        resultsetState.currentStartIndex += pageSize;
      }
      return null;
    }

  }

  class BackWardNavigator implements IReceiver
  {
    public String getName() {
      return BACKWARD_NAVIGATOR;
    }

    public boolean hasAlternativeName() {
      return false;
    }

    public String getAlternativeName() {
      return null;
    }

    public String getText() {
      return null;
    }

    public boolean isApplicable(ISender sender) {
      return false;
    }

    /**
     * This method checks for the boundary conditions and decrements the currentStartIndex by pageSize
     */
    public IResult processRRI(ISender sender) {

      // Keeps the start index at or above 1; start 11 with pageSize 10 becomes 1, while start 5
      // stays at 5.
      if (resultsetState.currentStartIndex - pageSize >= 1) {
        resultsetState.currentStartIndex -= pageSize;
      }
      return null;
    }

  }


  class ExecuteDrillthrough implements IReceiver
  {

    public String getName() {
      return EXECUTE_DRILLTHROUGH;
    }

    public boolean hasAlternativeName() {
      return false;
    }

    public String getAlternativeName() {
      return null;
    }

    public String getText() {
      return null;
    }

    public boolean isApplicable(ISender sender) {
      return false;
    }

    public IResult processRRI(ISender sender) {
      Properties properties = new Properties();
      int totalRows = 0;
      boolean isError = false;
      try {

        // Fetches only on the first call; later calls reuse the cached result set and only report
        // the total.
        if (resultsetState.isDataAvailable == false) {

          resultsetState.currentStartIndex = 1;
          // maxRows is passed to the query view as the MAX_ROWS limit for the fetch.
          properties.setProperty(MAX_ROWS, String.valueOf(maxRows));
          setRawResultSet(queryView.getDrillthroughResults(properties));
          // Set only after the fetch returns without throwing, so a failed fetch is attempted
          // again on the next call.
          resultsetState.isDataAvailable = true;

        }
        // Stays 0 until DrillthroughDataResults sees the fetch finished and records
        // getMaxRowcount.
        totalRows = resultsetState.getTotalRows();

      }
      catch (RuntimeException e) {
        // Any exception turns into IS_ERROR true with zero rows in the returned properties; it is
        // not rethrown.
        isError = true;
      }
      catch (Exception e) {
        isError = true;
      }
      return new ExecuteDrillthroughResultProperties(totalRows, isError);
    }
  }


  class IsDrillthroughSupported implements IReceiver
  {

    public String getName() {
      return IS_DRILLTHROUGH_SUPPORTED;
    }

    public boolean hasAlternativeName() {
      return false;
    }

    public String getAlternativeName() {
      return null;
    }

    public String getText() {
      return null;
    }

    public boolean isApplicable(ISender sender) {
      return false;
    }

    public IResult processRRI(ISender sender) {
      boolean isSupported = isDrillthroughSupported();
      return new IsDrillthroughSupportedProperties(isSupported);
    }

  }

  class DrillthroughMetadataResults implements IReceiver
  {

    public String getName() {
      return DRILLTHROUGH_METADATA_RESULTS;
    }

    public boolean hasAlternativeName() {
      return false;
    }

    public String getAlternativeName() {
      return null;
    }

    public String getText() {
      return null;
    }

    public boolean isApplicable(ISender sender) {
      return false;
    }

    public IResult processRRI(ISender sender) {
      // Throws if no result set has been stored yet.
      return new DrillthroughMetadataResultProperties(getRawResultSet().getColumns());
    }

  }

  class DrillthroughDataResults implements IReceiver
  {

    public String getName() {
      return DRILLTHROUGH_DATA_RESULTS;
    }

    public boolean hasAlternativeName() {
      return false;
    }

    public String getAlternativeName() {
      return null;
    }

    public String getText() {
      return null;
    }

    public boolean isApplicable(ISender sender) {
      return false;
    }

    public IResult processRRI(ISender sender) {
      return new DrillthroughDataResultProperties(getRawResultSet().getRawCells());
    }
  }

  class DrillthroughDataTypeResults implements IReceiver
  {

    public String getName() {
      return DRILLTHROUGH_DATA_TYPES_RESULTS;
    }

    public boolean hasAlternativeName() {
      return false;
    }

    public String getAlternativeName() {
      return null;
    }

    public String getText() {
      return null;
    }

    public boolean isApplicable(ISender sender) {
      return false;
    }

    public IResult processRRI(ISender sender) {
      return new DrillthroughDataTypeProperties(getRawResultSet().getColumnDataTypes());
    }

  }

  /**
   * Carries three string properties: the row total, whether the fetch has completed, and an error
   * flag.
   */
  class ExecuteDrillthroughResultProperties implements IResultProperties
  {
    Properties properties = new Properties();

    ExecuteDrillthroughResultProperties(int totalRows, boolean isError) {

      String isErrorStr = String.valueOf(false);
      boolean fetchComplete = true;
      if (isError) {
        isErrorStr = String.valueOf(true);
        totalRows = 0;
      }
      else {
        // A missing raw result set is reported as an error with zero rows even when no exception
        // occurred.
        if (getRawResultSet() != null)
          fetchComplete = getRawResultSet().isFetchCompleted();
        else {
          isErrorStr = String.valueOf(true);
          totalRows = 0;
          fetchComplete = true;
        }
      }
      properties.setProperty(TOTAL_NUM_ROWS, String.valueOf(totalRows));
      properties.setProperty(IS_FETCH_COMPLETED, Boolean.toString(fetchComplete));

      properties.setProperty(IS_ERROR, isErrorStr);
    }


    public ResultType getType() {
      return ResultType.PROPERTIES;
    }

    public Properties getProperties() {
      return properties;
    }
  }


  class DrillthroughMetadataResultProperties implements IResultProperties
  {
    Properties properties = new Properties();

    /**
     * Numbers columns from 1 in list order; columns [A, B] become "1"=A and "2"=B.
     */
    DrillthroughMetadataResultProperties(List<String> alColumns) {
      int columnIndex = 1;
      for (String column : alColumns) {
        properties.setProperty(String.valueOf(columnIndex++), column);
      }
    }

    public ResultType getType() {
      return ResultType.PROPERTIES;
    }

    public Properties getProperties() {
      return properties;
    }

  }

  class IsDrillthroughSupportedProperties implements IResultProperties
  {
    Properties properties = new Properties();
    IsDrillthroughSupportedProperties(boolean isSupported) {
      properties.setProperty(SUPPORTED, Boolean.toString(isSupported));
    }

    public ResultType getType() {
      return ResultType.PROPERTIES;
    }

    public Properties getProperties() {
      return properties;
    }
  }


  /**
   * Loads the current page and flattens it. properties holds the nested RAW_DATA Properties, a
   * Boolean POINTER_BEYOND_BOUNDARY and, once the fetch is done, DRILLTHROUGH_TOTAL_ROWCOUNT.
   * POLL_TIMEOUT is the poll wait in milliseconds.
   */
  class DrillthroughDataResultProperties implements IResultProperties
  {
    Properties properties = new Properties();
    Properties dataResultProperties = new Properties();
    long POLL_TIMEOUT = 1000;

    DrillthroughDataResultProperties(List<IProviderRawDataCell> cellList) {

      // With no columns, nothing is loaded and an empty page with a total of 0 is returned.
      if (getRawResultSet().getColumnSize() > 0) {
        boolean pointerBeyondBoundary = false;
        int startRow = resultsetState.currentStartIndex;
        // endRow is exclusive, so start 11 with pageSize 10 covers rows 11 to 20.
        int endRow = startRow + pageSize;
        // Enough cells to cover every row from 1 up to endRow; endRow 21 with 3 columns allows 63
        // cells.
        int elementsToFetch = endRow * getRawResultSet().getColumnSize();
        List<IProviderRawDataCell> tempCells = new ArrayList<IProviderRawDataCell>();
        // drainTo moves whatever is already queued, without waiting, up to that limit.
        int noOfEle = getRawResultSet().getBlockingCells().drainTo(tempCells, elementsToFetch);
        if (!tempCells.isEmpty())
          getRawResultSet().addRawResultSet(tempCells);
        tempCells.clear();
        tempCells = null;
        IProviderRawDataCell dataCell = null;
        boolean allowNullCell = false;
        // The last loaded cell shows how far the data reaches; when nothing is loaded,
        // allowNullCell lets the loop start anyway.
        int lastIndex = getRawResultSet().getRawCells().size() - 1;
        if (lastIndex > -1)
          dataCell = getRawResultSet().getRawCells().get(lastIndex);
        else
          allowNullCell = true;
        int lastRow = 0;

        // Keep pulling cells until the requested page is available or the fetch has finished
        while ((((dataCell != null) && (dataCell.getRow() <= endRow)) || allowNullCell) && ((getRawResultSet().isFetchCompleted() == false) || (getRawResultSet().getBlockingCells().size() != 0))) {
          try {
            // Waits up to POLL_TIMEOUT for the next cell. Null means nothing arrived in that time;
            // allowNullCell then keeps the loop alive after a 100 ms sleep.
            dataCell = getRawResultSet().getBlockingCells().poll(POLL_TIMEOUT, TimeUnit.MILLISECONDS);
            if (null != dataCell) {
              getRawResultSet().getRawCells().add(dataCell);
              allowNullCell = false;
              lastRow = dataCell.getRow();
            }
            else {
              allowNullCell = true;
              Thread.sleep(100);
            }

            // Drains the rows still missing up to endRow; endRow 21, lastRow 15 and 3 columns ask
            // for 18 cells. lastRow changes only on a successful poll, and abs keeps the count
            // non-negative once lastRow passes endRow.
            elementsToFetch = Math.abs(endRow - lastRow) * getRawResultSet().getColumnSize(); // we will ask for missed rows
            tempCells = new ArrayList<IProviderRawDataCell>();
            noOfEle = getRawResultSet().getBlockingCells().drainTo(tempCells, elementsToFetch);
            if (!tempCells.isEmpty()) {
              getRawResultSet().addRawResultSet(tempCells);
              // The last drained cell becomes the one the loop condition tests.
              dataCell = tempCells.get(tempCells.size() - 1);
              allowNullCell = false;
            }
            tempCells.clear();
            tempCells = null;
          }
          catch (InterruptedException e) {
          }
        }

        // When the page runs past the row count, it snaps to the last page. With 45 rows and
        // pageSize 10, endRow 51 gives page ceil(4.5) = 5, startRow 41, endRow 46 and the flag
        // set.
        if (endRow > resultsetState.rawResultSet.getMaxRowcount()) {

          int lastAvailablePage = (int) Math.ceil(((double) resultsetState.rawResultSet.getMaxRowcount() / pageSize));
          startRow = (lastAvailablePage - 1) * pageSize + 1;
          endRow = resultsetState.rawResultSet.getMaxRowcount() + 1;
          pointerBeyondBoundary = true;
        }
        // Skips ahead to the first cell whose row is at or after startRow.
        Iterator<IProviderRawDataCell> cellsItr = cellList.iterator();
        IProviderRawDataCell startCell = null;
        while (cellsItr.hasNext()) {
          startCell = cellsItr.next();
          if (startCell.getRow() >= startRow) {
            break;
          }
        }
        // Groups cells by row; the cells of one row must be contiguous, because a change in row
        // number closes the current group.
        List<IProviderRawDataCell> row = new ArrayList<IProviderRawDataCell>(getRawResultSet().getColumnSize());
        int curRow = -1;
        if (startCell != null) {
          row.add(startCell);
          curRow = startCell.getRow();
        }
        int ordinalIndex = 1;
        while (cellsItr.hasNext()) {
          IProviderRawDataCell cell = cellsItr.next();
          if (curRow != cell.getRow() && curRow != -1) {
            // Ordinal of the row's first value; ordinals restart at 1 for every page. The third
            // row with 4 columns starts at 9 and fills 9 to 12.
            int ordinal = (ordinalIndex - 1) * getRawResultSet().getColumns().size() + 1;
            prepareRow(row, curRow, ordinal);
            ordinalIndex++;
            row = new ArrayList<IProviderRawDataCell>(getRawResultSet().getColumnSize());
          }
          curRow = cell.getRow();
          // Stops at the exclusive endRow; the cell that triggers the stop is not added.
          if (curRow >= endRow) {
            break;
          }
          row.add(cell);
        }
        // Flushes the final group, because the loop emits a row only when the next row begins.
        if (row.size() > 0) {
          int ordinal = (ordinalIndex - 1) * getRawResultSet().getColumns().size() + 1;
          prepareRow(row, curRow, ordinal);
        }

        // put is used instead of setProperty because these values are not strings.
        properties.put("RAW_DATA", dataResultProperties);
        properties.put("POINTER_BEYOND_BOUNDARY", pointerBeyondBoundary);

        // Only after the fetch completes and the queue is empty is the total stored in the shared
        // state, where later ExecuteDrillthrough calls report it.
        if (getRawResultSet().isFetchCompleted() && (getRawResultSet().getBlockingCells().size() == 0)) {
          int totalRowCount = resultsetState.rawResultSet.getMaxRowcount();
          resultsetState.setTotalRows(totalRowCount);
          properties.put("DRILLTHROUGH_TOTAL_ROWCOUNT", new ExecuteDrillthroughResultProperties(totalRowCount, false));
        }
      }
      else {

        properties.put("RAW_DATA", dataResultProperties);
        properties.put("DRILLTHROUGH_TOTAL_ROWCOUNT", new ExecuteDrillthroughResultProperties(0, false));
      }

    }

    public ResultType getType() {
      return ResultType.PROPERTIES;
    }

    public Properties getProperties() {
      return properties;
    }

    /**
     * Writes one value per column in getColumns order. A missing cell becomes an empty string, so
     * every row takes exactly column-count ordinals.
     */
    void prepareRow(List<IProviderRawDataCell> row, int rowNum, int startingOrdinal) {
      int ordinal = startingOrdinal;
      for (String columnName : getRawResultSet().getColumns()) {
        IProviderRawDataCell cell = getCell(row, columnName);
        String value;
        if (cell == null) {
          value = "";
          String ordinalStr = String.valueOf(ordinal);
          dataResultProperties.setProperty(ordinalStr, value);
        }
        else {
          value = cell.getString();
          String ordinalStr = String.valueOf(ordinal);
          dataResultProperties.setProperty(ordinalStr, value);
        }
        ordinal++;
      }
    }

    /**
     * Matches column names case-insensitively; the first match wins, and null is returned if no
     * cell matches.
     */
    IProviderRawDataCell getCell(List<IProviderRawDataCell> row, String columnName) {
      IProviderRawDataCell curCell = null;
      for (IProviderRawDataCell cell : row) {
        if (cell.getColumnName().equalsIgnoreCase(columnName)) {
          curCell = cell;
          break;
        }
      }
      return curCell;
    }
  }


  class DrillthroughDataTypeProperties implements IResultProperties
  {
    private Properties properties = new Properties();

    DrillthroughDataTypeProperties(Map<String, String> alColumnDataTypes) {
      // Stores the whole map as a single non-string value under one key.
      properties.put(COLUMN_DATA_TYPES, alColumnDataTypes);
    }

    public ResultType getType() {
      return ResultType.PROPERTIES;
    }

    public Properties getProperties() {
      return properties;
    }
  }



  /**
   * One state shared by every receiver that getRRIReceivers creates from this instance.
   */
  public ResultsetState resultsetState = new ResultsetState();
  ProviderQueryView queryView = null;

  private int pageSize = 0;

  private int maxRows = 0;

  /**
   * pageSize is the number of rows per page; maxRows limits the fetch and bounds forward
   * navigation.
   */
  ProviderDrillthroughQuery(ProviderQueryView queryView, int pageSize, int maxRows) {
    this.queryView = queryView;
    this.pageSize = pageSize;
    this.maxRows = maxRows;
  }

  public IProviderRawResultSet getRawResultSet() {
    return resultsetState.rawResultSet;
  }

  public void setRawResultSet(IProviderRawResultSet rawResultSet) {
    resultsetState.rawResultSet = rawResultSet;
  }

  public boolean isDrillthroughSupported() {
    // A substring check, so any provider name that contains MSOLAP with this exact case qualifies.
    String providerName = queryView.getProviderName();
    boolean isSupported = false;
    // Supported only for the MSOLAP provider
    if (providerName.indexOf(MS_PROVIDER) > -1) {
      isSupported = true;
    }
    return isSupported;
  }

  /**
   * Returns all nine receivers when drillthrough is supported, otherwise an empty list, so even
   * IsDrillthroughSupported is unavailable for other providers.
   */
  public List<IReceiver> getRRIReceivers() {
    List<IReceiver> receivers = new ArrayList<IReceiver>();
    if (isDrillthroughSupported()) {
      receivers.add(new ExecuteDrillthrough());
      receivers.add(new DrillthroughMetadataResults());
      receivers.add(new DrillthroughDataResults());
      receivers.add(new DrillthroughDataTypeResults());
      receivers.add(new ForwardNavigator());
      receivers.add(new BackWardNavigator());
      receivers.add(new IsDrillthroughSupported());
      receivers.add(new GotoEndNavigator());
      receivers.add(new GotoStartNavigator());
    }
    return receivers;
  }

}
