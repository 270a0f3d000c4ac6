/*
 * Binds an XML Function element, which holds a repeated, namespace-qualified "Argument" child and
 * eight unqualified attributes: name, displayName, category, measureOnly, loc_key, support,
 * numArgs and syntax. Argument children are reached by index through the store, and
 * getArgumentList wraps those index methods in a List view that reads and writes the XML directly.
 * Every accessor takes this object's monitor and checks that the bean is still attached to its
 * store before touching it. When an attribute is absent, its getter returns null, false or 0.
 * Setters add the attribute on first write and overwrite it afterwards.
 */
package com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.impl;

import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.ArgumentType;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.FunctionType;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlShort;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML Function.
 *
 * This is a complex type.
 */
public class FunctionTypeImpl extends XmlComplexContentImpl implements FunctionType
{
    public FunctionTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Argument children are matched by this qualified name, while the attributes below use the
     * empty namespace; an Argument child written without this namespace would not be found or
     * counted.
     */
    private static final QName ARGUMENT$0 = new QName("http://www.torvevia.com/multidimensional.data.provider.queryview.formula.library", "Argument");
    private static final QName NAME$2 = new QName("", "name");
    private static final QName DISPLAYNAME$4 = new QName("", "displayName");
    private static final QName CATEGORY$6 = new QName("", "category");
    private static final QName MEASUREONLY$8 = new QName("", "measureOnly");
    private static final QName LOCKEY$10 = new QName("", "loc_key");
    private static final QName SUPPORT$12 = new QName("", "support");
    private static final QName NUMARGS$14 = new QName("", "numArgs");
    private static final QName SYNTAX$16 = new QName("", "syntax");

    /**
     * @return A java.util.List of "Argument" elements
     */
    public List<ArgumentType> getArgumentList()
    {
        // ArgumentList stores no elements of its own. Each call delegates to the indexed Argument
        // methods of the enclosing object, so the list always shows the current XML, and edits
        // made through it change the document. AbstractList builds iteration, add(E) and similar
        // operations from these overrides; for example, add(e) becomes add(size(), e).
        final class ArgumentList extends AbstractList<ArgumentType>
        {
            public ArgumentType get(int i)
                {    return FunctionTypeImpl.this.getArgumentArray(i); }

            public ArgumentType set(int i, ArgumentType o)
            {
                // The old element is read before the overwrite so it can be returned, as List.set
                // requires; an out-of-range i throws here, before anything is written.
                ArgumentType old = FunctionTypeImpl.this.getArgumentArray(i);
                FunctionTypeImpl.this.setArgumentArray(i, o);
                return old;
            }

            /**
             * The object o is not placed into the document. A new empty Argument is inserted at i
             * and then set from o, which works even when o belongs to another document.
             */
            public void add(int i, ArgumentType o)
                {    FunctionTypeImpl.this.insertNewArgument(i).set(o); }

            public ArgumentType remove(int i)
            {
                // The element is fetched before removal because, once removeArgument runs, index i
                // refers to the next Argument or to nothing.
                ArgumentType old = FunctionTypeImpl.this.getArgumentArray(i);
                FunctionTypeImpl.this.removeArgument(i);
                return old;
            }

            /**
             * The size is recounted from the store on every call, so it includes Argument elements
             * added or removed outside this list.
             */
            public int size()
                {    return FunctionTypeImpl.this.sizeOfArgumentArray();    }

        }

        // Only the orphan check and the creation of the view happen under the lock here. Each
        // later list method locks separately through the methods it delegates to, so a sequence of
        // list calls is not a single atomic step.
        synchronized (monitor())
        {
            check_orphaned();
            return new ArgumentList();
        }
    }

