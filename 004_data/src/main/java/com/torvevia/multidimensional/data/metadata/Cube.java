/*
 * Declares the read side of an OLAP cube: lookups of its dimensions, measures, measure groups,
 * named sets, calculations and properties, factories that turn MDX text into logical, scalar,
 * tuple or set expressions, and factories for cube views that are empty, built from XML or built
 * from an axis count. open and close are declared as a pair, and only open reports failure, as
 * ConnectionException.
 */
package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.LogicalExpression;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.torvevia.multidimensional.data.query.SetExpression;
import com.torvevia.multidimensional.data.query.TupleExpression;
import java.util.List;

/**
* An OLAP cube; it provides access to other OLAP metadata objects. <BR/>
*/
public interface Cube {
  public ConnectionSpecification getConnectionSpecification();
  public String getUniqueName();
  public String getName();
  public String getCaption();
  /**
   * A short description of the Cube 
   */
  public String getDescription();

  /**
   * Opens the cube.
   */
  public void open() throws ConnectionException;
  /**
   * Returns the dimension with the given name.
   */   
  public Dimension getDimension(String name);
  /**
   * All dimensions as a list; getDimension above picks one of them by name rather than by unique
   * name.
   */
  public List<Dimension> getDimensions();
  /**
   * Returns the properties of the cube.
  */
  public List<Property> getProperties();

  /**
   * Creates an empty CubeView.
   */
  public CubeView createCubeView() throws ServerException;

  /**
   * Creates a cube view from its XML definition.
   */
  public CubeView createCubeView(String xml) throws MalformedXMLException, InvalidXMLException, ServerException ;
  
  public void close();

  /**
   * Overload of createCubeView taking an axis count; like the empty form it declares only
   * ServerException, not the XML errors.
   */
  public CubeView createCubeView(int viewAxes) throws ServerException;

  /**
   * Each of the four factories below parses MDX text into one expression kind and declares
   * InvalidExpressionException for text it rejects.
   */
  public LogicalExpression createLogicalExpression(String mdx) throws InvalidExpressionException;

  public ScalarExpression createScalarExpression(String mdx) throws InvalidExpressionException;

  public TupleExpression createTupleExpression(String mdx) throws InvalidExpressionException;

  public SetExpression createSetExpression(String mdx) throws InvalidExpressionException;

  /**
   * Looked up by unique name, unlike getDimension and getNamedSet, which take a name.
   */
  public Measure getMeasure(String uniqueName);

  public List<MeasureGroup> getMeasureGroups();

  public List<Measure> getMeasures();

  public List<NamedSet> getNamedSets();

  public NamedSet getNamedSet(String setName);

  public Property getProperty(String propertyName);

  public boolean supportsDrillThrough();

  public List<Calculation> getCalculations();
}
