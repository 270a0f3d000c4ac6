package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.CellErrorDetailsImpl;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.CellErrorDetails;
import com.torvevia.multidimensional.data.result.CellStatus;
import com.torvevia.multidimensional.data.result.Rowset;
import com.essbase.api.base.EssException;
import com.essbase.api.dataquery.EssDataCell;
import com.essbase.api.dataquery.IEssCubeView;
import com.essbase.api.dataquery.IEssDataCell;
import com.essbase.api.dataquery.IEssGridView;
import com.essbase.api.dataquery.IEssMdAxis;
import com.essbase.api.dataquery.IEssMdDataSet;
import com.essbase.api.dataquery.IEssMdMember;
import com.essbase.api.dataquery.IEssOpRetrieve;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Results implementation for Essbase
 * 
 */
public class EssbaseCellImpl implements Cell {

  private static final Logger logger = Logger.getLogger(EssbaseCellImpl.class);

  private static final EssbaseMessages messages = EssbaseMessages.getInstance();

  /* State does not change from rowset to rowset */
  private final QueryState queryState;

  private final IEssMdDataSet resultSet;

  private final IEssCubeView cubeView;

  /* State that does change from rowset to rowset */
  private int[] current;

  /**
   * Lazy init. Do not use this outside of this scope
   */
  private Set<String> currentStringTuple;

  /** CellProperties - Essbase does not currently support cell properties. */
  private static final Map<CellProperty, Property> EMPTY_PROPERTIES = Collections.unmodifiableMap(new HashMap<CellProperty, Property>(0));

  /**
   * Constructor.
   * 
   * @param cubeView the cellViews (from an exec)
   * @param resultSet the results of an exec
   * @param queryState by definition the state of the query
   * @param currentCoord the current coordinates this cell is located on
   */
  private EssbaseCellImpl(IEssCubeView cubeView, IEssMdDataSet resultSet, QueryState queryState, int[] currentCoord) {
    this.cubeView = cubeView;
    this.queryState = queryState;
    this.resultSet = resultSet;
    current = currentCoord;
  }

