/*
 * An immutable singly linked list of CalculatedItem values, built from ConsCalculatedItemList
 * cells and ending in the EmptyCalculatedItemList singleton, that also serves as a read-only
 * java.util.Collection. Each traversal walks tails while the current node is a cons cell. A final
 * tail that is neither cons nor empty is treated as one more element, both by contains, toArray,
 * toStringBuilder and the iterator. Every mutating Collection method throws. getCollection instead
 * returns a mutable adapter that builds new lists by prepending, leaving the original untouched.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class CalculatedItemList extends com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList implements Collection<CalculatedItem> {

	@Override
	public int length() {
	   if(this instanceof ConsCalculatedItemList) {
        com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList tl = ((ConsCalculatedItemList)this).getTailCalculatedItemList();
        if(tl instanceof CalculatedItemList) {
          return 1 + ((CalculatedItemList) tl).length();
        }
	      return 2;
	    } else {
	      return 0;
	    }
	  }

/**
 * Walks the array from its last index down, prepending each item, so the list keeps array order;
 * for [a, b] it builds (b) and then (a, b). An empty array gives the empty singleton.
 */
public static com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList fromArray(CalculatedItem[] array) {
    com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList res = EmptyCalculatedItemList.make();
    for(int i = array.length; i>0;) {
      res = ConsCalculatedItemList.make(array[--i], res);
    }
    return res;
  }

  @Override
  public com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList reverse() {
    if(this instanceof ConsCalculatedItemList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList rev = EmptyCalculatedItemList.make();
      for(com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList cur = this; cur instanceof ConsCalculatedItemList; cur = ((ConsCalculatedItemList)cur).getTailCalculatedItemList()) {
        rev = ConsCalculatedItemList.make(((ConsCalculatedItemList)cur).getHeadCalculatedItemList(), rev);
      }
      return rev;
    } else {
      return this;
    }
  }

  
  /**
   * Copies every cons cell on the way to the end, because cells are immutable, so the cost is
   * linear and the recursion depth equals the length. On the empty list it makes a one-item list.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList append(CalculatedItem element) {
    if(this instanceof ConsCalculatedItemList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList tl = ((ConsCalculatedItemList)this).getTailCalculatedItemList();
      if(tl instanceof CalculatedItemList) {
        return ConsCalculatedItemList.make(getHeadCalculatedItemList(), ((CalculatedItemList) tl).append(element));
      } else {
        return ConsCalculatedItemList.make(getHeadCalculatedItemList(), ConsCalculatedItemList.make(element,tl));
      }
    } else {
      return ConsCalculatedItemList.make(element,this);
    }
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
      buffer.append("CalculatedItemList(");
      if(this instanceof ConsCalculatedItemList) {
        com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList cur = this;
        while(cur instanceof ConsCalculatedItemList) {
          CalculatedItem elem = ((ConsCalculatedItemList)cur).getHeadCalculatedItemList();
          cur = ((ConsCalculatedItemList)cur).getTailCalculatedItemList();
          elem.toStringBuilder(buffer);
          if(cur instanceof ConsCalculatedItemList) {
            buffer.append(",");
          }
        }
        if(!(cur instanceof EmptyCalculatedItemList)) {
          buffer.append(",");
          cur.toStringBuilder(buffer);
        }
      }
      buffer.append(")");
    }

  /**
   * Accepts only an application named "CalculatedItemList" whose arguments are the items, and
   * returns null for any other term. It reads the arguments from the last one backwards and
   * prepends each, so the list keeps argument order.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList fromTerm(ATerm trm) {
      if(trm instanceof ATermAppl) {
        ATermAppl appl = (ATermAppl) trm;
        if("CalculatedItemList".equals(appl.getName())) {
          com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList res = EmptyCalculatedItemList.make();
          ATerm[] array = appl.getArgumentArray();
          for(int i = array.length; i --> 0 ;) {
            CalculatedItem elem = CalculatedItem.fromTerm(array[i]);
            res = ConsCalculatedItemList.make(elem, res);
          }
          return res;
        }
      }
      return null;
    }

  /**
   * A mutable view that holds a reference to an immutable list and swaps in a new list on add or
   * clear. Reads are delegated to whichever list it currently holds.
   */
  private static class CollectionCalculatedItemList implements Collection<CalculatedItem> {

      private CalculatedItemList list;
      
      public CalculatedItemList getCalculatedItemList() {
        return list;
      }
      
      public CollectionCalculatedItemList(CalculatedItemList list) {
        this.list = list;
      }

      @Override
      public boolean addAll(Collection<? extends CalculatedItem> c) {
        boolean modified = false;
        // The result is true if any add reported a change; since add always returns true, that
        // means c was non-empty.
        for(Iterator<? extends CalculatedItem> it = c.iterator(); it.hasNext();) {
          modified = add(it.next()) || modified;
        }
        return modified;
      }

      @Override
      public boolean contains(Object o) {
        return getCalculatedItemList().contains(o);
      }

      @Override
      public boolean containsAll(Collection<?> c) {
        return getCalculatedItemList().containsAll(c);
      }

      @Override
      public boolean equals(Object o) {
        return this.getCalculatedItemList().equals(o);
      }

      @Override
      public int hashCode() {
        return this.getCalculatedItemList().hashCode();
      }

      @Override
      public Iterator<CalculatedItem> iterator() {
        return getCalculatedItemList().iterator();
      }

      @Override
      public int size() {
        return getCalculatedItemList().size();
      }

      @Override
      public Object[] toArray() {
        return getCalculatedItemList().toArray();
      }

      @Override
      public <T> T[] toArray(T[] array) {
        return getCalculatedItemList().toArray(array);
      }

      @Override
      public boolean add(CalculatedItem o) {
        list = ConsCalculatedItemList.make(o, list);
        return true;
      }

      @Override
      public void clear() {
        list = EmptyCalculatedItemList.make();
      }

      @Override
      public boolean isEmpty() {
        return list.isEmptyCalculatedItemList();
      }

      @Override
      public boolean remove(Object o) {
        throw new UnsupportedOperationException("Not yet implemented");
      }

      @Override
      public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException("Not yet implemented");
      }

      @Override
      public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException("Not yet implemented");
      }
    }

  @Override
  public boolean containsAll(Collection c) {
    for(Iterator it = c.iterator() ; it.hasNext() ;) {
      if(!contains(it.next())) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean contains(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList cur = this;
    if(o==null) return false;
    if(cur instanceof ConsCalculatedItemList) {
      while(cur instanceof ConsCalculatedItemList) {
        if(o.equals(((ConsCalculatedItemList)cur).getHeadCalculatedItemList())) {
          return true;
        }
        cur = ((ConsCalculatedItemList)cur).getTailCalculatedItemList();
      }
      if(!(cur instanceof EmptyCalculatedItemList)) {
        return o.equals(cur);
      }
    }
    return false;
  }

  @Override
  public boolean isEmpty() {
    return isEmptyCalculatedItemList();
  }

  @Override
  public Iterator<CalculatedItem> iterator() {
    // Iteration state is just the remaining sublist, which shares cells with the list and copies
    // nothing.
    return new Iterator<CalculatedItem>() {
      com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList list = CalculatedItemList.this;

      @Override
      public boolean hasNext() {
        return list!=null && !list.isEmptyCalculatedItemList();
      }

      @Override
      public CalculatedItem next() {
        if(list.isEmptyCalculatedItemList()) {
          throw new NoSuchElementException();
        } else if(list.isConsCalculatedItemList()) {
          CalculatedItem head =
            ((ConsCalculatedItemList)list).getHeadCalculatedItemList();
          list = ((ConsCalculatedItemList)list).getTailCalculatedItemList();
          return head;
        } else  {
          Object res = list;
          list = null;
          return (CalculatedItem) res;
        }
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException("Not yet implemented");
      }
    };
  }

  @Override
  public boolean add(CalculatedItem o) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }

  @Override
  public boolean addAll(Collection<? extends CalculatedItem> c) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }

  @Override
  public boolean remove(Object o) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }

  @Override
  public boolean removeAll(Collection c) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }

  @Override
  public boolean retainAll(Collection c) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }

  @Override
  public int size() {
    return length();
  }

  @Override
  public Object[] toArray() {
    int size = length();
    Object[] array = new Object[size];
    int i=0;
    if(this instanceof ConsCalculatedItemList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList cur = this;
      while(cur instanceof ConsCalculatedItemList) {
        CalculatedItem elem = ((ConsCalculatedItemList)cur).getHeadCalculatedItemList();
        array[i] = elem;
        cur = ((ConsCalculatedItemList)cur).getTailCalculatedItemList();
        i++;
      }
      if(!(cur instanceof EmptyCalculatedItemList)) {
        array[i] = cur;
      }
    }
    return array;
  }

  @Override
  public <T> T[] toArray(T[] array) {
    int size = length();
    if(array.length < size) {
      array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
    } else {
      if(array.length > size) {
        array[size] = null;
      }
    }
    int i=0;
    if(this instanceof ConsCalculatedItemList) {
      com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList cur = this;
      while(cur instanceof ConsCalculatedItemList) {
        CalculatedItem elem = ((ConsCalculatedItemList)cur).getHeadCalculatedItemList();
        array[i] = (T) elem;
        cur = ((ConsCalculatedItemList)cur).getTailCalculatedItemList();
        i++;
      }
      if(!(cur instanceof EmptyCalculatedItemList)) {
        array[i] = (T) cur;
      }
    }
    return array;
  }

  /**
   * Each call makes a fresh adapter. Adds through it build new lists and never affect this one.
   */
  public Collection<CalculatedItem> getCollection() {
    return new CollectionCalculatedItemList(this);
  }

  /** Same as {@code getCollection}. */
  public Collection<CalculatedItem> getCollectionCalculatedItemList() {
    return new CollectionCalculatedItemList(this);
  }
}
