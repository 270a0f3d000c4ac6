package com.torvevia.multidimensional.data.provider.queryview.synchronization.sorting;

import com.torvevia.multidimensional.data.apiservices.query.expressions.TupleExpressionStringBuilder;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvAxisMapper;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvSorting;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormula;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaWithUniqueName;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.AxisOrdinalMap;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.SortDirectionConverter;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.DataSort;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.TupleExpression;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Copies a data cell value sort from the ODA query view onto the matching cube view axis, turning
 * the sort's data cell context into a tuple expression on the cube.
 */
public class DataSortSynchronizer {
  private final static Logger logger = Logger.getLogger(DataSortSynchronizer.class);
  private final Cube cube;
  private final FormulaSynchronizer formulaSynchronizer;
  
  public static DataSortSynchronizer getInstance(Cube cube, FormulaSynchronizer formulaSynchronizer) {
    return new DataSortSynchronizer(cube, formulaSynchronizer);
  }
  
  private DataSortSynchronizer(Cube cube, FormulaSynchronizer formulaSynchronizer) {
    this.cube = cube;
    this.formulaSynchronizer = formulaSynchronizer;
  }
  
  /**
   * Synchronizes the result set sort specified by an oda query view with the cube view for the axes of the cube view.  ODA data query views specify 
   * result set access sort on a per hierarchy level basis.
   */
  public void synchronize(CubeView cubeView, IProviderQvAxis[] qvAxes) {
    // Only columns and rows are synchronized; each cube view axis is found through the ODA ordinal
    // map and paired with the query view axis at the mapped index, so both mappings must agree on
    // the same logical axis.
    synchronize(cubeView.getAxes().get(AxisOrdinalMap.getOdaAxisOrdinal(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.COLUMNS).ordinal()), qvAxes[ProviderQvAxisMapper.getAxisIndex(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.COLUMNS)]);
    synchronize(cubeView.getAxes().get(AxisOrdinalMap.getOdaAxisOrdinal(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.ROWS).ordinal()), qvAxes[ProviderQvAxisMapper.getAxisIndex(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.ROWS)]);  
  }
  
  /**
   * Synchronizes the result set sort specified by an oda query view with an cube view axis.  ODA data query views specify result set access 
   * sort on a per hierarchy level basis.
   */
  public void synchronize(Axis axis, IProviderQvAxis qvAxis) {
    List<IProviderQvCharacteristic> qvCharacteristics = qvAxis.getCharacteristics();
    // The first characteristic whose hierarchy carries a data cell value sort wins; later ones are
    // ignored because the cube view axis holds only one data sort.
    for ( IProviderQvCharacteristic qvCharacteristic : qvCharacteristics ) {
        //Cast to IProviderHierarchySupport for access to getHierarchy().
        IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport)qvCharacteristic;
        IProviderQvHierarchy qvHierarchy = (IProviderQvHierarchy)hierarchySupport.getHierarchy();
        IProviderQvSorting sorting = qvHierarchy.getResultSetSorting();
        if(sorting.getType() == Sorting.Type.DATA_CELL_VALUE) {
            applySort(axis, sorting, BreakHierarchyAccessSupport.getBreakHierarchySortStatus(qvHierarchy));
            break;
        }
    }
  }
  
  /**
   * Applies result sets sort specified by ODA data query view objects to the query axes.  ODA query view objects specify result set accesses 
   * for each hierarchy level.  BICS does not specify a per hierarchy result set access; result set access is specified for the axis.
   */
  public void applySort(Axis axis, IProviderQvSorting sortObject, boolean breakHierarchy) {
    TupleExpression tupleExpression = null;
    try {
      // An invalid expression is logged and rethrown unchecked, so a bad sort context aborts
      // synchronization instead of being skipped.
      tupleExpression = createTupleExpressionFromSortContext(sortObject);
    } catch (InvalidExpressionException e) {
      logger.error("Unable to create tuple expression from data cell member context.", e);
      throw new RuntimeException(e);
    }
    
    // A null expression means no data cell was given; the axis data sort is then left untouched
    // and inactive.
    if(tupleExpression == null ) {
    	return;
    }
    
    if(logger.isDebugEnabled()) {
      logger.debug("Adding a data cell sort based on tuple expression: " + tupleExpression);
    }
    DataSort dataSort = axis.getDataSort();
    dataSort.setSortDirection(SortDirectionConverter.convert(sortObject.getDirection()));
    if(tupleExpression != null) {
        dataSort.setDataContext(tupleExpression);
    }
    dataSort.setBreakingHierarchy(breakHierarchy);
    // Activated last, after direction, context and break flag are set, so the sort is never active
    // with a partial configuration.
    dataSort.setActive(true);
  }
  
  private TupleExpression createTupleExpressionFromSortContext(IProviderQvSorting sort) throws InvalidExpressionException{
		  // Builds a tuple from the structure member first, then the member context in order, so
		  // the tuple's member order follows that list.
		  IProviderQvDataCell dataCell = sort.getDataCell();
		  if (dataCell == null) {
			  // The data cell can be optionally specified; if it's not, just log this as a warning
			  logger.info(LogUtil.makeWarning("The data cell was not specified for a data cell sort specification. The sort not apply."));
			  return null;
		  }
		  // Passing null asks the data cell for its structure member without a specific key.
		  IProviderQvStructureMember dataCellStructureMember = dataCell.getStructureMember(null);
			  TupleExpressionStringBuilder expressionBuilder = TupleExpressionStringBuilder.getInstance();
			  /**
			   * Treat all structure member names as aliases and then look up the actual name if required.  This is needed for formulas which have different bics unique names from oda.
			   */
			  String structureUniqueName = dataCellStructureMember.getName();
			  // Formula members carry a BICS unique name that differs from the ODA one; the name
			  // map translates it back so the cube can resolve the tuple.
			  if(dataCellStructureMember.getType() == MemberType.FORMULA) {
				  ProviderQvFormulaWithUniqueName formula = ProviderQvFormulaWithUniqueName.getInstance((IProviderQvFormula)dataCellStructureMember, ((ProviderQvFormula)dataCellStructureMember).isSelected());
				  String bicsName = formula.getName();
				  structureUniqueName = this.formulaSynchronizer.getUniqueNameMap().getOdaUniqueName(bicsName);
			  }
			  expressionBuilder.addMember(structureUniqueName);
			  List<IProviderInfoObjectMember> dataCellMemberContext = null;
			  // The member context is only available on the ProviderQvSorting implementation.
			  if(sort instanceof ProviderQvSorting) {
				  // Other IProviderQvSorting implementations contribute only the structure member,
				  // giving a one-member tuple.
				  dataCellMemberContext = ((ProviderQvSorting)sort).getSortByDataCellMemberContext();	  
				  for (IProviderInfoObjectMember member : dataCellMemberContext) {
					  String memberName = member.getName();
					  /**
					   * Treat all dimension and hierarchy node names as aliases and then look up the actual name if required.  This is needed for formulas which have different bics unique names from oda.
					   */
					  if (member.getType() == MemberType.FORMULA) {
						  // Same alias translation as for the structure member; non-formula
						  // members are used by name as they stand.
						  String uniqueName = ProviderQvFormulaWithUniqueName.getInstance((IProviderQvFormula)(member), ((ProviderQvFormula)(member)).isSelected()).getName();
						  memberName = this.formulaSynchronizer.getUniqueNameMap().getOdaUniqueName(uniqueName);
					  }
					  expressionBuilder.addMember(memberName);
				  }
			  }
			  
			  return cube.createTupleExpression(expressionBuilder.getExpressionString());
	  
  }
}
