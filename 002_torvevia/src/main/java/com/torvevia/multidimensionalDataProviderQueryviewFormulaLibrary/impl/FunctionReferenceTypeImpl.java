/*
 * Maps the "name" and "support" attributes of an XML element onto Java getters and setters backed
 * by the XmlBeans store. Every accessor takes this object's monitor, checks that the bean is still
 * attached to its store, and then looks the attribute up by its QName. The plain getters return
 * the attribute's text, or null when the attribute is absent. The setters create the attribute on
 * first write and overwrite it after that. The x-prefixed variants work with the typed XmlString
 * node instead of plain text.
 */
package com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.impl;

import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.FunctionReferenceType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML FunctionReference.
 *
 * This is a complex type.
 */
public class FunctionReferenceTypeImpl extends XmlComplexContentImpl implements FunctionReferenceType
{
    public FunctionReferenceTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * The empty namespace URI makes these unqualified attributes, so a document with a
     * namespace-prefixed "name" attribute would not match this lookup.
     */
    private static final QName NAME$0 = new QName("", "name");
    private static final QName SUPPORT$2 = new QName("", "support");

    /**
     * @return The value of the "name" attribute
     */
    public String getName()
    {
        // Holding the shared monitor for both the orphan check and the store lookup keeps another
        // thread from changing the store between the two steps.
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME$0);
            // A missing attribute is reported as null, which callers can tell apart from an
            // attribute whose value is the empty string.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * @return The (XmlString) value of the "name" attribute
     */
    public XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Unlike setName, this only looks the attribute up and never creates it, so the result
            // is null when "name" is absent.
            target = (XmlString) get_store().find_attribute_user(NAME$0);
            return target;
        }
    }

    /**
     * Sets the "name" attribute
     */
    public void setName(String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME$0);
            // Looking the attribute up before adding it means repeated setName calls overwrite the
            // one attribute instead of adding a second "name" attribute.
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(NAME$0);
            }
            target.setStringValue(name);
        }
    }

    /**
     * Sets the (XmlString) "name" attribute
     */
    public void xsetName(XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME$0);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(NAME$0);
            }
            // The store's own attribute node receives the value of the given XmlString, so the
            // argument object is not itself put into the document.
            target.set(name);
        }
    }

    /**
     * @return The value of the "support" attribute
     */
    public String getSupport()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Uses the same lookup as getName but keyed by SUPPORT$2, so the two attributes are
            // stored and read independently.
            target = (SimpleValue) get_store().find_attribute_user(SUPPORT$2);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * @return The (XmlString) value of the "support" attribute
     */
    public XmlString xgetSupport()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(SUPPORT$2);
            return target;
        }
    }

    /**
     * Sets the "support" attribute
     */
    public void setSupport(String support)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SUPPORT$2);
            if (target == null)
            {
                // The attribute is added only on first write; after that the existing node is
                // reused.
                target = (SimpleValue) get_store().add_attribute_user(SUPPORT$2);
            }
            target.setStringValue(support);
        }
    }

    /**
     * Sets the (XmlString) "support" attribute
     */
    public void xsetSupport(XmlString support)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(SUPPORT$2);
            if (target == null)
            {
                // Same create-on-first-write rule as setSupport, but the value comes from a typed
                // XmlString instead of a Java String.
                target = (XmlString) get_store().add_attribute_user(SUPPORT$2);
            }
            target.set(support);
        }
    }
}
