/*
 * Adds list operations and a java.util.Collection view to an immutable cons list of Dimension
 * values, where a node is either a ConsDimensionList (head plus tail) or an EmptyDimensionList.
 * Each method walks the chain by testing instanceof ConsDimensionList, reading the head and moving
 * to the tail until it reaches an empty node or some other tail, which is treated as one more
 * element. The builders fromArray, fromTerm, reverse and append return new chains rather than
 * changing this one, so the mutating Collection methods throw. The nested CollectionDimensionList
 * wrapper offers add and clear by replacing its own reference with a new list.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class DimensionList extends com.torvevia.multidimensional.data.tom.mdx.types.DimensionList implements Collection<Dimension> {

  /**
   * Counts recursively: each cons node adds one, and the empty end adds zero, so a,b,c gives
   * 1+1+1+0 = 3. If a cons tail is not of this class, the head and that tail count as two and the
   * recursion stops.
   */
  public int length() {
    if(this instanceof ConsDimensionList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionList tl = (((ConsDimensionList)this).getTailDimensionList());
      if(tl instanceof DimensionList) {
        return 1+((DimensionList)tl).length(); 
      } else {
        return 2;
      }
    }
    return 0;
  }

  public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionList fromArray(Dimension[] array) {
    com.torvevia.multidimensional.data.tom.mdx.types.DimensionList res =  EmptyDimensionList.make();
    // Walks the array backwards so that prepending keeps the original order: [x,y] first builds
    // Cons(y,Empty), then Cons(x,Cons(y,Empty)). An empty array yields the empty list.
    for(int i = array.length; i>0;) {
      res = ConsDimensionList.make(array[--i], res);
    }
    return  res;
  }

  /**
   * Prepends each head onto rev while walking forward, so a,b,c gives c,b,a. Only cons heads are
   * copied, so the result always ends in the empty node. An empty list returns itself.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.DimensionList reverse() {
    if(this instanceof ConsDimensionList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionList rev =  EmptyDimensionList.make();
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionList cur =  this;

      while(cur instanceof ConsDimensionList) {
        rev = ConsDimensionList.make(((ConsDimensionList)cur).getHeadDimensionList(), rev);
        cur = ((ConsDimensionList)cur).getTailDimensionList();
      }

      return rev;
    }
    return this;
  }

  /**
   * Rebuilds every cons node down to the end, with recursion as deep as the list, and places the
   * element at the end. A tail that is not of this class stays last, with the new element placed
   * just before it. An empty list gives Cons(element, Empty).
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.DimensionList append(Dimension element) {
    if(this instanceof ConsDimensionList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionList tl = (((ConsDimensionList)this).getTailDimensionList());
      if(tl instanceof DimensionList) {
        return ConsDimensionList.make(getHeadDimensionList(),((DimensionList)tl).append(element));
      } else {
        return ConsDimensionList.make(getHeadDimensionList(),ConsDimensionList.make(element,tl));
      }
    }
    return  ConsDimensionList.make(element,this);
  }

  /**
   * Writes DimensionList(a,b), with commas only between elements. A final tail that is neither
   * cons nor empty is printed after one more comma.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("DimensionList(");
    if(this instanceof ConsDimensionList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionList cur =  this;
      while(cur instanceof ConsDimensionList) {
        Dimension elem = ((ConsDimensionList)cur).getHeadDimensionList();
        cur = ((ConsDimensionList)cur).getTailDimensionList();
        elem.toStringBuilder(buffer);
        if(cur instanceof ConsDimensionList) {
          buffer.append(",");
        }
      }
      if(!(cur instanceof EmptyDimensionList)) {
        buffer.append(",");
        cur.toStringBuilder(buffer);
      }
    }
    buffer.append(")");
  }

  /**
   * Accepts only an application named DimensionList and converts its arguments from back to front,
   * prepending each, so argument order becomes list order. Any other term yields null. Each
   * argument goes through Dimension.fromTerm.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionList fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if("DimensionList".equals(appl.getName())) {
        com.torvevia.multidimensional.data.tom.mdx.types.DimensionList res =  EmptyDimensionList.make();
        ATerm[] array = appl.getArgumentArray();
        for(int i = array.length - 1; i >= 0; i--) {
          Dimension elem = Dimension.fromTerm((array[i]));
          res = ConsDimensionList.make(elem, res);
        }
        return res;
      }
    } // end if appl

    return null;
  }

  public boolean containsAll(Collection c) {
    for (Iterator it = c.iterator(); it.hasNext();) {
      if(!contains(it.next())) {
        return false;
      }
    }
    return true;
  }

  public boolean contains(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.types.DimensionList cur =  this;
    // Null is never reported as present, which also avoids calling equals on null.
    if(o == null) {
      return false;
    }

    if(cur instanceof ConsDimensionList) {
      while(cur instanceof ConsDimensionList) {
        if(o.equals(((ConsDimensionList)cur).getHeadDimensionList())) {
          return true;
        }
        cur = ((ConsDimensionList)cur).getTailDimensionList();
      }
      // A non-empty end node that is not a cons counts as an element, matching the iterator and
      // toArray.
      if(!(cur instanceof EmptyDimensionList) &&  o.equals(cur)) {
        return true;
      }
    }
    return false;
  }

  public  boolean isEmpty() {
    return isEmptyDimensionList();
  }

  public java.util.Iterator<Dimension> iterator() {
    // Each iterator keeps its own cursor, starting at this list, so separate iterations share no
    // state.
    return new Iterator<Dimension>() {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionList list =  DimensionList.this;

      public boolean hasNext() {
        return list != null && ! list.isEmptyDimensionList(); 
      }

      public Dimension next() {
        if (list.isEmptyDimensionList()) {
          throw new NoSuchElementException();
        } else if (list.isConsDimensionList()) {
          Dimension head = ((ConsDimensionList)list).getHeadDimensionList();
          list = ((ConsDimensionList)list).getTailDimensionList();
          return head;
        } else {
          // A final node that is neither empty nor cons is returned as the last element. The
          // cursor becomes null so that hasNext then answers false.
          Object res = list;
          list = null;
          return (Dimension)res;
        }
      }

      public void remove() {
        throw new UnsupportedOperationException("Not yet implemented");
      }

    };
  }

  /**
   * Every mutator of this list throws, because changes are made by building new lists.
   * CollectionDimensionList provides add and clear.
   */
  public boolean add(Dimension o) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }

  public boolean addAll(Collection<? extends Dimension> c) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }

  public boolean remove(Object o) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }

  public void clear() {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }

  public boolean removeAll(Collection c) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }

  public boolean retainAll(Collection c) {
    throw new UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }

  public int size() {
    return length();
  }

  public Object[] toArray() {
    int size = length();
    Object[] array = new Object[size];
    int i = 0;
    if (this instanceof ConsDimensionList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionList cur = this;
      while(cur instanceof ConsDimensionList) {
        Dimension elem = ((ConsDimensionList)cur).getHeadDimensionList();
        array[i] = elem;
        cur = ((ConsDimensionList)cur).getTailDimensionList();
        i++;
      }
      if(!(cur instanceof EmptyDimensionList)) {
        array[i] = cur;
      }
    }
    return array;
  }

  /**
   * Follows the Collection contract: an array that is too small is replaced by a new one of the
   * same component type and exact size, and a larger array gets null just after the last element.
   * For example, a list of length 2 copied into an array of length 5 fills indexes 0 and 1 and
   * sets index 2 to null.
   */
  public <T> T[] toArray(T[] array) {
    int size = length();
    if (array.length < size) {
      array = (T[])Array.newInstance(array.getClass().getComponentType(),size);
    } else if (array.length > size) {
      array[size] = null;
    }
    int i = 0;
    if (this instanceof ConsDimensionList) {
      com.torvevia.multidimensional.data.tom.mdx.types.DimensionList cur = this;
      while(cur instanceof ConsDimensionList) {
        Dimension elem = ((ConsDimensionList)cur).getHeadDimensionList();
        array[i] = (T)elem;
        cur = ((ConsDimensionList)cur).getTailDimensionList();
        i++;
      }
      if(!(cur instanceof EmptyDimensionList)) {
        array[i] = (T)cur;
      }
    }
    return array;
  }

  /**
   * Each call wraps this list in a new CollectionDimensionList, so adds made through the wrapper
   * never change this list.
   */
  public Collection<Dimension> getCollection() {
    return new DimensionList.CollectionDimensionList(this);
  }

  public Collection<Dimension> getCollectionDimensionList() {
    return new DimensionList.CollectionDimensionList(this);
  }

	/**
	 * A mutable facade over an immutable list: add prepends and clear swaps in the empty list by
	 * reassigning the field. Reads delegate to whatever list the field currently holds.
	 */
	private static class CollectionDimensionList implements Collection<Dimension> {
  	
  	private DimensionList list;

  	public DimensionList getDimensionList() {
			return this.list;
		}

		public CollectionDimensionList(DimensionList list) {
  	  this.list = list;
    }
  
  	public boolean addAll(Collection<? extends Dimension> c) {
			boolean modified = false;
  	  for (Iterator<? extends Dimension> it = c.iterator(); it.hasNext();) {
				// The add call comes first in the expression so it runs for every element even
				// after modified is true. Because add prepends, the elements of c end up in
				// reverse order at the front.
				modified = add(it.next()) || modified;
			}
  	  return modified;
  	}
  
  	public boolean contains(Object o) {
  	  return getDimensionList().contains(o);
  	}
  
  	public boolean containsAll(Collection<?> c) {
  	  return getDimensionList().containsAll(c);
  	}
  
  	/**
  	 * Delegates to the current list's equals and hashCode, which keeps the two consistent with
  	 * each other.
  	 */
  	public boolean equals(Object o) {
  	  return getDimensionList().equals(o);
  	}
  
		public int hashCode() {
			return getDimensionList().hashCode();
		}

  
  	public boolean isEmpty() {
  	  return getDimensionList().isEmptyDimensionList();
  	}
  
  	public Iterator<Dimension> iterator() {
  	  return getDimensionList().iterator();
  	}
  
  	public int size() {
  	  return getDimensionList().size();
  	}
  
  	public Object[] toArray() {
  	  return getDimensionList().toArray();
  	}
  
  	public <T> T[] toArray(T[] array) {
  	  return getDimensionList().toArray(array);
  	}
  
  	public boolean add(Dimension o) {
			// Prepends, so the newest element comes first. It always returns true because
			// duplicates are allowed.
			this.list = ConsDimensionList.make(o, this.list);
			return true;
  	}
  
  	public void clear() {
			this.list = EmptyDimensionList.make();
		}
  
  	public boolean remove(Object o) {
  	  throw new UnsupportedOperationException("Not yet implemented");
  	}
  
  	public boolean removeAll(Collection<?> c) {
  	  throw new UnsupportedOperationException("Not yet implemented");
  	}
  
  	public boolean retainAll(Collection<?> c) {
  	  throw new UnsupportedOperationException("Not yet implemented");
  	}
  
  
  }
  

}
