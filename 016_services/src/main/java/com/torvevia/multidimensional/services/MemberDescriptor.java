package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.io.Serializable;

/**
 * The class identifies a member within a hierarchy.
 * 
 */
public class MemberDescriptor implements Serializable, Loggable
{
    /** Version id. UID */  
    private static final long serialVersionUID = -766213043319888828L;
    
    /** The hierarchy unique name */
    private final String hierarchyUniqueName;
    
    /** The member unique name */
    private final String memberUniqueName;
    
    
    /**
     * Create a MemberDescriptor, specifying both its hierarchyUniqueName and memberUniqueName.
     *
     * @param hierarchyUniqueName the hierarchy unique name of the member
     * @param memberUniqueName the unique name to identify the member
     */
    public MemberDescriptor( final String hierarchyUniqueName, final String memberUniqueName )
    {
        
        // A hierarchy name and a member name are both required, and the hierarchy is checked
        // first.
        if ( ( hierarchyUniqueName == null ) || ( hierarchyUniqueName.length() == 0 ) )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "member.descriptor.argument.invalid",
                    "hierarchyUniqueName" ) );
        }
        else if ( ( memberUniqueName == null ) || ( memberUniqueName.length() == 0 ) )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "member.descriptor.argument.invalid",
                    "memberName" ) );
        }
        else
        {
            // Both fields are final and non-empty once built, which is what lets hashCode and
            // equals skip their null checks.
            this.hierarchyUniqueName = hierarchyUniqueName;
            this.memberUniqueName = memberUniqueName;
        }
    }


    /**
     * Return the hierarchy unique name.
     *
     * @return the hierarchy unique name
     */
    public String getHierarchyUniqueName()
    {
        return hierarchyUniqueName;
    }


    /**
     * Return the unique name of the member.
     *
     * @return the unique name of the member
     */
    public String getUniqueName()
    {
        return memberUniqueName;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Order matters: the hierarchy comes first, so swapping the two names gives a different
        // hash.
        result = prime * result + hierarchyUniqueName.hashCode();
        result = prime * result + memberUniqueName.hashCode();
        return result;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals( final Object obj )
    {
        if ( this == obj )
        {
            return true;
        }
        if ( obj == null )
        {
            return false;
        }
        // Exact class match, so no subclass instance equals a MemberDescriptor.
        if ( getClass() != obj.getClass() )
        {
            return false;
        }
        final MemberDescriptor other = (MemberDescriptor) obj;
        if ( !hierarchyUniqueName.equals( other.hierarchyUniqueName ) )
        {
            return false;
        }
        if ( !memberUniqueName.equals( other.memberUniqueName ) )
        {
            return false;
        }
        return true;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString( final int indent )
    {
        final ToStringHelper helper = new ToStringHelper( MemberDescriptor.class, indent );
        helper.addAttribute( "hierarchyUniqueName", hierarchyUniqueName );
        helper.addAttribute( "name", hierarchyUniqueName );
        helper.addAttribute( "memberName", memberUniqueName );
        return helper.getResult();
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // Calling toString() with no arguments gives the zero-indent form rather than
        // DEFAULT_INDENT.
        return this.toString( 0 );
    }
}
