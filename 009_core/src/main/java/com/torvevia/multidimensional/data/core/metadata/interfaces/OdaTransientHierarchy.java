/*
 * Declares a hierarchy with every OdaHierarchy operation, plus a TransientHierarchyDefinition that
 * can be created, read and set, a set expression and a connection.
 */
package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

/**
 * A Generic Transient Hierarchy as seen by the Provider
 */
public interface OdaTransientHierarchy extends OdaHierarchy
{
	public TransientHierarchyDefinition createDefinition();

    public TransientHierarchyDefinition getDefinition();


    public void setDefinition(TransientHierarchyDefinition def);

    /**
     * Returns the tom.mdx SetExpression type, not the OdaSetExpression that
     * OdaHierarchy.createMemberSetFromExpression accepts.
     */
    public SetExpression getSetExpression();

    public OdaConnection getConnection();
}
