/*
 * Adapts a member held by native code to the Member interface by storing one long handle and
 * delegating every query to a native method that takes it. Navigation methods turn returned
 * handles into new wrappers (NativeMember for the parent, NativeLevel, NativeMemberSet for
 * ancestors), and a zero handle yields null. Handle arrays become Properties or
 * MemberPropertyValues by wrapping each element in order. Integer type codes are mapped through
 * MemberType.getEnum. On finalization the handle is reported to the shared ReferenceMap singleton.
 */
package com.torvevia.multidimensional.data.nat.metadata;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.nat.core.NativeProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.query.NativeMemberSet;
import com.torvevia.multidimensional.data.nat.result.NativeMemberPropertyValue;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.result.MemberPropertyValues;

public class NativeMember implements Member
{
     /**
      * Native handle for this member; every native method receives it as its first argument, and
      * getRef exposes it so callers such as NativeAxisHierarchy.setActiveSlice can pass the member
      * back to native code.
      */
     protected long  m_ref        = 0;

     public NativeMember(long ref)
     {
          m_ref = ref;
     }

     public long getRef()
     {
          return m_ref;
     }



     public void finalize()
     {
          // Runs when the garbage collector finalizes this wrapper; each wrapper reports its
          // handle independently, even if other wrappers share it.
          ReferenceMap.getInstance().finalizeObject(m_ref);
     }

     native public long nativeGetParent(  long    ref           );

     public Member getParent()
     {
          // A zero handle maps to null. Any other value is wrapped in a new NativeMember on each
          // call, so comparing parents by reference does not work across calls.
          long l_ret = nativeGetParent( m_ref);
          if (l_ret == 0) return null;
          else return new NativeMember( l_ret);
     }


     native public long nativeGetLevel(  long    ref           );

     /**
      * Returns level of the member.
      * @return level of the member.
      */
     public Level getLevel()
     {
          // Same zero-to-null rule, producing a NativeLevel that forwards its own queries using
          // the returned handle.
          long l_ret = nativeGetLevel( m_ref);
          if (l_ret == 0) return null;
          else return new NativeLevel( l_ret);
     }


     native public int nativeGetDepth(  long    ref           );

     public int getDepth()
     {
          return nativeGetDepth( m_ref);
     }


     native public long[] nativeGetProperties(  long    ref           );

     public Properties getProperties()
     {
          // One NativeProperty per returned handle, kept in array order; an empty native array
          // produces an empty Properties rather than null.
          long[] l_ret = nativeGetProperties( m_ref);
          java.util.List l_list = new java.util.ArrayList();

          for (int i=0;i<l_ret.length;i++)
          {
               l_list.add( new NativeProperty( l_ret[i]));
          }
          if(l_list == null) return null;
          else return new Properties(l_list);
     }


     native public String nativeGetUniqueName(  long    ref           );

     /**
      * Returns the unique name of the member.
      * @return the unique name of the member.
      */
     public String getUniqueName()
     {
          return nativeGetUniqueName( m_ref);
     }


     native public String nativeGetName(  long    ref           );

     /**
      * Returns the name of the member.
      * @return the name of the member.
      */
     public String getName()
     {
          return nativeGetName( m_ref);
     }


     native public String nativeGetCaption(  long    ref           );

     public String getCaption()
     {
          return nativeGetCaption( m_ref);
     }


     native public String nativeGetDescription(  long    ref           );

     public String getDescription()
     {
          return nativeGetDescription( m_ref);
     }


     native public int nativeGetType(  long    ref           );

     public MemberType getType()
     {
          // The native integer code is converted by MemberType.getEnum, and no range check is done
          // here.
          return MemberType.getEnum( nativeGetType( m_ref));
     }


     native public boolean nativeIsDefault(  long    ref           );

     /**
      * Returns true if the member is the default member of its hierarchie, false otherwise.
      * @return true if the member is the default member of its hierarchie, false otherwise.
      */
     public boolean isDefault()
     {
          return nativeIsDefault( m_ref);
     }


     native public boolean nativeHasChildren(  long    ref           );

     /**
      * Returns true if the member has children, false otherwise.
      * @return true if the member has children, false otherwise.
      */
     public boolean hasChildren()
     {
          return nativeHasChildren( m_ref);
     }


     native public long nativeGetAncestors(  long    ref           );

     public MemberSet getAncestors()
     {
          // Ancestors come back as a single set handle, not an array, and zero maps to null.
          long l_ret = nativeGetAncestors( m_ref);
          if (l_ret == 0) return null;
          else return new NativeMemberSet( l_ret);
     }


     native public long[] nativeGetMemberPropertyValues(  long    ref           );

     public MemberPropertyValues getMemberPropertyValues()
     {
          // Each handle becomes a NativeMemberPropertyValue in the same position, so the result
          // follows the native order; no handles give an empty collection.
          long[] l_ret = nativeGetMemberPropertyValues( m_ref);
          java.util.List l_list = new java.util.ArrayList();

          for (int i=0;i<l_ret.length;i++)
          {
               l_list.add( new NativeMemberPropertyValue( l_ret[i]));
          }
          if(l_list == null) return null;
          else return new MemberPropertyValues(l_list);
     }


}
