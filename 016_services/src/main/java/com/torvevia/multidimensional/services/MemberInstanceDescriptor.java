package com.torvevia.multidimensional.services;

/**
 * Describes a member instance within a hierarchy using the hierarchy unique name and the members instance name.
 */
public class MemberInstanceDescriptor implements Loggable
{
    /**
     * Neither name is checked, so either may be null or empty.
     */
    private String hierarchyUniqueName;
    private String memberInstanceName;


    /**
     * Create a member instance descriptor.
     *
     * @param hierarchyUniqueName
     *            unique name for the hierarchy in the member instance
     * @param memberInstanceName
     *            unique name for the member instance
     */
    public MemberInstanceDescriptor( final String hierarchyUniqueName, final String memberInstanceName )
    {
        this.hierarchyUniqueName = hierarchyUniqueName;
        this.memberInstanceName = memberInstanceName;
    }


    /**
     * Get the hierarchy unique name of the member instance.
     *
     * @return the hierarchy unique name of the member instance
     */
    public String getHierarchyUniqueName()
    {
        return hierarchyUniqueName;
    }


    /**
     * Get the name of the member instance.
     *
     * @return the name of the member instance
     */
    public String getMemberInstanceName()
    {
        return memberInstanceName;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString( final int indent )
    {
        // Null names are handed to the helper as they are.
        final ToStringHelper helper = new ToStringHelper( MemberInstanceDescriptor.class, indent );
        helper.addAttribute( "hierarchyUniqueName", hierarchyUniqueName );
        helper.addAttribute( "memberInstanceName", memberInstanceName );
        return helper.getResult();
    }
}
