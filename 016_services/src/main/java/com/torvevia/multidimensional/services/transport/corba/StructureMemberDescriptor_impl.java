/*
 * Converts a structure member descriptor to its CORBA value form and back, copying the unique name
 * and caption in both directions.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Transport form of a structure member: its unique name and caption.
 */
public class StructureMemberDescriptor_impl extends StructureMemberDescriptor
{
    private static final long serialVersionUID = 1L;

    public StructureMemberDescriptor_impl()
    {
        // Starts from the fields of a default service descriptor rather than leaving them unset.
        this(new com.torvevia.multidimensional.services.StructureMemberDescriptor());
    }

    public StructureMemberDescriptor_impl(final com.torvevia.multidimensional.services.StructureMemberDescriptor descriptor)
    {
        this.uniquename = descriptor.getUniquename();
        this.caption = descriptor.getCaption();
    }

    public com.torvevia.multidimensional.services.StructureMemberDescriptor unmarshal()
    {
        return new com.torvevia.multidimensional.services.StructureMemberDescriptor(uniquename, caption);
    }

    public String toString()
    {
        // Builds a fresh descriptor on every call and formats it with toString(0).
        return unmarshal().toString(0);
    }
}
