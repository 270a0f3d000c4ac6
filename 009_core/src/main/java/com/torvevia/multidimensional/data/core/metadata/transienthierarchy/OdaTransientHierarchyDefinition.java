/*
 * Collects the caption and the ordered list of components that make up a transient hierarchy
 * definition, and builds empty selection or condition components on request. createComponent only
 * builds: the component is returned to the caller and is not placed in the list. Equality and
 * hashing combine the caption with the component list. Two definitions therefore match only when
 * their components match one by one, in the same order.
 */
package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implementation of the TransientHierarchyDefinition interface. A definition contains
 * a set of "components" that represent various steps in a transient hierarchy's
 * definition.
 *
 * @see TransientHierarchyDefinition
 */
public class OdaTransientHierarchyDefinition implements TransientHierarchyDefinition
{
    private static final Logger logger = Logger.getLogger(OdaTransientHierarchyDefinition.class);

    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

    private String caption;
    /**
     * Created empty and never reassigned. getComponents hands out this same list, so changes made
     * through it alter this definition, its equality and its hash code.
     */
    private List<TransientHierarchyDefinitionComponent> components = new ArrayList<TransientHierarchyDefinitionComponent>();

    /**
     * Create a new instance. 
     */
    public static OdaTransientHierarchyDefinition getInstance(){
    	return new OdaTransientHierarchyDefinition();
    }
    
    /**
     * Don't allow the creation of new instances outside this class.
     */
    private OdaTransientHierarchyDefinition(){}

    @Override
    public String getCaption()
    {
        return this.caption;
    }

    /**
     * Sets the caption of the transient hierarchy.
     *
     * @param caption the caption to set the value to.
     */
    public void setCaption(String caption)
    {
        this.caption = caption;

    }

    @Override
    public List<TransientHierarchyDefinitionComponent> getComponents()
    {
        return this.components;
    }

    /**
     * Picks the subclass from the type: SELECTION gives a selection component and CONDITION a
     * condition component. Any other type is logged and rejected with an IllegalArgumentException.
     * Its message is looked up by the key OdaTransientHierarchy.definitionTypeNotSupported.error.
     */
    public TransientHierarchyDefinitionComponent createComponent(TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType type)
    {
        TransientHierarchyDefinitionComponent component = null;
        if (TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.SELECTION.equals(type))
        {
            component = OdaTransientHierarchySelectionDefinitionComponent.getInstance();
        }
        else if
        (TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.CONDITION.equals(type))
        {
            component = OdaTransientHierarchyConditionDefinitionComponent.getInstance();
        }
        else 
        {
            // A null type also reaches this branch, because neither equals call matches null.
            // type.toString() then throws a NullPointerException before the message is built.
            logger.error("Transient Hierarchy definition type is not supported: " + type.toString() + ".");
            throw new IllegalArgumentException(
                messages.getStringWithErrorCode("OdaTransientHierarchy.definitionTypeNotSupported.error", new Object[]{type.toString()}));
        }
        return component;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof OdaTransientHierarchyDefinition))
        {
            return false;
        }

        OdaTransientHierarchyDefinition otherDef = (OdaTransientHierarchyDefinition)other;

        final boolean componentsAreEqual = (this.components == null && otherDef.components == null) ||
        								   (this.components != null && this.components.equals(otherDef.components));
        
        final boolean captionsAreEqual = (this.caption == null && otherDef.caption == null) ||
        								 (this.caption != null &&  this.caption.equals(otherDef.caption));
        
        return captionsAreEqual && componentsAreEqual;
    }

    @Override
    public int hashCode()
    {       
        // Sums the two hashes, each 0 when null, which agrees with equals comparing exactly
        // caption and components.
        return (this.caption == null ? 0 : this.caption.hashCode()) +
                              (this.components == null ? 0 : this.components.hashCode());
    }
}
