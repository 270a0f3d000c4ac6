/*
 * Carries a list-of-values view spec's start and end ordinals between the local form and CORBA.
 * The constructor copies both out, and getViewSpec builds a new local spec from them.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 *
 * Holds parameters for defining a ListOfValuesViewSpec between client and server
 */

public class ListOfValuesViewSpec_impl extends ListOfValuesViewSpec 
{

  /**
  *
  * Constructor
  */
  public ListOfValuesViewSpec_impl()
  {
  }
  
   /**
    * Ordinals are copied as given, with no range check.
    */
   public ListOfValuesViewSpec_impl(final com.torvevia.multidimensional.services.viewspec.parameters.ListOfValuesViewSpec mdasViewSpec)
  {
    startOrdinal = mdasViewSpec.getStartOrdinal();
    endOrdinal = mdasViewSpec.getEndOrdinal();
  }
  
   public com.torvevia.multidimensional.services.viewspec.parameters.ListOfValuesViewSpec getViewSpec()
  {
     return new com.torvevia.multidimensional.services.viewspec.parameters.ListOfValuesViewSpec(startOrdinal, endOrdinal);
  }
   
  public String toString()
  {
  	return getViewSpec().toString(0);
  }
}
