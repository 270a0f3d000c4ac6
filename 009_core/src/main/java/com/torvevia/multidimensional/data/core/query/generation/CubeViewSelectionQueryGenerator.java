/*
 * Builds one MDX query model from the current cube view and returns it in a list. createQueryModel
 * first gathers the calculated items, then gets the axis set expressions and named sets through
 * the overridable getAxesSpecificationWithNamedSet hook. It turns each view axis into an axis
 * specification with its emptiness and dimension properties, then adds the cube expression, slicer
 * tuple and cell properties. MdxQueryBuilder combines all of these into the query. In this class
 * the hook lets the connection's driver decide whether calculations are positioned explicitly;
 * subclasses can change that decision.
 */
package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.tom.CubeExpressionModelBuilder;
import com.torvevia.multidimensional.data.core.query.tom.DimensionPropertyModelBuilder;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.tom.AxisSpecificationBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CellPropertyBuilder;
import com.torvevia.multidimensional.data.tom.CellPropertyListBuilder;
import com.torvevia.multidimensional.data.tom.EmptinessBuilder;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.MdxQueryBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class CubeViewSelectionQueryGenerator extends CubeViewQueryGenerator {

   private static final Logger logger = Logger.getLogger(CubeViewSelectionQueryGenerator.class);

   /**
    * Each call creates a new generator, so no generator state is shared between callers.
    */
   public static CubeViewSelectionQueryGenerator getInstance() {
      return new CubeViewSelectionQueryGenerator();
   }

   protected CubeViewSelectionQueryGenerator() {
   }

   @Override
   public List<MDXQuery> generate(Properties queryProperties) throws NoSuitableHierarchyException{
      // The capacity is 1 because this generator always yields exactly one query.
      List<MDXQuery> list = new ArrayList<MDXQuery>(1);
      list.add(createQueryModel(queryProperties));
      return list;
   }

   private MDXQuery createQueryModel(Properties properties) throws NoSuitableHierarchyException{
      OdaCubeView cubeView = getCubeView();
      CalculatedItemList calculatedItemList =
         createCalculatedItemList();

      // The axis set expressions and the named sets they depend on are produced together, so both
      // reflect the same calculation-positioning decision.
      AxesSpecificationWithNamedSet axisSpecWithNamedSet = getAxesSpecificationWithNamedSet(properties);
      AxisSpecificationList axisSpecificationList = createViewAxesExpression(axisSpecWithNamedSet.getAxisSetExpressions(), properties); 

      // Folding starts from an empty list, so with no named sets the append at the next step adds
      // nothing to the calculated items.
      CalculatedItemList namedSet = CalculatedItemListBuilder.buildEmptyList(); 
      for (CalculatedItemList set : axisSpecWithNamedSet.getNamedSets()) { 
        namedSet = CalculatedItemListBuilder.append(namedSet, set); 
      } 

      // Named sets are placed after the existing calculated items in the combined list.
      calculatedItemList = CalculatedItemListBuilder.append(calculatedItemList, namedSet); 
      Cube cubeExpression =
         CubeExpressionModelBuilder.createCubeExpression(cubeView, properties);
      // The slicer tuple is derived from all axes of the view, not only those that received an
      // axis specification.
      TupleExpression tupleExpression = createSliceExpression(cubeView.getAxes());
      CellPropertyList cellProperties = createCellPropertyList(cubeView.getCellProperties());

      MDXQuery cubeViewMdxQuery =
         MdxQueryBuilder.buildMdxQuery(
            calculatedItemList,
            axisSpecificationList,
            cubeExpression,
            tupleExpression,
            cellProperties);

      // The guard keeps the whole query from being printed when debug logging is off.
      if (logger.isDebugEnabled()) {
         logger.debug("Complete MDX generated from the CubeView model is "
                 + MDXPrinter.getInstance().print(cubeViewMdxQuery));
      }

      return cubeViewMdxQuery;

   }

   protected AxesSpecificationWithNamedSet getAxesSpecificationWithNamedSet(Properties properties)
           throws NoSuitableHierarchyException {
      // The driver is resolved from the cube's connection specification. Its support for explicit
      // calculation positioning becomes the boolean passed to createViewAxesSetExpressions.
      OdaDriver driver = DriverManager.getDriver(getCubeView().getCube().getConnectionSpecification());
      return createViewAxesSetExpressions(properties, "", driver.supports(DriverCapabilities.EXPLICIT_CALCULATION_POSITIONING));

   }

   /**
    * Method to generate the axis specification list that details all information
    * related to Axes information including the properties to display etc
    * @return AxisSpecificationList
    */
   private AxisSpecificationList createViewAxesExpression(List<SetExpression> workingAxisSets, Properties queryProperties) {
      // Delegates to the static builder with the current cube view, keeping the builder free of
      // instance state.
      return buildAxisSpecificationList(getCubeView(), workingAxisSets, queryProperties);
   }

   /**
    * Builds the axis Specification list for the cube view
    * @param cubeView - OdaCubeView
    * @return the axis specification list
    */
   private static AxisSpecificationList buildAxisSpecificationList(
      OdaCubeView cubeView, List<SetExpression> workingAxisSets, Properties properties) {
      //create an empty axisSpecificationList
      AxisSpecificationList axisSpecificationList =
         AxisSpecificationBuilder.buildEmptyAxisSpecificationList();

      //get the working axis set expressions
      Iterator<SetExpression> workingAxisIter = workingAxisSets.iterator();

      //get the view axes
      int ordinal = 0; //the ordinal id of the axis
      // View axes and working set expressions are paired by position. The loop below stops at the
      // shorter of the two. For example, 3 view axes with 2 set expressions yield only 2
      // specifications, at ordinals 0 and 1.
      List<OdaAxis> axes = cubeView.getAxes();
      //Create the emptiness string for each axis and for each axis specification
      //list of dimensionProperties are created, store them
      Iterator<OdaAxis> axisIter = axes.iterator();
      while(axisIter.hasNext() && workingAxisIter.hasNext()) {
         OdaAxis axis = axisIter.next();
         // Empty rows are filtered out only when the axis asks for it and isMeasureInQuery reports
         // a measure among the axes. Otherwise the axis keeps its empty rows.
         boolean isNullFiltered = axis.isNullFiltered() && isMeasureInQuery(axes);
         Emptiness empty = EmptinessBuilder.buildEmpiness(isNullFiltered);

         // The set merges attributes that several hierarchies on the same axis share, so each
         // attribute appears once. Its iteration order, and so the list built from it, is
         // unspecified.
         Set<OdaMemberAttribute> memberAttributesToAdd = new HashSet<OdaMemberAttribute>();

         List<OdaAxisHierarchy> axisHiers = axis.getAxisHierarchies();
         for (OdaAxisHierarchy odaAxisHier : axisHiers) {
            memberAttributesToAdd.addAll(odaAxisHier.getViewMemberSet().getMemberAttributes());
         }
         DimensionPropertyList dimProps =
            DimensionPropertyModelBuilder.buildDimensionPropertyList(
               cubeView.getCube(),
               new ArrayList<OdaMemberAttribute>(memberAttributesToAdd), properties);

         // The working set expression is consumed here, exactly once per processed axis, which
         // keeps the pairing with axes aligned.
         AxisSpecification axisSpecification =
            AxisSpecificationBuilder.buildAxisSpecification(
               ordinal,
               empty,
               workingAxisIter.next(),
               dimProps);
         // The ordinal is incremented inside this log argument. That argument is built whether or
         // not debug logging is enabled, so this line is what advances the ordinal for the next
         // axis. Removing or guarding it would give every axis ordinal 0.
         logger.debug("CubeView axis specification at ordinal ["
                 + (ordinal++) + "] generated as [" + axisSpecification + "]");

         //append to the axisspecification list
         axisSpecificationList =
            AxisSpecificationBuilder.append(axisSpecificationList, axisSpecification);
      }

      return axisSpecificationList;
   }

   /**
    * Helper method to create a cellPropertyList
    * @param cellProperties the cell properties to include
    * @return The list of cellproperties
    */
   private CellPropertyList createCellPropertyList(Set<CellProperty> cellProperties) {
      CellPropertyList cellPropertyList ;
      // No cell properties produces a void list, which is distinct from the empty list that the
      // loop below fills.
      if (cellProperties.size() == 0) {
         cellPropertyList = CellPropertyListBuilder.buildVoidCellPropertyList();
      }
      else {
         cellPropertyList = CellPropertyListBuilder.buildEmptyCellPropertyList();
         // Each cell property contributes its name() to the list, in the set's iteration order.
         for (CellProperty property : cellProperties) {
            cellPropertyList =
                  CellPropertyListBuilder.appendCellProperty(
                        cellPropertyList,
                        CellPropertyBuilder.buildCellProperty(property.name()));
         }
      }

      return cellPropertyList;
   }

}
