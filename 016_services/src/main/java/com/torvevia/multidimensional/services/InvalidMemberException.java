package com.torvevia.multidimensional.services;

/**
 * This exception indicates that a member of a hierarchy is invalid in the current
 * application context. The member can be invalid for various reasons. 
 * <ul>
 * <li>It could be that the member does not exist anymore in the server (e. g. after an
 * outline change).</li>
 * <li>It could be that the user does not have enough privileges to see the member.
 * <li>A member of the client's drilldown that does not exist in the server will be posted 
 * to the calculated members.</li> 
 * </ul> 
 * 
 * The field {@code member} contains the descriptor of the member that caused
 * the error.
 *
 */
public class InvalidMemberException extends Exception
{
    private static final long serialVersionUID = 2810545188393209069L;

    /**
     * Descriptor of the member that caused the error; may be null if the caller passed null.
     */
    private MemberDescriptor member;

    public InvalidMemberException(String message, MemberDescriptor member)
    {
        super(message);
        this.member = member;
    }
    
    /**
     * Keeps the underlying cause together with the member.
     */
    public InvalidMemberException(String message, Throwable cause, MemberDescriptor member)
    {
        super(message, cause);
        this.member = member;
    }

    public MemberDescriptor getMember()
    {
        return member;
    }
}
