package com.torvevia.multidimensional.data.nat.metadata;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.metadata.MemberProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;

/**
 * Java-side wrapper over a native member property handle; it only reads name, caption and data
 * type.
 */
public class NativeMemberProperty implements MemberProperty
{
     protected long  m_ref        = 0;

     public NativeMemberProperty(long ref)
     {
          m_ref = ref;
     }

     public long getRef()
     {
          return m_ref;
     }



     /**
      * Releases the handle through the shared ReferenceMap when collected.
      */
     public void finalize()
     {
          ReferenceMap.getInstance().finalizeObject(m_ref);
     }

     native public String nativeGetUniqueName(  long    ref           );

     public String getUniqueName()
     {
          return nativeGetUniqueName( m_ref);
     }


     native public String nativeGetName(  long    ref          );

     /**
      * Returns the name of the member property.
      * @return the name of the member property.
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


     native public int nativeGetDataType(  long    ref          );

     /**
      * Returns the data type of the member property.
      * @return the data type of the member property.
      */
     public DataType getDataType()
     {
          // The native integer code is turned into a DataType through DataType.getEnum.
          return DataType.getEnum( nativeGetDataType( m_ref));
     }


}
