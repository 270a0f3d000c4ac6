/*
 * Defines the shared behaviour of the immutable singly linked list of DimensionProperty terms,
 * whose cells are ConsDimensionPropertyList (a head and a tail) and whose end is the single
 * EmptyDimensionPropertyList. Every operation walks the chain by testing each node with instanceof
 * ConsDimensionPropertyList and reading head and tail, and builds new lists only through the make
 * factories, so an existing list is never changed. The java.util.Collection methods that would
 * mutate throw, while getCollection gives a separate wrapper whose add and clear swap the list it
 * holds for a new one. Conversion to and from ATerm and arrays keeps element order.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist;

import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;

public abstract class DimensionPropertyList extends com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList implements java.util.Collection<DimensionProperty> {

  /**
   * Returns the length of the list
   * @return the length of the list
   */
  public int length() {
    // Any node that is not a cons cell, the empty list included, has length 0; otherwise the
    // length is one for the head plus the length of the tail.
    if(this instanceof ConsDimensionPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList tl = ((ConsDimensionPropertyList)this).getTailDimensionPropertyList();
      if(tl instanceof DimensionPropertyList) {
        return 1 + ((DimensionPropertyList)tl).length();
      } else {
        // A tail that is not a list of this kind is counted as one element along with the head,
        // giving 2.
        return 2;
      }
    } else {
      return 0;
    }
  }
  
  /**
   * Returns a list from an array of DimensionProperty
   * @param array the array to convert
   * @return the list corresponding to <code>array</code>
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList fromArray(DimensionProperty[] array) {
    com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList res = (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) EmptyDimensionPropertyList.make();
    // Consing from the last element back to the first keeps the array order: [p, q] gives Cons(p,
    // Cons(q, Empty)); an empty array gives the empty list.
    for(int i = array.length; i > 0;) {
      res = (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) ConsDimensionPropertyList.make(array[--i],res);
    }
    return res;
  }
  
  /**
   * Returns a list whose elements are reversed with respect to the current list
   * @return a list whose elements are reversed with respect to the current list
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList reverse() {
    // The empty list is its own reverse and is returned unchanged.
    if(this instanceof ConsDimensionPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList rev = (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) EmptyDimensionPropertyList.make();
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList cur = this;
      while(cur instanceof ConsDimensionPropertyList) {
        // Each head is pushed onto the front of the result, so walking [p, q, r] yields [r, q, p].
        rev = (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) ConsDimensionPropertyList.make(((ConsDimensionPropertyList)cur).getHeadDimensionPropertyList(),rev);
        cur = ((ConsDimensionPropertyList)cur).getTailDimensionPropertyList();
      }
      return rev;
    } else {
      return this;
    }
  }

  /**
   * Concatenates an element at the end of the current list
   * @param element the element to be appended
   * @return a list with <code>element</code> appended at the end
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList append(DimensionProperty element) {
    // Because cells are immutable, every cell in front of the new element is rebuilt, so the cost
    // and the recursion depth grow with the list length.
    if(this instanceof ConsDimensionPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList tl = ((ConsDimensionPropertyList)this).getTailDimensionPropertyList();
      if(tl instanceof DimensionPropertyList) {
        return (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) ConsDimensionPropertyList.make(getHeadDimensionPropertyList(),((DimensionPropertyList)tl).append(element));
      } else {
        return (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) ConsDimensionPropertyList.make(getHeadDimensionPropertyList(),(com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) ConsDimensionPropertyList.make(element,tl));
      }
    } else {
      // Reached at the empty list, where the element becomes the last cell.
      return (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) ConsDimensionPropertyList.make(element,this);
    }
  }

  /**
   * Writes the list as DimensionPropertyList(a,b,c), with elements separated by commas and none
   * after the last; the empty list gives DimensionPropertyList().
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("DimensionPropertyList(");
    if(this instanceof ConsDimensionPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList cur = this;
      while(cur instanceof ConsDimensionPropertyList) {
        DimensionProperty elem = ((ConsDimensionPropertyList)cur).getHeadDimensionPropertyList();
        cur = ((ConsDimensionPropertyList)cur).getTailDimensionPropertyList();
        elem.toStringBuilder(buffer);
        if(cur instanceof ConsDimensionPropertyList) {
          buffer.append(",");
         }
      }
      // A final tail that is not the empty list is printed as one more element after a comma.
      if(!(cur instanceof EmptyDimensionPropertyList)) {
          buffer.append(",");
         cur.toStringBuilder(buffer);
      }
    }
    buffer.append(")");
  }

  /**
   * Accepts only an ATerm application named DimensionPropertyList, whose arguments are the
   * elements in order; any other term yields null.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList fromTerm(aterm.ATerm trm) {
    com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList result = null; 
    
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl)trm;
      if("DimensionPropertyList".equals(appl.getName())) { 
        com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList res = (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) EmptyDimensionPropertyList.make();
        aterm.ATerm[] array = appl.getArgumentArray();
        // Arguments are read from last to first so that consing onto the front leaves the list in
        // argument order.
        for(int i = array.length-1 ; i >= 0 ; i--) {
  // Each argument is converted with DimensionProperty.fromTerm; its result is consed without any
  // null check.
  DimensionProperty elem = DimensionProperty.fromTerm(array[i]);
          res = (com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList) ConsDimensionPropertyList.make(elem,res);
        }
        result = res;
      }
    } 
    
    return result;
  }

  /**
   * Returns true for an empty collection, and false as soon as one element is not found by
   * contains.
   */
  public boolean containsAll(java.util.Collection<?> c) {
    java.util.Iterator<?> it = c.iterator();
    while(it.hasNext()) {
      if(!this.contains(it.next())) {
        return false;
      }
    }
    return true;
  }

  public boolean contains(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList cur = this;
    // Null is never an element here, so it is rejected before the walk.
    if(o == null) {
      return false;
    }
    if(cur instanceof ConsDimensionPropertyList) {
      while(cur instanceof ConsDimensionPropertyList) {
        // Matching uses the argument's equals against each head, stopping at the first match.
        if(o.equals(((ConsDimensionPropertyList)cur).getHeadDimensionPropertyList())) {
          return true;
        }
        cur = ((ConsDimensionPropertyList)cur).getTailDimensionPropertyList();
      }
      // A final tail that is not the empty list is compared as if it were one more element.
      if(!(cur instanceof EmptyDimensionPropertyList)) {
         if(o.equals(cur)) {
           return true;
         } else {
           return false;
         }
      }
    }
    return false;
  }

  public boolean isEmpty() {
    return this.isEmptyDimensionPropertyList();
  }

  public java.util.Iterator<DimensionProperty> iterator() {
    return new java.util.Iterator<DimensionProperty>() {
      // The iterator keeps its own cursor and advances it by reading tails; the list itself is
      // left untouched.
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList list = DimensionPropertyList.this;
      public boolean hasNext() {
        // The cursor becomes null only after the case handled at the end of next, which also ends
        // iteration.
        return list != null && !list.isEmptyDimensionPropertyList();
      }
      public DimensionProperty next() {
        if(list.isEmptyDimensionPropertyList()) {
          throw new java.util.NoSuchElementException();
        } else if(list.isConsDimensionPropertyList()) {
          final DimensionProperty head = ((ConsDimensionPropertyList)list).getHeadDimensionPropertyList(); 
          list = ((ConsDimensionPropertyList)list).getTailDimensionPropertyList(); 
          return head;  
        } else { // Unary NAryList
          // The node itself is handed out as the last element and the cursor is cleared so hasNext
          // then returns false.
          final Object res = list;
          list = null;
          return (DimensionProperty)res;
        }
      }

      public void remove() {
        throw new UnsupportedOperationException("Not yet implemented");
      }
    };
  }

  public boolean add(DimensionProperty o) {
        // The list cannot grow in place; build a new list with append, fromArray or
        // ConsDimensionPropertyList.make instead.
        throw new UnsupportedOperationException("This object " + this.getClass().getName() +" is not mutable");
  }

  public boolean addAll(java.util.Collection<? extends DimensionProperty> c) {
        throw new UnsupportedOperationException("This object " + this.getClass().getName() +" is not mutable");
  }

  public boolean remove(Object o) {
        throw new UnsupportedOperationException("This object " + this.getClass().getName() +" is not mutable");
  }


  public void clear() {
        throw new UnsupportedOperationException("This object " + this.getClass().getName() +" is not mutable");
  }

  public boolean removeAll(java.util.Collection<?> c) {
        throw new UnsupportedOperationException("This object " + this.getClass().getName() +" is not mutable");
  }

  public boolean retainAll(java.util.Collection<?> c) {
        throw new UnsupportedOperationException("This object " + this.getClass().getName() +" is not mutable");
  }

  public int size() {
    // Computed by walking the whole list through length, so it costs time in proportion to the
    // length.
    return this.length();
  }

  public Object[] toArray() {
    // The array is sized from length first, then filled by a second walk over the cells.
    int size = this.length();
    Object[] array = new Object[size];
    int i = 0;
    if(this instanceof ConsDimensionPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList cur = this;
      while(cur instanceof ConsDimensionPropertyList) {
        DimensionProperty elem = ((ConsDimensionPropertyList)cur).getHeadDimensionPropertyList();
        array[i] = elem;
        cur = ((ConsDimensionPropertyList)cur).getTailDimensionPropertyList();
        i++;
      }
      if(!(cur instanceof EmptyDimensionPropertyList)) {
        // A final tail that is not the empty list fills the last slot that length counted for it.
        array[i] = cur;
      }
    }
    return array;
  }

  @SuppressWarnings("unchecked")
  public <T> T[] toArray(T[] array) {
    int size = this.length();
    // Follows the Collection contract: a too-small array is replaced by a new one of the same
    // component type, created through reflection.
    if(array.length < size) {
      // create new array
      array = (T[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
    } else {
      // mark the end of the list's elements in the larger array
      if(array.length > size){
        // In a larger array the slot just after the last element is set to null so callers can
        // find where the elements end.
        array[size] = null;
      }
    }

    int i = 0;
    if(this instanceof ConsDimensionPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList cur = this;
      while(cur instanceof ConsDimensionPropertyList) {
        DimensionProperty elem = ((ConsDimensionPropertyList)cur).getHeadDimensionPropertyList();
        array[i] = (T) (Object) elem;
        cur = ((ConsDimensionPropertyList)cur).getTailDimensionPropertyList();
        i++;
      }
      if(!(cur instanceof EmptyDimensionPropertyList)) {
        array[i] = (T) (Object) cur;
      }
    }
    return array;
  }

  /**
   * 
   * Conversion functions for collections
   * 
   */
  
  /**
   * Returns a Collection equivalent to the NAryList
   */
    public java.util.Collection<DimensionProperty> getCollection() {
    // The wrapper starts from this list; its later add and clear replace only the wrapper's own
    // reference, so this list is unaffected.
    return new CollectionDimensionPropertyList(this);
    }
  /**
   * Returns a Collection equivalent to the NAryList
   */
    public java.util.Collection<DimensionProperty> getCollectionDimensionPropertyList() {
    return new CollectionDimensionPropertyList(this);
    }
  
  /**
   * 
   * Introduction of a CollectionDimensionPropertyList class
   *
   */
    private static class CollectionDimensionPropertyList implements java.util.Collection<DimensionProperty> {
      /**
       * Replaced, never edited, by add and clear; the other methods all read it through
       * getDimensionPropertyList.
       */
      private DimensionPropertyList list;
    
    /**
     * Returns the DimensionPropertyList attached to CollectionDimensionPropertyList
     */
    public DimensionPropertyList getDimensionPropertyList() {
      return list;
    }
      
      public CollectionDimensionPropertyList(DimensionPropertyList list) {
        this.list = list;
      }
      
      /**
       * Since add always returns true, the result is true exactly when c has at least one element;
       * elements land at the front in reverse order, so [x] plus [p, q] gives [q, p, x].
       */
      public boolean addAll(java.util.Collection<? extends DimensionProperty> c) {
        boolean modified = false;
        java.util.Iterator<? extends DimensionProperty> it = c.iterator();
        while(it.hasNext()) {
          modified |= add(it.next());
        }
        return modified;
      }
      
      public boolean contains(Object o) {
        return getDimensionPropertyList().contains(o);
      }
      
      public boolean containsAll(java.util.Collection<?> c) {
        return getDimensionPropertyList().containsAll(c);
      }
      
      public boolean equals(Object o) {
        // Equality and hashing go to the wrapped list, so the wrapper compares with other objects
        // as that list does.
        return getDimensionPropertyList().equals(o);
      }
      
      public int hashCode() {
        return getDimensionPropertyList().hashCode();
      }
      
      public java.util.Iterator<DimensionProperty> iterator() {
        return getDimensionPropertyList().iterator();
      }
      
      public int size() {
        return getDimensionPropertyList().size();
      }
      
      public Object[] toArray() {
        return getDimensionPropertyList().toArray();
      }
      
      public <T> T[] toArray(T[] array) {
        return getDimensionPropertyList().toArray(array);
      }
      
      public boolean add(DimensionProperty o) {
        // Prepends rather than appends, by consing the element onto the current list.
        list = ConsDimensionPropertyList.make(o,list);
        return true;
      }
      
      public void clear() {
  // Resets to the single shared empty list.
  list = EmptyDimensionPropertyList.make();
      }
      
      public boolean isEmpty() {
  return list.isEmptyDimensionPropertyList();
      }
      
      
      public boolean remove(Object o) {
        throw new UnsupportedOperationException("Not yet implemented");
      }
      
      public boolean removeAll(java.util.Collection<?> c) {
        throw new UnsupportedOperationException("Not yet implemented");
      }
      
      public boolean retainAll(java.util.Collection<?> c) {
        throw new UnsupportedOperationException("Not yet implemented");
      }

    }
  

}
