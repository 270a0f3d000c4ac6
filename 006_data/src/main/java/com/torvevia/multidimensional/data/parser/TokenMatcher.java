package com.torvevia.multidimensional.data.parser;

/**
 * allow a generic token matcher to interact with the tooling
 */
public interface TokenMatcher
{
  /*
   * check if the identifier matches a level in scope.
   */
  public boolean matchLevel( String identifier );

  /*
   * check if the current hierarchy matches identifier.
   */
  public boolean matchHierarchy( String identifier );
}
