package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.query.MemberSet;

/**
 * Supplies base, full and empty member sets; getBaseSelectableMemberSet may return null, as the
 * hierarchy builder always does.
 */
public interface ProviderInfoObjectMemberSetBuilder {

    /**
     * Get a base MemberSet that is independent from any common dimension's
     * selection.
     *
     * @return the base MemberSet
     */
    MemberSet getBaseSelectableMemberSet();

    /**
     * Get the full {@link MemberSet}.
     *
     * @return the full MemberSet
     */
    MemberSet getFullMemberSet();

    /**
     * Get the empty {@link MemberSet}.
     *
     * @return the empty MemberSet
     */
    MemberSet getEmptyMemberSet();

}
