/*
 * Carries a member instance's hierarchy unique name and instance name over CORBA, with accessors
 * for both. The copy constructor takes the names from a local descriptor.
 * getMemberInstanceDescriptor builds a new local one from the current field values, including any
 * set through the setters.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class MemberInstanceDescriptor_impl extends MemberInstanceDescriptor
{    
    /**
     * Empty strings keep both fields non-null until they are set.
     */
    public MemberInstanceDescriptor_impl()
    {
        this.hierarchyUniqueName = "";
        this.memberInstanceName = "";
    }
    
    /**
     * The argument must be non-null.
     */
    public MemberInstanceDescriptor_impl(final com.torvevia.multidimensional.services.MemberInstanceDescriptor obj)
    {
        this.hierarchyUniqueName = obj.getHierarchyUniqueName();
        this.memberInstanceName  = obj.getMemberInstanceName();
    }
    
    public String getHierarchyUniqueName()
    {
        return hierarchyUniqueName;
    }

    public void setHierarchyUniqueName(String hierarchyUniqueName)
    {
        this.hierarchyUniqueName = hierarchyUniqueName;
    }

    public String getMemberInstanceName()
    {
        return memberInstanceName;
    }

    public void setMemberInstanceName(String memberInstanceName)
    {
        this.memberInstanceName = memberInstanceName;
    }
    
    public com.torvevia.multidimensional.services.MemberInstanceDescriptor getMemberInstanceDescriptor()
    {
        return new com.torvevia.multidimensional.services.MemberInstanceDescriptor(this.hierarchyUniqueName, this.memberInstanceName);
    }
    
    public String toString()
    {
    	return getMemberInstanceDescriptor().toString(0);
    }
}
