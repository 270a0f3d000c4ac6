/*
 * Converts cell comments between a core map and a CORBA array. In the core map, each comment is
 * keyed by the set of member descriptors that locates it; in the array, each transport Comment
 * carries its own location. marshal() flattens the map in entrySet iteration order, and
 * unmarshal() rebuilds a HashMap from the array.
 */
package com.torvevia.multidimensional.services.transport.corba;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Comment_impl extends Comment
{
    public Comment_impl()
    {
        super();
    }

    /**
     * Calls the no-argument constructor first, then copies author, date and text. The location
     * collection is converted through MemberDescriptor_impl.marshalMemberDescriptors.
     */
    public Comment_impl( com.torvevia.multidimensional.services.Comment comment
                       , Collection<com.torvevia.multidimensional.services.MemberDescriptor> location )
    {
        this();
        this.author = comment.getAuthor();
        this.date = comment.getDate();
        this.location = MemberDescriptor_impl.marshalMemberDescriptors(location);
        this.text = comment.getText();
    }

    /**
     * The array length equals the map size, and i advances once per entry, so every slot is
     * filled. The resulting order is whatever order the map iterates in.
     */
    public static Comment[] marshal(Map<Set<com.torvevia.multidimensional.services.MemberDescriptor>, com.torvevia.multidimensional.services.Comment> original)
    {
        Comment[] comments = new Comment[original.size()];

        int i = 0;
        for(Map.Entry<Set<com.torvevia.multidimensional.services.MemberDescriptor>, com.torvevia.multidimensional.services.Comment> commentEntry : original.entrySet())
        {
            Set<com.torvevia.multidimensional.services.MemberDescriptor> location = commentEntry.getKey();
            com.torvevia.multidimensional.services.Comment comment = commentEntry.getValue();

            comments[i++] = new Comment_impl(comment, location);
        }

        return comments;
    }

    /**
     * If two transport comments produce equal location keys, HashMap.put keeps the later one. In
     * that case the map ends up smaller than the array.
     */
    public static Map<Set<com.torvevia.multidimensional.services.MemberDescriptor>, com.torvevia.multidimensional.services.Comment> unmarshal( Comment [] original)
    {
        Map<Set<com.torvevia.multidimensional.services.MemberDescriptor>, com.torvevia.multidimensional.services.Comment> copy =
            new HashMap<Set<com.torvevia.multidimensional.services.MemberDescriptor>, com.torvevia.multidimensional.services.Comment>(original.length);

        for(Comment comment : original)
        {
            Set<com.torvevia.multidimensional.services.MemberDescriptor> key = createKey(comment.location);
            copy.put(key, new com.torvevia.multidimensional.services.Comment(comment.author, comment.date, comment.text));
        }

        return copy;
    }

    /**
     * Rebuilds each core MemberDescriptor from only its hierarchy unique name and name. Duplicate
     * members in the array collapse into one set element.
     */
    private static Set<com.torvevia.multidimensional.services.MemberDescriptor> createKey(MemberDescriptor[] memberDescriptors)
    {
        Set<com.torvevia.multidimensional.services.MemberDescriptor> key = new HashSet<com.torvevia.multidimensional.services.MemberDescriptor>(memberDescriptors.length);

        for(MemberDescriptor memberDescriptor : memberDescriptors)
        {
            key.add(new com.torvevia.multidimensional.services.MemberDescriptor(memberDescriptor.hierarchyUniqueName, memberDescriptor.name));
        }

        return key;
    }


    /**
     * Serializer ID
     */
    private static final long serialVersionUID = 1L;
}
