package com.torvevia.multidimensional.data.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * A set of <code>Property</code> objects.
 * <p>
 * This represents a group of <code>Property</code> objects. Clients may access
 * this group of values directly/sequentially or via a key. Note that each key
 * is unique in the group.
 * <p>
 * Sample Usage:
 * <p>
 * 
 * <pre>
 *   Property p1 = p.get(2);         // gets <code>Property</code> objets via an index
 *   Property p2 = p.get(&quot;abc&quot;);      // gets <code>Property</code> objets via a key
 * </pre>
 */
public class Properties {
	
	// list of Property objects
	final private List list;

	// map key :String and value : Property 
	final private Map propertiesMap;

	/**
	 * Convenience constructor for creating an <code>Properties</code> object. It takes a
	 * <code>List</code> containing all the <code>Property</code> objects and encapsulate it. 
	 * @param properties
	 *            list of <code>Property</code> objects to encapsulate.
	 *
	 */
	public Properties(List properties) {
		
		// Copy the list so later changes to the caller's list do not affect this object.
		this.list = new ArrayList(properties);
		
		// The name map is filled from the caller's list, so the map and the copy match only if the
		// caller does not change that list during construction.
		propertiesMap = new HashMap();
		
		// When two properties share a name, the later one wins in get(String), while get(int) and
		// the iterators still return both.
		Iterator iter = properties.iterator();
		while (iter.hasNext()) {
			Property property = (Property) iter.next();
			String name = property.getName();
			propertiesMap.put(name, property);
		}
	}

	/**
	 * Get the <code>Property</code> object at the <code>i</code>th position.
	 * 
	 * @param i
	 *            index position
	 * @return The <code>Property</code> object at <code>i</code>th position of this properties
	 */
	public Property get(int i) {
		return (Property) list.get(i);
	}

	/**
	 * Get the <code>Property</code> object associated with this <code>String</code> name. 
	 * 
	 * @param name
	 *            name of the desired <code>Property</code>
	 * @return The <code>Property</code> object associated with the name
	 */
	public Property get(String name) {
		// Returns null for an unknown name, and also for a null name unless a property was named
		// null.
		return (Property) propertiesMap.get(name);
	}
	
	/**
	 * Get an <code>Iterator</code> for the <code>Properties</code>.
	 * @return An <code>Iterator</code> for the <code>Properties</code>.
	 */
	public Iterator iterator() {
		// Iterates the internal copy, so remove() through the iterator drops the item from the
		// list but leaves it reachable by name.
		return list.iterator();
	}

	/**
	 * Get a <code>ListIterator</code> for the <code>Properties</code>.
	 * 
	 * @return A <code>ListIterator</code> for the <code>Properties</code>
	 */
	public ListIterator listIterator() {
		return list.listIterator();
	}

	/**
	 * Get a <code>ListIterator</code> for a range of the list objects backing
	 * the <code>Properties</code>.
	 * 
	 * @param index
	 *            the point to initialize the iterator with.
	 * @return A <code>ListIterator</code> for the <code>Properties</code>, 
	 * parameterized by starting index.
	 * @throws	IndexOutOfBoundsException
	 *            Index is less than zero or greater than the number of elements in the list
	 * @see #listIterator()
	 */
	public ListIterator listIterator(int index) {
		return list.listIterator(index);
	}

	/**
	 * Get the list object backing the <code>Properties</code>.
	 * 
	 * @return The list backing the <code>Properties</code>.
	 */
	public List getList() {
		// Returns the internal list itself, not a copy; changes made through it bypass the name
		// map and bring the two out of step.
		return list;
	}

	/**
	 * Get the number of properties in this group
	 * 
	 * @return the number of properties in this group
	 */
	public int size() {
		return list.size();
	}
}
