package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.FunctionCategories;
import com.torvevia.multidimensional.data.admin.FunctionCategory;
import com.torvevia.multidimensional.data.admin.Parameter;
import com.torvevia.multidimensional.data.admin.Parameters;
import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.Expression;
import com.torvevia.multidimensional.data.query.Statement;

/**
* An OLAP cube; it provides access to other OLAP metadata objects. <BR/>
*/
public interface Cube {
  /**
   * Returns the connection specification this cube was obtained with.
   */
  public ConnectionSpecification getConnectionSpecification();
  /**
   * Returns the unique name of the cube.
   */
  public String getUniqueName();
  /**
   * Returns the name of the cube.
   */
  public String getName();
  /**
   * Returns the caption of the cube.
   */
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
   * Returns the dimensions of the cube.
   */
  public Dimensions getDimensions();

  /**
   * True if the cube supports the given feature; check before relying on a feature listed in
   * Supports.
   */
  public boolean supports(Supports s);
  /**
   * Returns the properties of the cube.
  */
  public Properties getProperties();

  /**
   * Returns the cube parameter with the given name.
   */
  public Parameter getParameter(String name);
  /**
   * Returns the parameter collection.
   */
  public Parameters getParameters();

  /**
   * Returns the function category collection.
   */
  public FunctionCategories getFunctionCategories();

  /**
   * Returns the function category with the given name.
   */
  public FunctionCategory getFunctionCategory(String name);

  /**
   * Creates an empty CubeView.
   */
  public CubeView createCubeView() throws ServerException;

  /**
   * Creates a cube view bounded by the two pattern positions given; the order of the arguments is
   * start then end.
   */
  public CubeView createCubeView(int startPatternAt,int endPatternAt) throws ServerException;

  /**
   * Creates a cube view from its XML definition.
   */
  public CubeView createCubeView(String xml) throws MalformedXMLException, InvalidXMLException, ServerException ;
 
  /** 
   * Creates a new statement.
   */
  public Statement createStatement() ;
  /**
   * Creates a new expression.
   */
  public Expression createExpression() ;
   
  /**
   * Starts a parameter transaction.
   */
  public void beginParameterTransaction() ;
  /**
   * Commits the current parameter transaction.
   */
  public void commitParameterTransaction();

  /**
   * Rolls the current parameter transaction back.
   */
  public void rollbackParameterTransaction();
   
  /**
   * Forcibly removes the calculation.
   */
  public void forceRemoveCalculation(Calculation c) ;
  
  /**
   * Closes the cube; open() must be called again before further use that needs a connection.
   */
  public void close();
}