    /**
     * @return Array of all "Argument" elements
     */
    public ArgumentType[] getArgumentArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The store fills this list with every Argument child, and the array is sized from it,
            // so the result has exactly as many slots as there were elements at call time and does
            // not grow or shrink later.
            List targetList = new ArrayList();
            get_store().find_all_element_users(ARGUMENT$0, targetList);
            ArgumentType[] result = new ArgumentType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * @return Ith "Argument" element
     * @param i Index
     */
    public ArgumentType getArgumentArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ArgumentType target = null;
            // The store returns null when there is no i-th Argument, and that is turned into
            // IndexOutOfBoundsException. For example, with two Argument children, i = 2 throws.
            target = (ArgumentType) get_store().find_element_user(ARGUMENT$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * @return Number of "Argument" element
     */
    public int sizeOfArgumentArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only children with the qualified Argument name are counted; attributes are not
            // included.
            return get_store().count_elements(ARGUMENT$0);
        }
    }

    /**
     * Sets array of all "Argument" element
     * @param argumentArray Array of elements
     */
    public void setArgumentArray(ArgumentType[] argumentArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces the whole Argument sequence with the contents of the given array in a
            // single locked step, unlike repeated indexed calls.
            arraySetterHelper(argumentArray, ARGUMENT$0);
        }
    }

    /**
     * Sets Ith "Argument" element
     * @param i Index
     * @param argument New element value
     */
    public void setArgumentArray(int i, ArgumentType argument)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ArgumentType target = null;
            // Indexed set only overwrites an existing Argument and cannot append. To grow the
            // sequence, use insertNewArgument or addNewArgument; an index equal to the current
            // count throws.
            target = (ArgumentType) get_store().find_element_user(ARGUMENT$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(argument);
        }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "Argument" element
     * @param i Index
     * @return Inserted value
     */
    public ArgumentType insertNewArgument(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ArgumentType target = null;
            // Inserting at i shifts the later Arguments up by one. For example, inserting at 0
            // into [a, b] gives [new, a, b], so a is now at index 1.
            target = (ArgumentType) get_store().insert_element_user(ARGUMENT$0, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "Argument" element
     * @return Appended value
     */
    public ArgumentType addNewArgument()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ArgumentType target = null;
            // Appends after the last Argument and returns the new empty element, which callers
            // fill in afterwards.
            target = (ArgumentType) get_store().add_element_user(ARGUMENT$0);
            return target;
        }
    }

    /**
     * Removes the ith "Argument" element
     * @param i Index
     */
    public void removeArgument(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removal shifts the later Arguments down by one, so indexes taken before the call are
            // no longer valid afterwards.
            get_store().remove_element(ARGUMENT$0, i);
        }
    }

    /**
     * @return The value of the "name" attribute
     */
    public String getName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                // A missing "name" attribute is reported as null rather than as an empty string.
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
            target = (XmlString) get_store().find_attribute_user(NAME$2);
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
            target = (SimpleValue) get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                // The attribute is created only when absent, so repeated calls keep a single
                // "name" attribute.
                target = (SimpleValue) get_store().add_attribute_user(NAME$2);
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
            target = (XmlString) get_store().find_attribute_user(NAME$2);
            if (target == null)
            {
                // Same create-on-first-write rule as setName, but the value is taken from the
                // typed XmlString.
                target = (XmlString) get_store().add_attribute_user(NAME$2);
            }
            target.set(name);
        }
    }

    /**
     * @return The value of the "displayName" attribute
     */
    public String getDisplayName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(DISPLAYNAME$4);
            if (target == null)
            {
                // An absent displayName gives null; nothing here falls back to the "name"
                // attribute.
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * @return The (XmlString) value of the "displayName" attribute
     */
    public XmlString xgetDisplayName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // This returns the store's node, or null when the attribute is absent; it never
            // creates the attribute.
            target = (XmlString) get_store().find_attribute_user(DISPLAYNAME$4);
            return target;
        }
    }

    /**
     * Sets the "displayName" attribute
     */
    public void setDisplayName(String displayName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(DISPLAYNAME$4);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(DISPLAYNAME$4);
            }
            target.setStringValue(displayName);
        }
    }

    /**
     * Sets the (XmlString) "displayName" attribute
     */
    public void xsetDisplayName(XmlString displayName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(DISPLAYNAME$4);
            if (target == null)
            {
                // The attribute is added only on first write and reused after that.
                target = (XmlString) get_store().add_attribute_user(DISPLAYNAME$4);
            }
            target.set(displayName);
        }
    }

    /**
     * @return The value of the "category" attribute
     */
    public String getCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(CATEGORY$6);
            if (target == null)
            {
                // An absent category gives null.
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * @return The (XmlString) value of the "category" attribute
     */
    public XmlString xgetCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(CATEGORY$6);
            return target;
        }
    }

    /**
     * Sets the "category" attribute
     */
    public void setCategory(String category)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(CATEGORY$6);
            if (target == null)
            {
                // The category attribute is created on first write only.
                target = (SimpleValue) get_store().add_attribute_user(CATEGORY$6);
            }
            target.setStringValue(category);
        }
    }

    /**
     * Sets the (XmlString) "category" attribute
     */
    public void xsetCategory(XmlString category)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(CATEGORY$6);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(CATEGORY$6);
            }
            target.set(category);
        }
    }

    /**
     * @return The value of the "measureOnly" attribute
     */
    public boolean getMeasureOnly()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(MEASUREONLY$8);
            if (target == null)
            {
                // An absent measureOnly reads as false, the same as an explicit false. Use
                // xgetMeasureOnly, which returns null when the attribute is absent, to tell the
                // two apart.
                return false;
            }
            return target.getBooleanValue();
        }
    }

    /**
     * @return The (XmlBoolean) value of the "measureOnly" attribute
     */
    public XmlBoolean xgetMeasureOnly()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean) get_store().find_attribute_user(MEASUREONLY$8);
            return target;
        }
    }

    /**
     * Sets the "measureOnly" attribute
     */
    public void setMeasureOnly(boolean measureOnly)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(MEASUREONLY$8);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(MEASUREONLY$8);
            }
            // The Java boolean is stored through the typed boolean setter rather than as text.
            target.setBooleanValue(measureOnly);
        }
    }

    /**
     * Sets the (XmlBoolean) "measureOnly" attribute
     */
    public void xsetMeasureOnly(XmlBoolean measureOnly)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean) get_store().find_attribute_user(MEASUREONLY$8);
            if (target == null)
            {
                // Creates the attribute on first write, then sets it from the given XmlBoolean.
                target = (XmlBoolean) get_store().add_attribute_user(MEASUREONLY$8);
            }
            target.set(measureOnly);
        }
    }

    /**
     * @return The value of the "loc_key" attribute
     */
    public String getLocKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // The XML attribute is named "loc_key" (see LOCKEY$10), while the Java accessors use
            // the LocKey spelling.
            target = (SimpleValue) get_store().find_attribute_user(LOCKEY$10);
            if (target == null)
            {
                // An absent loc_key gives null.
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * @return The (XmlString) value of the "loc_key" attribute
     */
    public XmlString xgetLocKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(LOCKEY$10);
            return target;
        }
    }

    /**
     * Sets the "loc_key" attribute
     */
    public void setLocKey(String locKey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(LOCKEY$10);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(LOCKEY$10);
            }
            // Stores locKey as the text of the "loc_key" attribute, adding the attribute first if
            // it is absent.
            target.setStringValue(locKey);
        }
    }

    /**
     * Sets the (XmlString) "loc_key" attribute
     */
    public void xsetLocKey(XmlString locKey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(LOCKEY$10);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(LOCKEY$10);
            }
            target.set(locKey);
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
            target = (SimpleValue) get_store().find_attribute_user(SUPPORT$12);
            if (target == null)
            {
                // An absent support attribute gives null.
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
            target = (XmlString) get_store().find_attribute_user(SUPPORT$12);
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
            target = (SimpleValue) get_store().find_attribute_user(SUPPORT$12);
            if (target == null)
            {
                // As with the other attributes, support is added on first write only.
                target = (SimpleValue) get_store().add_attribute_user(SUPPORT$12);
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
            target = (XmlString) get_store().find_attribute_user(SUPPORT$12);
            if (target == null)
            {
                target = (XmlString) get_store().add_attribute_user(SUPPORT$12);
            }
            target.set(support);
        }
    }

    /**
     * @return The value of the "numArgs" attribute
     */
    public short getNumArgs()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NUMARGS$14);
            if (target == null)
            {
                // An absent numArgs reads as 0, which is indistinguishable from an explicit 0
                // unless xgetNumArgs is used. This value is kept apart from the Argument children,
                // and nothing here compares it with sizeOfArgumentArray.
                return 0;
            }
            return target.getShortValue();
        }
    }

    /**
     * @return The (XmlShort) value of the "numArgs" attribute
     */
    public XmlShort xgetNumArgs()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlShort target = null;
            target = (XmlShort) get_store().find_attribute_user(NUMARGS$14);
            return target;
        }
    }

    /**
     * Sets the "numArgs" attribute
     */
    public void setNumArgs(short numArgs)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NUMARGS$14);
            if (target == null)
            {
                target = (SimpleValue) get_store().add_attribute_user(NUMARGS$14);
            }
            // Stores the value through the typed short setter, and adds the attribute first if it
            // is absent.
            target.setShortValue(numArgs);
        }
    }

    /**
     * Sets the (XmlShort) "numArgs" attribute
     */
    public void xsetNumArgs(XmlShort numArgs)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlShort target = null;
            target = (XmlShort) get_store().find_attribute_user(NUMARGS$14);
            if (target == null)
            {
                // Creates the attribute on first write, then sets it from the given XmlShort.
                target = (XmlShort) get_store().add_attribute_user(NUMARGS$14);
            }
            target.set(numArgs);
        }
    }

    /**
     * @return The value of the "syntax" attribute
     */
    public String getSyntax()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SYNTAX$16);
            if (target == null)
            {
                // An absent syntax attribute gives null.
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * @return The (XmlString) value of the "syntax" attribute
     */
    public XmlString xgetSyntax()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(SYNTAX$16);
            return target;
        }
    }

    /**
     * Sets the "syntax" attribute
     */
    public void setSyntax(String syntax)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SYNTAX$16);
            if (target == null)
            {
                // The syntax attribute is added only when it is not already present.
                target = (SimpleValue) get_store().add_attribute_user(SYNTAX$16);
            }
            target.setStringValue(syntax);
        }
    }

    /**
     * Sets the (XmlString) "syntax" attribute
     */
    public void xsetSyntax(XmlString syntax)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(SYNTAX$16);
            if (target == null)
            {
                // Same create-on-first-write rule as setSyntax, with the value taken from the
                // typed XmlString.
                target = (XmlString) get_store().add_attribute_user(SYNTAX$16);
            }
            target.set(syntax);
        }
    }
}
