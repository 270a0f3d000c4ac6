package com.torvevia.multidimensional.data.provider.selector;

/**
 * Can be used by providers to access the member set
 * builder.
 * <P>
 * 
 */
public interface ProviderMemberSetBuilderAccess {
   /**
    * Get the member set builder.
    * <P>
    * @return ProviderInfoObjectMemberSetBuilder
    */
   ProviderInfoObjectMemberSetBuilder getMemberSetBuilder();
}
