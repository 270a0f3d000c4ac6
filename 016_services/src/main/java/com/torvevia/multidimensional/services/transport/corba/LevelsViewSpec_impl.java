package com.torvevia.multidimensional.services.transport.corba;

/**
 *
 * Communicates a ViewSpec for a 2D View of a Hierarchie's Levels between client and server
 */

public class LevelsViewSpec_impl extends LevelsViewSpec {

  /**
  *
  * Constructor
  */
  public LevelsViewSpec_impl()
  {
  }

 /** Constructor
  * @param viewSpec is a MDAS LevelsViewSpec; it carries no state to copy.
  */
  public LevelsViewSpec_impl(final com.torvevia.multidimensional.services.viewspec.LevelsViewSpec viewSpec)
  {
  }

  /** Converts this transport LevelsViewSpec to a MDAS LevelsViewSpec.
  *
  * @return a MDAS LevelsViewSpec object.
  */
  public com.torvevia.multidimensional.services.viewspec.LevelsViewSpec getViewSpec()
  {
    // Nothing is carried on the wire, so every unmarshal yields a new default LevelsViewSpec.
    return new com.torvevia.multidimensional.services.viewspec.LevelsViewSpec();
  }
  
  public String toString()
  {
  	return getViewSpec().toString(0);
  }
}
