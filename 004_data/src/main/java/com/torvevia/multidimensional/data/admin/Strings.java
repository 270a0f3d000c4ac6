package com.torvevia.multidimensional.data.admin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * The API has no way to represent a collection of Strings, so this class has been 
 * created.  
 */
public class Strings {

    /**
     * Creates a copy of the given list.
     */
    public Strings(List array) {
        // The list is copied, so later changes to the caller's list do not show here.
        this.list = new ArrayList(array);
    }    
    
    public String get(int i) {
        return (String) list.get(i);
    }
    
    /**
     * Get iterator for this List object.
     * @return iterator
     */
    public Iterator iterator() {
        return (list.iterator());
    }
    
    /**
     * Get list iterator for this List object.
     * @return list iterator
     */
    public ListIterator listIterator() {
        return (list.listIterator());
    }
    
    /**
     * Get list iterator for this List object with start index.
     * @return list iterator
     */
    public ListIterator listIterator(int index) {
        return (list.listIterator(index));
    }
    
    /**
     * Get as generic object.
     * @return list
     */
    public List getList() {
        // Returns the internal list itself, so changes made through it change this object.
        return list;
    }
    
    /**
     * @return number of elements in list
     */
    public int size() {
        return list.size();
    }
    
    /**
     * @param p string to look for
     * @return boolean true if it contains the specified string.
     */
    public boolean contains(String p) {
        // Compares each element with equals and stops at the first match; an empty list returns
        // false.
        boolean found = false;
        Iterator iter = iterator();
        while(iter.hasNext()) {
            if (iter.next().equals(p)) {
                found = true;
                break;
            }
        }
        
        return found;
    }
    
    private List list;
}
