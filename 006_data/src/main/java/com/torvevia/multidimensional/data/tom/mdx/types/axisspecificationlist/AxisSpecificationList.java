/*
 * Implements an immutable linked list of AxisSpecification terms: ConsAxisSpecificationList cells
 * hold a head and a tail, and EmptyAxisSpecificationList ends the chain. Every method walks the
 * cells with instanceof tests and builds new cells through make instead of changing existing ones.
 * The read-only java.util.Collection methods run on that walk, and the mutating ones throw
 * UnsupportedOperationException. A tail that is neither a cons cell nor the empty list is treated
 * as one more trailing element. getCollection wraps the list in an adapter whose add and clear
 * replace the list it holds.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;

import java.util.Collection;
import java.util.Iterator;

public abstract class AxisSpecificationList extends com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList implements java.util.Collection<com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification> {

  /**
   * Returns the number of elements of the list
   * @return the length of the list
   */
  public int length() {
    // Recursion goes one level deeper per cons cell, so the stack depth grows with the list
    // length.
    if(this instanceof ConsAxisSpecificationList) {
      com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList tl = ((ConsAxisSpecificationList)this).getTailAxisSpecificationList();
      if(tl instanceof AxisSpecificationList) {
        return 1 + ((AxisSpecificationList) tl).length();
      } else {
        // A tail outside this list class counts as one element, added to the head, which gives 2.
        return 2;
      }
    } else {
      return 0;
    }
  }

  /**
   * Builds a list from an array of AxisSpecification
   * @param array the elements of the list
   * @return the list
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList fromArray(com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification[] array) {
    com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList res = EmptyAxisSpecificationList.make();
    // The loop walks the array from its end and prepends each element, so the list keeps the
    // array's order: [a,b] becomes Cons(b,Empty) and then Cons(a,Cons(b,Empty)).
    for(int i = array.length; i>0;) {
      res = ConsAxisSpecificationList.make(array[--i], res);
    }
    return res;
  }

  /**
   * Reverses the current list
   * @return the reversed list
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList reverse() {
    // The loop reads from the front and prepends to rev, which reverses the order in a single
    // pass: a,b,c gives c,a pushed last, so rev reads c,b,a.
    if(this instanceof ConsAxisSpecificationList) {
      com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList rev = EmptyAxisSpecificationList.make();
      com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList cur = this;
      while(cur instanceof ConsAxisSpecificationList) {
        rev = ConsAxisSpecificationList.make(((ConsAxisSpecificationList)cur).getHeadAxisSpecificationList(),rev);
        cur = ((ConsAxisSpecificationList)cur).getTailAxisSpecificationList();
      }
      return rev;
    } else { //no need to reverse empty or variable
      return this;
    }
  }

  /**
   * Appends an AxisSpecification to the current list
   * @param elt the element to append
   * @return the new list
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList append(com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification elt) {
    if(this instanceof ConsAxisSpecificationList) {
      com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList tl = ((ConsAxisSpecificationList)this).getTailAxisSpecificationList();
      if(tl instanceof AxisSpecificationList) {
        // Each cons cell on the way is rebuilt around the appended tail, so appending costs time
        // and stack in proportion to the length. The original list stays unchanged.
        return ConsAxisSpecificationList.make(getHeadAxisSpecificationList(), ((AxisSpecificationList) tl).append(elt));
      } else {
        // The element is placed after the head and before the existing non-list tail, and that
        // tail stays last.
        return ConsAxisSpecificationList.make(getHeadAxisSpecificationList(), ConsAxisSpecificationList.make(elt,tl));
      }
    } else {
      // On an empty list the result is a single cell holding elt.
      return ConsAxisSpecificationList.make(elt,this);
    }
  }

  /**
  * Writes the term in a buffer
  * @param buffer normally a <code>StringBuilder</code> in order to
  *               get a <code>String</code> value of the term.
  */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("AxisSpecificationList(");
    if(this instanceof ConsAxisSpecificationList) {
      com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList cur = this;
      // The tail is read before the head is printed, so the comma test can check whether another
      // cons cell follows. For a list of a and b this writes AxisSpecificationList(a,b).
      while(cur instanceof ConsAxisSpecificationList) {
        com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification elem= ((ConsAxisSpecificationList)cur).getHeadAxisSpecificationList();
        cur = (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList) ((ConsAxisSpecificationList)cur).getTailAxisSpecificationList();
        elem.toStringBuilder(buffer);
        if(cur instanceof ConsAxisSpecificationList) {
          buffer.append(",");
        }
      }
      // A chain that ends in something other than the empty list prints that tail as a last,
      // comma-separated item.
      if(!(cur instanceof EmptyAxisSpecificationList)) {
        buffer.append(",");
        cur.toStringBuilder(buffer);
      }
    }
    buffer.append(")");
  }

  public static com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // The match is on the name only, so an application of any arity is accepted. Each argument
      // becomes one list element.
      if("AxisSpecificationList".equals(appl.getName())) {
        com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList res = EmptyAxisSpecificationList.make();
        ATerm[] array = appl.getArgumentArray();
        // Arguments are converted from last to first and prepended, which keeps the term's
        // argument order in the list.
        for(int i = array.length-1 ; i >= 0 ; i--) {
          com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification elem = AxisSpecification.fromTerm(array[i]);
          res = ConsAxisSpecificationList.make(elem,res);
        }
        return res;
      }
    }
    return null;
  }

  ///////////////////////////////////////////////////////////
  // java.util.Collection implementation
  ///////////////////////////////////////////////////////////
  public boolean containsAll(java.util.Collection c) {
    java.util.Iterator it = c.iterator();
    while(it.hasNext()) {
      // The check stops at the first element of c that this list lacks.
      if(!contains(it.next())) {
        return false;
      }
    }
    return true;
  }

  public boolean contains(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList cur = this;
    // A null argument returns false at once and is never compared with elements.
    if(o==null) {
      return false;
    }
    if(cur instanceof ConsAxisSpecificationList) {
      while(true) {
        if(cur instanceof ConsAxisSpecificationList) {
          // The comparison calls o.equals on each head in turn, so the argument's own equals
          // decides the match.
          if(o.equals(((ConsAxisSpecificationList)cur).getHeadAxisSpecificationList())) {
            return true;
          } else {
            cur = (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList) ((ConsAxisSpecificationList)cur).getTailAxisSpecificationList();
            continue;
          }
        }
        break;
      }
      // After the cons cells run out, a remaining tail that is not the empty list is compared as
      // if it were an element.
      if(!(cur instanceof EmptyAxisSpecificationList)) {
        if(o.equals(cur)) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean isEmpty() {
    return isEmptyAxisSpecificationList();
  }

  public java.util.Iterator<AxisSpecification> iterator() {
    return new java.util.Iterator<AxisSpecification>() {
      public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList list = AxisSpecificationList.this;
      public boolean hasNext() {
        // list becomes null only after a trailing non-list tail has been returned, and that ends
        // the iteration.
        return list!=null && !list.isEmptyAxisSpecificationList();
      }
      public com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification next() {
        if(list.isEmptyAxisSpecificationList()) {
          throw new java.util.NoSuchElementException();
        } else if(list.isConsAxisSpecificationList()) {
          com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification head = ((ConsAxisSpecificationList)list).getHeadAxisSpecificationList();
          list = ((ConsAxisSpecificationList)list).getTailAxisSpecificationList();
          return head;
        } else {
          // A tail that is neither empty nor a cons cell is returned as the last element by a
          // cast.
          Object res = list;
          list = null;
          return (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification) res;
        }
      }
      public void remove() {
        throw new UnsupportedOperationException("Not yet implemented");
      }
    };
  }

  ///////////////////////////////////////////////////////////
  // immutable objects throw exceptions
  ///////////////////////////////////////////////////////////

  public boolean add(com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification o) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable"); 
  }
  public boolean addAll(java.util.Collection<? extends com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification> c) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable"); 
  }
  public boolean remove(Object o) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable"); 
  }
  public void clear() {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable"); 
  }
  public boolean removeAll(java.util.Collection c) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable"); 
  }
  public boolean retainAll(java.util.Collection c) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable"); 
  }


  public int size() {
    return length();
  }

  public Object[] toArray() {
    // The array size comes from length(), so a trailing non-list tail has a slot reserved at the
    // end.
    int size = length();
    Object[] array = new Object[size];
    int i = 0;
    if(this instanceof ConsAxisSpecificationList) {
      com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList cur = this;
      while(cur instanceof ConsAxisSpecificationList) {
        com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification elem= ((ConsAxisSpecificationList)cur).getHeadAxisSpecificationList();
        array[i]= elem;
        cur = (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList) ((ConsAxisSpecificationList)cur).getTailAxisSpecificationList();
        i++;
      }
      if(!(cur instanceof EmptyAxisSpecificationList)) {
        array[i]= cur;
      }
    }
    return array;
  }

  @SuppressWarnings("unchecked")
  public <T> T[] toArray(T[] array) {
    int size = length();
    // A provided array that is too short is replaced by a new array of the same component type,
    // made by reflection.
    if (array.length < size) {
      @SuppressWarnings("unchecked")
      T[] newArray = (T[])java.lang.reflect.Array.newInstance(array.getClass().getComponentType(),size);
      array = newArray;
    } else if (array.length > size) {
      // When the provided array is larger, the slot just after the last element is set to null to
      // mark the end, as java.util.Collection.toArray(T[]) specifies.
      array[size]=null;
    }
    int i = 0;
    if(this instanceof ConsAxisSpecificationList) {
      com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList cur = this;
      while(cur instanceof ConsAxisSpecificationList) {
        com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification elem= ((ConsAxisSpecificationList)cur).getHeadAxisSpecificationList();
        array[i]= (T) elem;
        cur = (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList) ((ConsAxisSpecificationList)cur).getTailAxisSpecificationList();
        i++;
      }
      if(!(cur instanceof EmptyAxisSpecificationList)) {
        array[i]= (T) cur;
      }
    }
    return array;
  }

  public Collection<com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification> getCollection() {
    return new CollectionAxisSpecificationList(this);
  }

  public Collection<com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification> getCollectionAxisSpecificationList() {
    return new CollectionAxisSpecificationList(this);
  }

  /**
   * Collection adapter that holds a mutable reference to an immutable list. add and clear swap in
   * a new list value instead of changing list cells, and read calls go to whichever list is
   * current.
   */
  private static class CollectionAxisSpecificationList implements java.util.Collection<AxisSpecification> {

    private AxisSpecificationList list;

    public AxisSpecificationList getAxisSpecificationList() {
      return list; 
    }

    public CollectionAxisSpecificationList(AxisSpecificationList list) {
      this.list = list;
    }

    /**
     * The result is true if any add returned true. This adapter's add always returns true, so the
     * result is true exactly when c is non-empty.
     */
    public boolean addAll(java.util.Collection<? extends com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification> c) {
      boolean modified = false;
      for(java.util.Iterator<? extends com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification> it=c.iterator() ; it.hasNext() ;) {
        // add is evaluated first, so every element is added and consumed even once modified is
        // true.
        modified = add(it.next()) || modified;
      }
      return modified;
    }

    /* Collection operations */
    public boolean contains(Object o) {
      return getAxisSpecificationList().contains(o);
    }

    public boolean containsAll(java.util.Collection<?> c) {
      return getAxisSpecificationList().containsAll(c);
    }

    public boolean equals(Object o) {
      return getAxisSpecificationList().equals(o);
    }

    public int hashCode() {
      return getAxisSpecificationList().hashCode();
    }

    public Iterator<com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification> iterator() {
      return getAxisSpecificationList().iterator();
    }

    public int size() {
      return getAxisSpecificationList().size();
    }

    public Object[] toArray() {
      return getAxisSpecificationList().toArray();
    }

    public <T>T[] toArray(T[] array) {
      return getAxisSpecificationList().<T>toArray(array);
    }

    public boolean add(com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification o) {
      // The new element is prepended, so elements added one after another end up in reverse order
      // of their addition.
      list = ConsAxisSpecificationList.make(o,list);
      return true;
    }

    public void clear() {
      // clear swaps in the empty list. List values that callers obtained earlier stay unchanged.
      list = EmptyAxisSpecificationList.make();
    }

    public boolean isEmpty() {
      return list.isEmptyAxisSpecificationList();
    }

    //operations that use side-effect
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
