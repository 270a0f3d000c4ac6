/*
 * Marshals member descriptors, each a hierarchy unique name plus a member name, between the local
 * services form and CORBA, for single objects, arrays and collections. The copy constructor always
 * stores the member's unique name in name and sets isUniqueName. Every way back builds the local
 * object from hierarchyUniqueName and name alone, so this class writes isUniqueName but does not
 * read it. Array and collection methods keep element order and length, and a null container is
 * rejected with an IllegalArgumentException from TransportMessages.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.Collection;

/**
 * Lightweight object for marshalling a MemberDescriptor.
 */
public class MemberDescriptor_impl extends MemberDescriptor {

    /**
     * Fixes the version identifier that Java serialization uses for this class.
     */
    private static final long serialVersionUID = -4882378609546317910L;

    // public no-arg constructor for unmarshalling.
    public MemberDescriptor_impl() {
    }

    /**
     * initialize fields
     * @param memberDescriptor The MDAS MemberDescriptor to be marshalled.
     */
	public MemberDescriptor_impl(final com.torvevia.multidimensional.services.MemberDescriptor memberDescriptor)
	{
        // A null descriptor is rejected here, which also covers null elements passed to the array
        // and collection marshallers.
        if (memberDescriptor == null)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "memberdescriptor_impl.exception.constructor.argument.illegal",
                    "Core MemberDescriptor"));
        }

        this.hierarchyUniqueName = memberDescriptor.getHierarchyUniqueName();
        this.name = memberDescriptor.getUniqueName();
        this.isUniqueName = true;           // name always holds the unique name
	}
	
	
	/**
     * Convert a Transport.MemberDescriptor to an MDAS MemberDescriptor, and return that MDAS MemberDescriptor object
     * for unmarshalling purposes.
     */
	public com.torvevia.multidimensional.services.MemberDescriptor getMemberDescriptor()
	{

        // Returns a fresh local descriptor per call, and isUniqueName takes no part in it.
        return new com.torvevia.multidimensional.services.MemberDescriptor(this.hierarchyUniqueName,
                                              this.name);
	}
	
	
    /**
     * create an array of MemberDescriptors
     * 
     * @param coreMemberDescriptors the MDAS MemberDescriptors to be marshalled
     * @return the marshalled MemberDescriptors, in the same order
     */
    public static MemberDescriptor[] marshalMemberDescriptorArray(
            final com.torvevia.multidimensional.services.MemberDescriptor[] coreMemberDescriptors) {
        if (null == coreMemberDescriptors)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "memberdescriptor_impl.exception.marshal.core.memberdescriptor.array.argument.illegal"));
        }

        final MemberDescriptor[] marshalledArray = new MemberDescriptor[coreMemberDescriptors.length];
        for (int i = 0; i < marshalledArray.length; i++) {
            marshalledArray[i] = new MemberDescriptor_impl(
                    coreMemberDescriptors[i]);
        }
        return marshalledArray;
    }

    /**
     * Marshal a Collection of <code>com.torvevia.multidimensional.services.MemberDescriptor</code> objects.
     */
    public static MemberDescriptor[] marshalMemberDescriptors(
            final Collection<com.torvevia.multidimensional.services.MemberDescriptor> coreMemberDescriptors)
    {
        // Uses the same message key as the array variant, so the error text does not distinguish a
        // null collection from a null array.
        if (null == coreMemberDescriptors)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "memberdescriptor_impl.exception.marshal.core.memberdescriptor.array.argument.illegal"));
        }

        MemberDescriptor[] marshalledArray = new
                MemberDescriptor[coreMemberDescriptors.size()];
        int i = 0;
        // The array order follows the collection's iteration order: for a List [a, b], slot 0 gets
        // a and slot 1 gets b.
        for (com.torvevia.multidimensional.services.MemberDescriptor coreMemberDescriptor :
                coreMemberDescriptors)
        {
            marshalledArray[i++] = new MemberDescriptor_impl(coreMemberDescriptor);
        }
        return marshalledArray;
    }

    public static com.torvevia.multidimensional.services.MemberDescriptor[] unmarshalMemberDescriptorArray(
             final MemberDescriptor[] wireMemberDescriptors) {
        if (null == wireMemberDescriptors)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "memberdescriptor_impl.exception.unmarshal.transport.memberdescriptor.array.argument.illegal"));
        }

        final com.torvevia.multidimensional.services.MemberDescriptor[] unmarshalledArray = new
                com.torvevia.multidimensional.services.MemberDescriptor[wireMemberDescriptors.length];
        // Reads the public fields directly, so any MemberDescriptor subtype can be unmarshalled. A
        // null element throws NullPointerException.
        for (int i = 0; i < unmarshalledArray.length; i++) {
            unmarshalledArray[i] = new com.torvevia.multidimensional.services.MemberDescriptor(
                    wireMemberDescriptors[i].hierarchyUniqueName,
                    wireMemberDescriptors[i].name);
        }
        return unmarshalledArray;
    }

    public String toString()
    {
    	// Formats through the local descriptor's toString(int) with 0.
    	return getMemberDescriptor().toString(0);
    }

}
