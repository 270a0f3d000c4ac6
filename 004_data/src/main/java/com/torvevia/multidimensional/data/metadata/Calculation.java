package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.query.ScalarExpression;


/**
* A calculation defined on a hierarchy. <BR/>
*/
public interface Calculation {
 /**
  * Returns the unique name of this calculation.
  */
 public String getUniqueName();
 /**
  * Returns the caption of the calculation.
  */
 public String getCaption();
 /**
  * Sets a caption for this calculation.
  */
 public void setCaption(String val) ;
 /**
  * Returns the description of this calculation.
  */
 public String getDescription();
 /**
  * Sets a description for this calculation.
  */
 public void setDescription(String description);
 /**
  * Returns the expression for this calculation.
  */   
 public ScalarExpression getExpression();

  /**
   * Sets the format that will be used to display the Calculation.
   * @param calcFormat CalculationFormat of calculation
   */
  public void setCalculationFormat(CalculationFormat calcFormat);

  /**
   * Returns the format that will be used to display the Calculation.
   */
  public CalculationFormat getCalculationFormat();

 public String getParentUniqueName();

 public void setParentUniqueName(String parentUniqueName);

 public void setExpression(ScalarExpression expression) throws CalculationDependencyException;

 public int getSolveOrder();

 public void setSolveOrder(int neweSolveOrder);

 public void setPositionAfter(String previousMemberUniqueName);

 public String getPrecedingSibling();

 public void select();

 public void deSelect();

 public CalculationType getType();

 public void setType(CalculationType type);
}
