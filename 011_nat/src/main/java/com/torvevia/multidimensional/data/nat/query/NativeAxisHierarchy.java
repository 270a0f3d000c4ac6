/*
 * Adapts a native axis hierarchy to AxisHierarchy through a single long handle that every native
 * call receives. The getters wrap returned handles in a new NativeHierarchy, NativeMemberSet or
 * NativeMember, mapping zero to null. setActiveSlice goes the other way, unwrapping a NativeMember
 * back to its handle before the native call. The handle is reported to ReferenceMap when the
 * wrapper is finalized.
 */
package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeHierarchy;
import com.torvevia.multidimensional.data.nat.metadata.NativeMember;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.MemberSet;

public class NativeAxisHierarchy implements AxisHierarchy
{
     /**
      * Native handle for this axis hierarchy, assigned once in the constructor.
      */
     protected long  m_ref        = 0;

     public NativeAxisHierarchy(long ref)
     {
          m_ref = ref;
     }

     public long getRef()
     {
          return m_ref;
     }



     public void finalize()
     {
          ReferenceMap.getInstance().finalizeObject(m_ref);
     }

     native public long nativeGetHierarchy(  long    ref           );

     public Hierarchy getHierarchy()
     {
          // Zero maps to null; otherwise a new NativeHierarchy wrapper is created on each call.
          long l_ret = nativeGetHierarchy( m_ref);
          if (l_ret == 0) return null;
          else return new NativeHierarchy( l_ret);
     }


     native public long nativeGetViewMemberSet(  long    ref           );

     public MemberSet getViewMemberSet()
     {
          // The view member set arrives as one set handle; zero yields null.
          long l_ret = nativeGetViewMemberSet( m_ref);
          if (l_ret == 0) return null;
          else return new NativeMemberSet( l_ret);
     }


     native public long nativeGetActiveSlice(  long    ref           );

     public Member getActiveSlice()
     {
          // A zero handle means no active slice and is returned as null.
          long l_ret = nativeGetActiveSlice( m_ref);
          if (l_ret == 0) return null;
          else return new NativeMember( l_ret);
     }


     native public void nativeSetActiveSlice(  long    ref,long slice);

     /**
      * Sets a member as the active slice.
      *
      * @param slice the member to use as the slice.
      */
     public void setActiveSlice(Member slice)
     {
          // Only NativeMember carries a native handle, so any other Member implementation is
          // rejected with a localized message whose argument "1" names the first parameter. Null
          // passes this check.
          if (!(slice instanceof NativeMember) && slice != null)
          {
               throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},java.util.Locale.getDefault()));
          }
          // A null slice is sent to native code as handle 0.
          long refslice = 0;
          if (slice != null) refslice = ((NativeMember)slice).getRef();
          
          nativeSetActiveSlice( m_ref, refslice);
     }


}
