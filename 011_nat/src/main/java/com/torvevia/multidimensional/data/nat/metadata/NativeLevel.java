/*
 * Adapts a level held by native code to the Level interface, keeping only a long handle and
 * forwarding every getter to a native method that receives that handle first. A single handle
 * returned by a native call is wrapped in a new NativeHierarchy, NativeMemberSet or
 * NativeMemberProperty, and a zero handle becomes null. Array results are wrapped element by
 * element, in order, into a list that backs a MemberProperties or Properties collection. When the
 * garbage collector finalizes the object, it reports its handle to the shared ReferenceMap.
 */
package com.torvevia.multidimensional.data.nat.metadata;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.MemberProperties;
import com.torvevia.multidimensional.data.metadata.MemberProperty;
import com.torvevia.multidimensional.data.nat.core.NativeProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.query.NativeMemberSet;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;

public class NativeLevel implements Level
{
     /**
      * Handle identifying this level on the native side; it is set once by the constructor and
      * passed unchanged as the first argument of every native call.
      */
     protected long  m_ref        = 0;

     public NativeLevel(long ref)
     {
          m_ref = ref;
     }

     /**
      * Exposes the handle so other wrappers can pass this level back into native calls, the way
      * NativeAxisHierarchy unwraps a NativeMember.
      */
     public long getRef()
     {
          return m_ref;
     }



     /**
      * Each wrapper instance reports its own handle when collected, so two wrappers built around
      * the same handle both report it.
      */
     public void finalize()
     {
          ReferenceMap.getInstance().finalizeObject(m_ref);
     }

     native public String nativeGetUniqueName(  long    ref           );

     /**
      * Returns the unique name of the level.
      * @return the unique name of the level.
      */
     public String getUniqueName()
     {
          return nativeGetUniqueName( m_ref);
     }


     native public String nativeGetName(  long    ref           );

     /**
      * Returns the name of the level.
      * @return the name of the level.
      */
     public String getName()
     {
          return nativeGetName( m_ref);
     }


     native public String nativeGetCaption(  long    ref          );

     public String getCaption()
     {
          return nativeGetCaption( m_ref);
     }


     native public String nativeGetDescription(  long    ref          );

     /**
      * Returns the description of the level.
      * @return the description of the level.
      */
     public String getDescription()
     {
          return nativeGetDescription( m_ref);
     }


     native public int nativeGetCardinality(  long    ref          );

     public int getCardinality()
     {
          return nativeGetCardinality( m_ref);
     }


     native public int nativeGetIndex(  long    ref           );

     public int getIndex()
     {
          return nativeGetIndex( m_ref);
     }


     native public long nativeGetHierarchy(  long    ref          );

     public Hierarchy getHierarchy()
     {
          // Zero means the native side returned no hierarchy and maps to null; otherwise every
          // call builds a fresh NativeHierarchy, so repeated calls return distinct objects that
          // share one handle.
          long l_ret = nativeGetHierarchy( m_ref);
          if (l_ret == 0) return null;
          else return new NativeHierarchy( l_ret);
     }


     native public long nativeCreateMemberSet(  long    ref,int setType);

     /**
      * Returns a member set defined by the specified set type of the current level.
      * @return a member set defined by the specified set type of the current level.
      *
      * @param state the set type that will be contained in the return member set.
      */
     public MemberSet createMemberSet(CreateSet state)
     {
          // The enum is passed as its integer code; a null state throws NullPointerException here,
          // before any native call is made.
          long l_ret = nativeCreateMemberSet( m_ref, state.getInteger());
          if (l_ret == 0) return null;
          else return new NativeMemberSet( l_ret);
     }


     native public long[] nativeGetMemberProperties(  long    ref           );

     public MemberProperties getMemberProperties()
     {
          // Each returned handle is wrapped in order, so a native result {h1, h2} yields two
          // NativeMemberProperty objects in that order. An empty array yields an empty
          // MemberProperties, not null.
          long[] l_ret = nativeGetMemberProperties( m_ref);
          java.util.List l_list = new java.util.ArrayList();

          for (int i=0;i<l_ret.length;i++)
          {
               l_list.add( new NativeMemberProperty( l_ret[i]));
          }
          if(l_list == null) return null;
          else return new MemberProperties(l_list);
     }


     native public long nativeGetMemberProperty(  long    ref,java.lang.String uniqueName);

     public MemberProperty getMemberProperty(java.lang.String uniqueName)
     {
          // The unique name is passed through unchanged, and a zero handle, meaning no match was
          // returned, maps to null.
          long l_ret = nativeGetMemberProperty( m_ref, uniqueName);
          if (l_ret == 0) return null;
          else return new NativeMemberProperty( l_ret);
     }


     native public long[] nativeGetProperties(  long    ref           );

     public Properties getProperties()
     {
          // Built the same way as the member properties: one NativeProperty per handle, in array
          // order, and an empty array gives an empty Properties.
          long[] l_ret = nativeGetProperties( m_ref);
          java.util.List l_list = new java.util.ArrayList();

          for (int i=0;i<l_ret.length;i++)
          {
               l_list.add( new NativeProperty( l_ret[i]));
          }
          if(l_list == null) return null;
          else return new Properties(l_list);
     }


}
