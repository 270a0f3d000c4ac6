/*
 * The contract for a descriptor that names a sub-context below a provider. It adds a description,
 * a node type, a data-source check and a flag for whether children exist.
 */
package com.torvevia.multidimensional.services;

public interface GenericConnectionDescriptor extends ConnectionDescriptor
{
    String getConnectionName();

    void setConnectionName(String connectionName);

    String getConnectionDescription();

    void setConnectionDescription(String description);

    boolean isDataSource();

    boolean hasChildren();

    void setHasChildren(boolean hasChildren);

    GenericDescriptorNodeTypeEnum getGenericNodeType();

    void setGenericNodeType(GenericDescriptorNodeTypeEnum providerType);
}
