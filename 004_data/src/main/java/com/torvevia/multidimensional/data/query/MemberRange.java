package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.metadata.Member;

/**
 * MemberRange interface.
 */
public interface MemberRange
{
    /**
     * Return the start Member in a MemberRange
     * @return the start Member in a MemberRange
     */
    public Member getStartMember();
    
    /**
     * Return the end Member in a MemberRange
     * @return the end Member in a MemberRange
     */
    public Member getEndMember();
}
