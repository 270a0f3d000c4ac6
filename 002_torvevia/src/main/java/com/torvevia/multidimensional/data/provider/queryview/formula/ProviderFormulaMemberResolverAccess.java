/*
 * Lets a component expose its ProviderFormulaMemberResolver.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula;

public interface ProviderFormulaMemberResolverAccess {

  public abstract ProviderFormulaMemberResolver getFormulaMemberResolver();

}
