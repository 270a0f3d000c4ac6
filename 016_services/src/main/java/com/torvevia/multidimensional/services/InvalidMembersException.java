package com.torvevia.multidimensional.services;

/**
 * This exception indicates that the given members in the client table are not
 * accessible in the server. They can be inaccessible for various reasons. 
 * <ul>
 * <li>It could be that the member does not exist in the server (e. g. after an
 * outline change).</li>
 * <li>It could be that the user does not have enough privileges to see the member.
 * </ul> 
 * The field {@code members} contains the descriptors of the inaccessible members 
 *
 */
public class InvalidMembersException extends Exception
{
    /**
     * Stored and returned as the same array, not copied; it may be null or empty.
     */
    private MemberDescriptor[] members;

    public InvalidMembersException(String message, MemberDescriptor[] members)
    {
        super(message);
        this.members = members;
    }
    
    /**
     * Variant that also keeps the underlying cause.
     */
    public InvalidMembersException(String message, Throwable cause, MemberDescriptor[] members)
    {
        super(message, cause);
        this.members = members;
    }

    public MemberDescriptor[] getMembers()
    {
        return members;
    }
}
