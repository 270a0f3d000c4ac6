package com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.impl;

import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.FunctionType;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.ProviderType;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML Provider.
 *
 * This is a complex type.
 */
public class ProviderTypeImpl extends XmlComplexContentImpl implements ProviderType
{
    /**
     * Built by the XmlBeans runtime for the schema type; it holds only Function children.
     */
    public ProviderTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Function children are qualified with the library namespace, so unqualified Function elements
     * do not match.
     */
    private static final QName FUNCTION$0 = new QName("http://www.torvevia.com/multidimensional.data.provider.queryview.formula.library", "Function");

    /**
     * @return A java.util.List of "Function" elements
     */
    public List<FunctionType> getFunctionList()
    {
        // A live view: size and indices reflect the document at each call, not at the moment the
        // list was made.
        final class FunctionList extends AbstractList<FunctionType>
        {
            public FunctionType get(int i)
                {    return ProviderTypeImpl.this.getFunctionArray(i); }

            /**
             * Old and new refer to the same node after set, because set copies the new value into
             * it.
             */
            public FunctionType set(int i, FunctionType o)
            {
                FunctionType old = ProviderTypeImpl.this.getFunctionArray(i);
                ProviderTypeImpl.this.setFunctionArray(i, o);
                return old;
            }

            /**
             * Inserts an empty Function at i and copies o into it; the caller's object is not
             * itself attached.
             */
            public void add(int i, FunctionType o)
                {    ProviderTypeImpl.this.insertNewFunction(i).set(o); }

            public FunctionType remove(int i)
            {
                FunctionType old = ProviderTypeImpl.this.getFunctionArray(i);
                ProviderTypeImpl.this.removeFunction(i);
                return old;
            }

            public int size()
                {    return ProviderTypeImpl.this.sizeOfFunctionArray();    }

        }

        synchronized (monitor())
        {
            check_orphaned();
            // Only building the view is locked; each list operation locks on its own, so a
            // sequence of list calls is not atomic.
            return new FunctionList();
        }
    }

    /**
     * @return Array of all "Function" elements
     */
    public FunctionType[] getFunctionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            // Collects the matching children in document order; the array is a fixed-size snapshot
            // of live nodes.
            get_store().find_all_element_users(FUNCTION$0, targetList);
            FunctionType[] result = new FunctionType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * @return Ith "Function" element
     * @param i Index
     */
    public FunctionType getFunctionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            FunctionType target = null;
            target = (FunctionType) get_store().find_element_user(FUNCTION$0, i);
            // An index outside 0..size-1 gives null from the store and is raised as
            // IndexOutOfBoundsException.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * @return Number of "Function" element
     */
    public int sizeOfFunctionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(FUNCTION$0);
        }
    }

    /**
     * Sets array of all "Function" element
     * @param functionArray Array of elements
     */
    public void setFunctionArray(FunctionType[] functionArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Makes the Function children match the given array exactly, in count and order.
            arraySetterHelper(functionArray, FUNCTION$0);
        }
    }

    /**
     * Sets Ith "Function" element
     * @param i Index
     * @param function New element value
     */
    public void setFunctionArray(int i, FunctionType function)
    {
        synchronized (monitor())
        {
            check_orphaned();
            FunctionType target = null;
            target = (FunctionType) get_store().find_element_user(FUNCTION$0, i);
            // Replaces the content of an existing element only; it never appends at index size.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(function);
        }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "Function" element
     * @param i Index
     * @return Inserted value
     */
    public FunctionType insertNewFunction(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            FunctionType target = null;
            // Existing Functions at i and after move up by one; for example, inserting at 1 into
            // [f,g] gives [f,new,g].
            target = (FunctionType) get_store().insert_element_user(FUNCTION$0, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "Function" element
     * @return Appended value
     */
    public FunctionType addNewFunction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            FunctionType target = null;
            target = (FunctionType) get_store().add_element_user(FUNCTION$0);
            return target;
        }
    }

    /**
     * Removes the ith "Function" element
     * @param i Index
     */
    public void removeFunction(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later Functions shift down by one, so indices held from before the removal become
            // stale.
            get_store().remove_element(FUNCTION$0, i);
        }
    }
}
