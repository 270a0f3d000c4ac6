/*
 * Implements an immutable singly linked list of CellProperty values as a read-only
 * java.util.Collection, made of ConsCellPropertyList cells that end in the shared
 * EmptyCellPropertyList. Each operation walks the chain with instanceof checks on the cell type.
 * reverse, append and the factories build new cells through ConsCellPropertyList.make rather than
 * changing existing ones. The Collection mutators on the list itself throw, while getCollection
 * returns a separate wrapper whose add and clear replace the wrapper's own list reference.
 * fromTerm reads a flat ATerm application into the same cell chain.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist;

import com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;

import java.util.Collection;

public abstract class CellPropertyList extends com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList implements Collection<CellProperty> {
  /**
   * Counts one per ConsCellPropertyList through recursion, so the recursion is as deep as the list
   * is long; the empty list gives 0.
   */
  public int length() {
    if(this instanceof ConsCellPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList tl = ((ConsCellPropertyList)this).getTailCellPropertyList();
      if(tl instanceof CellPropertyList) {
        return 1+((CellPropertyList)tl).length();
      } else {
        return 2;
      }
    }
    return 0;
  }

  /**
   * Walks the array from last to first and prepends each element, so the result keeps array order:
   * for {p, q} it builds Cons(q, Empty) and then Cons(p, Cons(q, Empty)). An empty array gives the
   * empty list.
   */
  static public com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList fromArray(CellProperty[] array) {
    com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList res = (com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) EmptyCellPropertyList.make();
    for(int i = array.length; i>0;) {
      res = ConsCellPropertyList.make(array[--i],res);
    }
    return res;
  }

  /**
   * Prepends each head to a fresh chain while walking forward, so (p, q, r) becomes (r, q, p); the
   * empty list is returned as it is.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList reverse() {
    if(this instanceof ConsCellPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList rev = (com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) EmptyCellPropertyList.make();
      com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList cur = this;
      while(cur instanceof ConsCellPropertyList) {
        rev = ConsCellPropertyList.make(((ConsCellPropertyList)cur).getHeadCellPropertyList(),rev);
        cur = ((ConsCellPropertyList)cur).getTailCellPropertyList();
      }
      return rev;
    } else {
      return this;
    }
  }

  /**
   * Rebuilds every cell on the way down and adds the element after the last head, so appending r
   * to (p, q) makes new cells for p, q and r, and time and stack depth grow with the length. On
   * the empty list it makes a one-cell list.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList append(CellProperty element) {
    if(this instanceof ConsCellPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList tl = ((ConsCellPropertyList)this).getTailCellPropertyList();
      if(tl instanceof CellPropertyList) {
        return ConsCellPropertyList.make(getHeadCellPropertyList(),((CellPropertyList)tl).append(element));
      } else {
        // When the tail is another kind of list, the element is placed between the head and that
        // tail.
        return ConsCellPropertyList.make(getHeadCellPropertyList(),ConsCellPropertyList.make(element,(com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) tl));
      }
    } else {
      return (com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) ConsCellPropertyList.make(element,this);
    }
  }

  /**
   * Writes CellPropertyList(, then each element's own text separated by commas, then a closing
   * parenthesis, so the empty list prints as CellPropertyList().
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("CellPropertyList(");
    if(this instanceof ConsCellPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList cur = this;
      while(cur instanceof ConsCellPropertyList) {
        CellProperty elem = ((ConsCellPropertyList)cur).getHeadCellPropertyList();
        cur = ((ConsCellPropertyList)cur).getTailCellPropertyList();
        elem.toStringBuilder(buffer);
        // A comma goes only between elements, never after the last head.
        if(cur instanceof ConsCellPropertyList) {
          buffer.append(",");
        }
      }
      // A tail that is neither Cons nor Empty is printed as one more comma-separated item.
      if(!(cur instanceof EmptyCellPropertyList)) {
        buffer.append(",");
        cur.toStringBuilder(buffer);
      }
    }
    buffer.append(")");
  }

  /**
   * Accepts only an ATerm application named CellPropertyList whose arguments are the elements, and
   * decodes each one with CellProperty.fromTerm; any other term gives null. Arguments are read
   * from last to first and prepended, so list order matches argument order.
   */
  static public com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if("CellPropertyList".equals(appl.getName())) {
        com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList res = EmptyCellPropertyList.make();
        {
          aterm.ATerm[] array = appl.getArgumentArray();
          for(int i = array.length-1; i>=0; i--) {
            CellProperty elem = CellProperty.fromTerm(array[i]);
	    res = ConsCellPropertyList.make(elem,res);
          }
        }
        return res;
      }
    }
    return null;
  }

  /**
   * Checks each element of c with contains and stops at the first miss; an empty c gives true.
   */
  public boolean containsAll(java.util.Collection c) {
    java.util.Iterator it=c.iterator();
    while(it.hasNext()) {
      if(!contains(it.next())) {
        return false;
      }
    }
    return true;
  }

  /**
   * Tests o.equals against each head in list order, so matching follows o's own equals; null is
   * never found.
   */
  public boolean contains(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList cur = this;
    if(o==null) {
      return false;
    }
    if(cur instanceof ConsCellPropertyList) {
      while(cur instanceof ConsCellPropertyList) {
        if(o.equals(((ConsCellPropertyList)cur).getHeadCellPropertyList())) {
          return true;
        }
        cur = ((ConsCellPropertyList)cur).getTailCellPropertyList();
      }
      if(!(cur instanceof EmptyCellPropertyList) && o.equals(cur)) { // manage non list like l1 = (e1,(e2,a))
        return true;
      }
    }

    return false;
  }

  public boolean isEmpty() {
    return isEmptyCellPropertyList();
  }

  /**
   * Walks the cells in place without copying: list holds the next cell to read and moves to its
   * tail on each call to next.
   */
  public java.util.Iterator<CellProperty> iterator() {
    return new java.util.Iterator<CellProperty>() {
        com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList list = CellPropertyList.this;
        public boolean hasNext() {
          return list != null && !list.isEmptyCellPropertyList();
        }
        public CellProperty next() { //must be O(1)
          // Calling next after the last element throws NoSuchElementException, as the Iterator
          // contract requires.
          if(list.isEmptyCellPropertyList()) {
            throw new java.util.NoSuchElementException();
          }
          if(list.isConsCellPropertyList()) {
            CellProperty head = ((ConsCellPropertyList )list).getHeadCellPropertyList();
            list = ((ConsCellPropertyList )list).getTailCellPropertyList();
            return head;
          } else { // non list l1 = (elem,atom)
            // A non-list tail is returned as the final item, and list becomes null so that hasNext
            // reports false afterwards.
            Object res=list;
            list = null;
            return (CellProperty)res;
          }
        }

        public void remove() {
          throw new java.lang.UnsupportedOperationException("Not yet implemented");
        }
      };
  }

  /**
   * This and the following Collection mutators throw UnsupportedOperationException because the
   * cells never change; getCollection gives a view that can be modified.
   */
  public boolean add(CellProperty o) {
    throw new java.lang.UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
  }

  public boolean addAll(java.util.Collection<? extends CellProperty> c) {
    throw new java.lang.UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
  }

  public void clear()  {
    throw new java.lang.UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
  }

  public boolean remove(Object o)  {
    throw new java.lang.UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
  }

  public boolean removeAll(java.util.Collection c)  {
    throw new java.lang.UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
  }

  public boolean retainAll(java.util.Collection c)  {
    throw new java.lang.UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
  }

  /**
   * Delegates to length, so the cost grows with the list.
   */
  public int size() {
    return length();
  }

  /**
   * Sizes the array with length, then copies the heads in list order; the empty list yields an
   * empty array.
   */
  public Object[] toArray() {
    int size = length();
    Object[] array = new Object[size];
    int i=0;
    if(this instanceof ConsCellPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList cur = this;
      while(cur instanceof ConsCellPropertyList) {
        CellProperty elem = ((ConsCellPropertyList)cur).getHeadCellPropertyList();
        array[i]=elem;
        cur = ((ConsCellPropertyList)cur).getTailCellPropertyList();
        i++;
      }
      if(!(cur instanceof EmptyCellPropertyList)) {
        array[i] = cur;
      }
    }
    return (Object[])array;
  }

  /**
   * Follows the Collection contract: an array that is too short is replaced by a new one with the
   * same component type and exactly size slots, and a longer one gets null just after the last
   * element, so size 2 into length 5 sets slot 2 to null. The casts are unchecked, so an
   * incompatible component type shows up as ArrayStoreException.
   */
  @SuppressWarnings("unchecked")
  public <T> T[] toArray(T[] array) {
    int size = length();
    if(array.length<size) {
      array = (T[])java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
    } else if(array.length>size) {
      array[size]=null;
    }
    int i=0;
    if(this instanceof ConsCellPropertyList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList cur = this;
      while(cur instanceof ConsCellPropertyList) {
        CellProperty elem = ((ConsCellPropertyList)cur).getHeadCellPropertyList();
        array[i]=(T)elem;
        cur = ((ConsCellPropertyList)cur).getTailCellPropertyList();
        i++;
      }
      if(!(cur instanceof EmptyCellPropertyList)) {
        array[i] = (T)cur;
      }
    }
    return array;
  }

  /**
   * Each call wraps this list in a new CollectionCellPropertyList, so changes made through one
   * wrapper reach neither another wrapper nor this list.
   */
  public java.util.Collection<CellProperty> getCollection() {
    return (java.util.Collection<CellProperty>) new CollectionCellPropertyList(this);
  }

  public java.util.Collection<CellProperty> getCollectionCellPropertyList() {
    return (java.util.Collection<CellProperty>) new CollectionCellPropertyList(this);
  }

   /**
    * Mutable Collection view that holds a list reference and replaces it on add or clear; every
    * query is delegated to the list it holds at that moment.
    */
   private static class CollectionCellPropertyList implements java.util.Collection<CellProperty> {
     private CellPropertyList list;
     public CellPropertyList getCellPropertyList() {
       return list;
     } 

     public CollectionCellPropertyList(CellPropertyList list) {
       this.list = list;
     }

     public boolean addAll(java.util.Collection<? extends CellProperty> c) {
       boolean modified = false;
       java.util.Iterator<? extends CellProperty> it=c.iterator();
       while(it.hasNext()) {
         // add is evaluated first, so it is called for every element whatever modified already
         // holds.
         modified = add(it.next()) || modified;
       }
       return modified;
     }

     public boolean contains(Object o) {
       return getCellPropertyList().contains(o);
     }

     public boolean containsAll(java.util.Collection<?> c) {
       return getCellPropertyList().containsAll(c);
     }

     /**
      * equals and hashCode are those of the wrapped list, so the wrapper compares as that list
      * does.
      */
     public boolean equals(Object o) {
       return getCellPropertyList().equals(o);
     }

     public int hashCode() {
       return getCellPropertyList().hashCode();
     }

     public java.util.Iterator<CellProperty> iterator() {
       return getCellPropertyList().iterator();
     }

     public int size() {
       return getCellPropertyList().size();
     }

     public Object[] toArray() {
       return getCellPropertyList().toArray();
     }

     public <T> T[] toArray(T[] array) {
       return getCellPropertyList().toArray(array);
     }

     /**
      * Prepends rather than appends, so adding p and then q gives (q, p); it reports a change for
      * every call, duplicates included.
      */
     public boolean add(CellProperty o) {
       list = ConsCellPropertyList.make(o,list);
       return true;
     }

     /**
      * Points the wrapper at the shared empty list; lists obtained earlier stay as they were.
      */
     public void clear() {
       list = EmptyCellPropertyList.make();
     }

     public boolean isEmpty() {
       return list.isEmptyCellPropertyList();
     }

     public boolean remove(Object o) {
       throw new java.lang.UnsupportedOperationException("Not yet implemented");
     }

     public boolean removeAll(java.util.Collection<?> c) {
       throw new java.lang.UnsupportedOperationException("Not yet implemented");
     }

     public boolean retainAll(java.util.Collection<?> c) {
       throw new java.lang.UnsupportedOperationException("Not yet implemented");
     }
   }
}
