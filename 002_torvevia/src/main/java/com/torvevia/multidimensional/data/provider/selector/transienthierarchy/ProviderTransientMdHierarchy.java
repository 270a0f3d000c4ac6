/*
 * Represents a transient hierarchy built on a dimension, exposed both as a hierarchy and as an
 * info object with attributes. The constructor takes the dimension's default hierarchy and wraps
 * it in a ProviderHierarchyInfoObject; the base info object name, member value type and member
 * text flag are read from that wrapper. No definition exists until
 * createTransientHierarchyDefinition is called with SELECTION, CONDITIONAL or MULTI. Each
 * successful call replaces the stored definition, and getTransientHierarchyDefinition returns null
 * before the first one. Version, validity dates, capabilities and attributes return fixed null or
 * empty answers.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.selector.infoobjects.ProviderHierarchyInfoObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderTransientMdHierarchy
    implements IProviderTransientHierarchy, IProviderInfoObject, IProviderAttributeContainer
{
    private static final Logger logger = Logger.getLogger(ProviderTransientMdHierarchy.class);
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    private final String name;
    private String text;
    private final Dimension dimension;

    /**
     * Null until createTransientHierarchyDefinition succeeds; a later call overwrites it with a
     * new definition, so anything built in the previous one is no longer reachable from here.
     */
    private IProviderTransientHierarchyDefinition definition;

    private ProviderHierarchyInfoObject infoObject;

    public static ProviderTransientMdHierarchy getInstance( String name, String text,
                                                            Dimension dimension )
    {
        return new ProviderTransientMdHierarchy(name, text, dimension);
    }

    private ProviderTransientMdHierarchy( String name, String text, Dimension dimension )
    {
        this.name = name;
        this.text = text;
        this.dimension = dimension;
        // The dimension must not be null, because getDefaultHierarchy is called on it directly. A
        // null dimension fails here with a NullPointerException.
        this.infoObject = ProviderHierarchyInfoObject.getInstance(dimension.getDefaultHierarchy());
    }

    public IProviderTransientHierarchyDefinition createTransientHierarchyDefinition( TransientHierarchyDefinitionType type )
    {
        // Null is rejected before the comparisons below. Without this check a null type would fall
        // through to the unsupported branch, where type.toString() would throw a
        // NullPointerException instead of this localized error.
        if (type == null) {
            logger.error("Hierarchy definition type cannot be null.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("ProviderTransientHierarchy.definitionIsNull",
                                                                               new Object[0]));

        }
        
        if (type == TransientHierarchyDefinitionType.SELECTION)
        {
            // Selection and conditional definitions are bound to this hierarchy's dimension, while
            // the multi definition takes no dimension at all.
            this.definition = ProviderSelectionTransientHierarchyDefinition.getInstance(this.dimension);
        }
        
        else if (type == TransientHierarchyDefinitionType.CONDITIONAL)
        {
            this.definition = ProviderConditionalTransientHierarchyDefinition.getInstance(this.dimension);
        }
        else if (type == TransientHierarchyDefinitionType.MULTI) {
            this.definition = ProviderMultiTransientHierarchyDefinition.getInstance();
        }
        else {
            
            // Any other type is logged and rejected, and the previously stored definition, if any,
            // stays in place.
            logger.error("Transient Hierarchy definition type is not supported: " + type.toString() + ".");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("ProviderTransientHierarchy.definitionTypeNotSupported",
                                                                               new Object[]{type.toString()}));            
        }
        
        return this.definition;
    }

    public IProviderTransientHierarchyDefinition getTransientHierarchyDefinition()
    {
        return this.definition;
    }

    public String getName()
    {
        return this.name;
    }

    public String getHierarchyName()
    {
        return getName();
    }

    /**
     * Always true, and the alternative name is the same string that getName returns.
     */
    public boolean hasAlternativeName()
    {
        return true;
    }

    public String getAlternativeName()
    {
        return getName();
    }

    public String getText()
    {
        return this.text;
    }
    public void setText(String text)
    {
    	this.text = text;
    }
    public int getDefaultDrillLevel()
    {
        return 0;
    }

    public String getVersion()
    {
        return null;
    }

    public Date getValidFrom()
    {
        return null;
    }

    public Date getValidTo()
    {
        return null;
    }

    /**
     * No capability is supported, which matches the empty list from getSupportedCapabilities.
     */
    public boolean supports( CapabilityBase capability )
    {
        return false;
    }

    public List getSupportedCapabilities()
    {
        return Collections.emptyList();
    }

    /**
     * These three delegate to infoObject, the info object of the dimension's default hierarchy
     * that this transient hierarchy is based on.
     */
    public String getBaseInfoObjectName()
    {
        return this.infoObject.getBaseInfoObjectName();
    }

    public ValueType getMemberValueType()
    {
        return this.infoObject.getMemberValueType();
    }

    public boolean haveMembersText()
    {
        return this.infoObject.haveMembersText();
    }

    /**
     * All attribute queries return empty lists, and getAttribute returns null, so this container
     * exposes no attributes for any name.
     */
    public List getMdAttributes()
    {
        return Collections.emptyList();
    }

    public List getAttributes()
    {
        return Collections.emptyList();
    }

    public IProviderAttribute getAttribute( String name )
    {
        return null;
    }

    public List getMemberAccessAttributes()
    {
        return Collections.emptyList();
    }
}