  /**
   * Creates an instance of this class.
   * 
   * @param cubeView the cellViews (from an exec)
   * @param resultSet the results of an exec
   * @param queryState by definition the state of the query
   * @param currentCoord the current coordinates this cell is located on
   */
  public static EssbaseCellImpl getInstance(IEssCubeView cubeView, IEssMdDataSet resultSet, QueryState queryState,
      int[] currentCoord) {
    return new EssbaseCellImpl(cubeView, resultSet, queryState, currentCoord);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#drillThrough()
   */
  public Rowset drillThrough() {
    final int cellOrdinal = getOrdinal(current);
    // getOrdinal itself throws on bad coordinates, so this guard only catches a negative computed
    // ordinal.
    if (cellOrdinal < 0)
    {
      throw new IllegalArgumentException(messages.getStringWithErrorCode(
                                          "EssbaseCell.drillThrough.cellOrdinalOutOfBounds.error", 
                                          new Object[]{new Integer(cellOrdinal)})); 
    }
    try {
      
      IEssGridView grid = cubeView.getGridView();
      
      IEssMdAxis[] axes = resultSet.getAllAxes();
      // Skip a leading slicer axis so that the column and row axes are addressed by their Essbase
      // index.
      int offset = (axes[0].isSlicerAxis()) ? 1 : 0;
      // TODO: This assumes row/col orientation. This will need to be
      // fixed for page/rows orientation perhaps.
      int rowAxis = offset + 1;
      int columnAxis = offset;
      
      
      // Size the grid to the row and column tuple counts and run an empty retrieve so the grid is
      // populated before a cell is read from it.
      int nRows = resultSet.getAllAxes()[rowAxis].getTupleCount();
      int nCols = resultSet.getAllAxes()[columnAxis].getTupleCount();      
      grid.setSize(nRows, nCols);      
      IEssOpRetrieve emptyOp = cubeView.createIEssOpRetrieve();
      cubeView.performOperation( emptyOp );
      // Coordinate 0 is the column and coordinate 1 is the row, so this expects at least two ODA
      // axes.
      int row = current[1];
      int col = current[0];
      IEssDataCell iDataCell = (EssDataCell) grid.getCell( row, col );
             
      return new EssbaseRowsetImpl(iDataCell);
    } catch (EssException e) {
      logger.error("Cannot drill through on cell [" + currentOrdinalsToString() + "] with ordinal [" + cellOrdinal
          + "]", e);
      throw new RuntimeException( messages.getStringWithErrorCode(
                                          "EssbaseCell.drillThrough.unexpected.error", 
                                          new Object[]{e.getMessage()})); 
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getBoolean()
   */
  public boolean getBoolean() {
    Object value = getCellValue();
    if (value instanceof Boolean) {
      return ((Boolean) value).booleanValue();
    } else {
      throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notBool.error",new Object[]{}));
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getStatus()
   */
  public CellStatus getStatus() {
    Object value = getCellValue();
    CellStatus status;
    if (value == null) {
      status = CellStatus.NULL;
    } else {
      status = CellStatus.OK;
    }
    return status;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getDataType()
   */
  public DataType getDataType() {
    Object value = getCellValue();

    DataType dataType;

    // Decimals/Doubles
    if (value instanceof BigDecimal) {
      dataType = DataType.DECIMAL;
    }

    else if (value instanceof Double) {
      dataType = DataType.DOUBLE;
    }

    // integers
    else if (value instanceof Integer) {
      dataType = DataType.INTEGER;
    }

    // null is unknown
    else if (value == null) {
      dataType = DataType.UNKNOWN;
    }

    // strings
    else if (value instanceof String) {
      dataType = DataType.STRING;
    }

    // any other type
    else {
      // A value of any other runtime type reports ERROR rather than throwing an exception.
      dataType = DataType.ERROR;
    }

    return dataType;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getDecimal()
   */
  public BigDecimal getDecimal() {
    Object value = getCellValue();

    BigDecimal bigDecimal;

    if (value instanceof BigDecimal) {
      // only pass it through
      bigDecimal = (BigDecimal) value;
    }

    else if (value instanceof Double) {
      // This uses the exact binary value of the double, so 0.1 yields a long expansion rather than
      // 0.1.
      bigDecimal = new BigDecimal(((Double) value).doubleValue());
    }

    else if (value instanceof Integer) {
      bigDecimal = new BigDecimal(((Integer) value).intValue());
    }

    // strings are parsed as decimals

    else if (value instanceof String) {
      try {
        bigDecimal = new BigDecimal((String) value);
      } catch (NumberFormatException nfe) {
        logger.error(nfe);
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notDecimal.error",
						                                                    new Object[] { getDataType().toString(),  DataType.DECIMAL.toString()}));
      }
    } else {
      throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notDecimal.error",
						                                                    new Object[] { getDataType().toString(),  DataType.DECIMAL.toString()}));      	       
    } 

    return bigDecimal;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getDate()
   */
  public Date getDate() {
    // not supported
    throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notDate.error",new Object[]{}));      
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getLong()
   */
  public long getLong() {
    // not supported
    throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notLong.error",
						                                                    new Object[] { getDataType().toString(),  DataType.LONG.toString()}));      
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getErrorDetails()
   */
  public CellErrorDetails getErrorDetails() {
    Object value = getCellValue();
    CellErrorDetails errorDetails = null;

    // Only values of type java.lang.Error produce error details; any other value returns null.
    if (value instanceof Error) {
      errorDetails = CellErrorDetailsImpl
          .getInstance(0L, ((Error)value).getLocalizedMessage(), null, null);
    }
    
    return errorDetails;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getFormattedValue()
   */
  public String getFormattedValue() {

    /*
     * If the members of the current tuple are marked as percent formatted, then
     * the cell is formatted as a % and special logic needs to be applied.
     */
    initCurrentStringTuple();
    Object value = getCellValue();

    String formattedValue;
    // Percent formatting applies only when the tuple's members are marked as percent and the value
    // is an Integer or Double. BigDecimal and String values fall through to toString.
    if (queryState.isPercentFormatted(currentStringTuple) && isNumber()) {

      /*
       * No direct mapping from Essbase to anything that will easily accomplish
       * the task. TODO: Look at decimal requirement elsewhere and reuse
       * DecimalFormat if possible.)
       */
      DecimalFormat df = new DecimalFormat();
      df.setMinimumFractionDigits(2);
      df.setMaximumFractionDigits(2);

      // Essbase gives us 0.xx whenever a percent is required.
      double d = getNumberValue();
      // The value is a fraction that is scaled to a percentage rounded to two places. For example,
      // 0.12345 becomes round(1234.5) / 100 = 12.35, which prints as "12.35%".
      formattedValue = df.format(Math.round(d * 10000.0) / 100.0) + '%'; // up to 2 digits
    } else if (value != null) {
      formattedValue = value.toString();
    } else {
      // A missing cell formats as an empty string rather than throwing an exception.
      formattedValue = "";
    }
    return formattedValue;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getString()
   */
  public String getString() {
    Object value = getCellValue();

    String string;

    if (value instanceof String) {
      string = (String) value;
    }

    // numbers are converted to their string form
    else if (value instanceof Double) {
      string = ((Double) value).toString();
    }

    else if (value instanceof BigDecimal) {
      string = ((BigDecimal) value).toString();
    }

    else if (value instanceof Integer) {
      string = ((Integer) value).toString();
    }

    // missing or unsupported type
    else {
      // A missing cell (null) also lands here and throws an exception.
      throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notString.error",
						                                                    new Object[] { getDataType().toString(),  DataType.STRING.toString()})); 
    }

    return string;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getDouble()
   */
  public double getDouble() {
    Object value = getCellValue();

    double doubleValue;

    if (value instanceof BigDecimal) {
      // rounding is to be expected
      doubleValue = ((BigDecimal) value).doubleValue();
    }

    // pass it through
    else if (value instanceof Double) {
      doubleValue = ((Double) value).doubleValue();
    }

    else if (value instanceof Integer) {
      doubleValue = ((Integer) value).doubleValue();
    }

    // strings are parsed as doubles
    else if (value instanceof String) {
      try {        
        doubleValue = Double.parseDouble((String) value);
      } catch (NumberFormatException nfe) {
        logger.error(nfe);
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notDouble.error",
						                                                new Object[] { getDataType().toString(),  DataType.DOUBLE.toString()})); 
      }
    } else {
      throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notDouble.error",
                                                                              new Object[] { getDataType().toString(),  DataType.DOUBLE.toString()}));            	                                                
    }

    return doubleValue;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getInt()
   */
  public int getInt() {
    Object value = getCellValue();

    int intValue;

    if (value instanceof Integer) {
      intValue = (Integer) value;
    }

    else if (value instanceof Double) {
      // Doubles and BigDecimals are truncated toward zero, not rounded.
      intValue = ((Double) value).intValue();
    }

    else if (value instanceof BigDecimal) {
      intValue = ((BigDecimal) value).intValue();
    }

    // strings are parsed as integers
    else if (value instanceof String) {
      try {
        intValue = Integer.parseInt((String) value);
      } catch (NumberFormatException nfe) {
        logger.error(nfe);
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notInteger.error",
                                                                                new Object[] { getDataType().toString(),  DataType.INTEGER.toString()}));             	                                     

      }
    } else {
      throw new UnsupportedOperationException(messages.getStringWithErrorCode("EssbaseCell.notInteger.error",
                                                                              new Object[] { getDataType().toString(),  DataType.INTEGER.toString()}));             	                                     
    }

    return intValue;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getShort()
   */
  public short getShort() {
    // Values outside the short range wrap around silently.
    return (short) getInt();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.result.Cell#getProperties()
   */
  public Map<CellProperty, Property> getProperties() {
    return EMPTY_PROPERTIES;
  }

  private boolean isNumber() {
    return (getDataType() == DataType.INTEGER || getDataType() == DataType.DOUBLE);
  }

  /**
   * Returns the cell value as a double.
   * @return the cell value as a double, or 0.0 if it is not a number
   * 
   */
  private double getNumberValue() {

    // Any non-number, including a BigDecimal, yields 0.0.
    double dValue = 0.0;

    // Only integer and double values are considered numbers here.
    if (isNumber()) {
      if (getDataType() == DataType.INTEGER) {
        dValue = getInt();
      } else {
        dValue = getDouble();
      }
    }

    return dValue;

  }

  /**
   * Initializes the currentStringTuple with the Tuple corresponding for current
   */
  private void initCurrentStringTuple() {
    // The tuple is built once per cell and reused, because current does not change after
    // construction.
    if (currentStringTuple == null) {
      try {
        currentStringTuple = new HashSet<String>();

        IEssMdAxis[] axes = resultSet.getAllAxes();
        // start from the Essbase ordinal of the ODA column axis (ODA ordinal 0)
        int essbaseAxisOdinal = EssbaseAxisOrdinalConverter.convertOdaAxisOrdinalToEssbaseAxisOrdinal(
            0, axes);
        
        // The loop covers current.length Essbase axes, one per ODA axis, starting after any
        // slicer.
        for (int axisOrdinal=essbaseAxisOdinal; axisOrdinal<essbaseAxisOdinal + current.length; axisOrdinal++) {
           int odaAxisOrdinal = EssbaseAxisOrdinalConverter
              .convertEssbaseAxisOrdinalToOdaAxisOrdinal(
                  axisOrdinal, axes);
          // The coordinate is looked up by ODA ordinal while the axis is looked up by Essbase
          // ordinal; the member names of that tuple feed the percent-format check.
          IEssMdMember[] tuples = axes[axisOrdinal].getAllTupleMembers(current[odaAxisOrdinal]);

          for (int i = 0; i < tuples.length; ++i) {
            currentStringTuple.add(tuples[i].getName());
          }


        }
      } catch (EssException e) {
        logger.error("Error retrieving the tuple for cell [" + currentOrdinalsToString() + "]", e);
        throw new RuntimeException(messages.getStringWithErrorCode("EssbaseCell.initCurrentStringTuple.error", 
                                                                    new Object[]{e.getMessage()}));           
      }
    }
  }

  /**
   * Get cell value with correct dynamic type.
   * 
   * @return cell value or <code>null</code> if cell is missing in resultset.
   */
  private Object getCellValue() {
    // A cell with no coordinates reads ordinal 0. getOrdinal is skipped here because it rejects
    // zero axes with an exception.
    final int cellOrdinal = (current.length == 0) ? 0 : getOrdinal(current);
    Object value = null;
    try {
      // A missing cell, or an EssException below, leaves the value null, and the getters then
      // treat the cell as NULL or UNKNOWN.
      if (!resultSet.isMissingCell(cellOrdinal)) {
        value = resultSet.getCellValue(cellOrdinal);
      }
    } catch (EssException e) {
      logger.error("Error retrieving the cell value for cell [" + currentOrdinalsToString() + "]", e);
      // Return "null" for cell value
    }
    return value;
  }

  /**
   * Returns a string representation of the current ordinal coordinates for
   * logging purposes.
   * 
   * @return a clean string representation of the current ordinal coordinates
   */
  private String currentOrdinalsToString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("(");
    for (int i = 0; i < current.length; i++) {
      buffer.append(current[i]);
      if (i + 1 < current.length) {
        buffer.append(", ");
      }
    }
    buffer.append(")");
    return buffer.toString();
  }

  /**
   * Retrieves the ordinal for a cell at the given coordinates in the result set.
   * 
   * @param ordinalCoordinates the axis coordinates
   * 
   * @return the ordinal for a cell at the given coordinates in the result set.
   */
  private int getOrdinal(int[] ordinalCoordinates) {
    // current is indexed by ODA axis, so coordinate 0 belongs to the first non-slicer Essbase
    // axis.
    int cellOrdinal = 0;
    try {
      IEssMdAxis[] axes = resultSet.getAllAxes();
      if (axes.length == 0) {
        throw new IllegalStateException(messages.getStringWithErrorCode("EssbaseCell.getOrdinal.noAxes.error",
                                                                        new Object[] {}));           
      }
      int numOfAxes;
      int essbaseAxesStartingOdinal;
      if (axes[0].isSlicerAxis()) {
        numOfAxes = axes.length - 1;
        essbaseAxesStartingOdinal = 1;
      } else {
        numOfAxes = axes.length;
        essbaseAxesStartingOdinal = 0;
      }
      
      // check that parameters are valid
      if (ordinalCoordinates == null
          || numOfAxes == 0
          || numOfAxes != ordinalCoordinates.length
          || ordinalCoordinates[0] >= axes[essbaseAxesStartingOdinal].getTupleCount()) {
        throw new IllegalArgumentException("Ordinal coordinates out of range");
      }


      int totalProduct = 1;
      // This computes a row-major ordinal with the first axis varying fastest. With 3 columns and
      // 4 rows, coordinates (2, 1) give 2 + 1*3 = 5.
      for (int i=0; i<ordinalCoordinates.length; i++) {
          cellOrdinal += (ordinalCoordinates[i]) * totalProduct;
          totalProduct *= axes[i+essbaseAxesStartingOdinal].getTupleCount();
      }

    } catch (EssException e) {
      String msg = "Could not get ordinal for cell [" + currentOrdinalsToString() + "]";
      logger.error(msg, e);
      throw new RuntimeException( messages.getStringWithErrorCode("EssbaseCell.getOrdinal.fetchCellOrdinal.error",
                                                                        new Object[]{e.getMessage()}));
    }

    return cellOrdinal;
  }  

}
