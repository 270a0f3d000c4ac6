package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;

/**
 * This class provides an implementation of the member set builder
 * for odalevel.
 * <P>
 * 
 */
public class ProviderLevelMemberSetBuilder implements ProviderInfoObjectMemberSetBuilder {
   /**
    * The member metadata.
    * <P>
    */
   private final Level odaLevel;

   /**
    * The constructor.
    * <P>
    * @param odaLevel The oda metadata of the level
    */
   private ProviderLevelMemberSetBuilder(final Level odaLevel) {
      // The level is stored as given; each member set is created from it on demand, not cached
      // here.
      super();
      this.odaLevel = odaLevel;
   }

   /**
    * getInstance member.
    * <P>
    * @param odaLevel The oda metadata of the level
    * @return ProviderLevelMemberSetBuilder
    */
   public static ProviderLevelMemberSetBuilder getInstance(final Level odaLevel) {
      return new ProviderLevelMemberSetBuilder(odaLevel);
   }

   /**
    * @see com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder#getBaseSelectableMemberSet()
    */
   @Override
   public MemberSet getBaseSelectableMemberSet() {
      // For a level, the base selectable set is the same as the full set, so both return all
      // members of the level.
      return getFullMemberSet();
   }

   /**
    * @see com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder#getFullMemberSet()
    */
   @Override
   public MemberSet getFullMemberSet() {
      return odaLevel.createMemberSet(CreateSet.ALL);
   }

   /**
    * @see com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder#getEmptyMemberSet()
    */
   @Override
   public MemberSet getEmptyMemberSet() {
      // Gives a set of the same level with no members, for selections that start empty.
      return odaLevel.createMemberSet(CreateSet.EMPTY);
   }
}
