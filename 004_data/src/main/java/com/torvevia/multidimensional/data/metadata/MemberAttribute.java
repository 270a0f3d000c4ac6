package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;

import java.util.List;

/**
 * Represents a member attribute associated with a
 * hierarchy level.
 *
 */
public interface MemberAttribute
{

    /**
     * Gets the name of the member attribute
     * @return the name
     */
    String getName();

    /**
     * Gets the hierarchy associated with this member attribute
     * @return the hierarchy unique name
     */
    String getHierarchyUniqueName();

    /**
     * Gets the level associated with this member attribute
     * @return the level unique name
     */
    String getLevelUniqueName();

    /**
     * Gets the caption
     * @return the caption
     */
    String getCaption();

    /**
     * Gets the data type
     * @return the data type
     */
    DataType getDataType();

    /**
     * Gets the properties associated with this attribute
     * @return the attribute list of properties
     */
    List<Property> getProperties();

    /**
     * Gets the specifying expressionfor this attribute
     * @return the specifying expression for this attribute
     */
    String getSpecification();
    
    /**
     * Checks whether the Member Attribute is an Intrinsic Property
     * @return true if the Member Attribute is Intrinsic, otherwise false
     */
    boolean isIntrinsic();
}
