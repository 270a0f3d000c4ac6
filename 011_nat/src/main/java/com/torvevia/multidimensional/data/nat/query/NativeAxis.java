package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.nat.core.NativeProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchies;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.DynamicCalculation;
import com.torvevia.multidimensional.data.query.DynamicCalculationType;
import com.torvevia.multidimensional.data.query.DynamicCalculations;
import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.SubTotalOperation;
import com.torvevia.multidimensional.data.query.SubTotalPosition;
import com.torvevia.multidimensional.data.query.SubTotalType;
import com.torvevia.multidimensional.data.query.SubTotals;
import com.torvevia.multidimensional.data.query.Tuple;

/**
 * Java-side wrapper over a native query axis. Arguments that are other API objects must be the
 * native implementations, because only their handles can be passed to native code.
 */
public class NativeAxis implements Axis
{
     protected long  m_ref        = 0;

     public NativeAxis(long ref)
     {
          m_ref = ref;
     }

     public long getRef()
     {
          return m_ref;
     }



     /**
      * Releases the axis handle through the shared ReferenceMap when collected.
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


     native public void nativeSetName(  long    ref,java.lang.String name);

     /**
      * Sets the name of the axis.
      *
      * @param name the name of the axis.
      */
     public void setName(java.lang.String name)
     {
          nativeSetName( m_ref, name);
     }


     native public String nativeGetName(  long    ref           );

     /**
      * Returns the name of the axis.
      * @return the name of the axis.
      */
     public String getName()
     {
          return nativeGetName( m_ref);
     }


     native public long[] nativeGetAxisHierarchies(  long    ref           );

     public AxisHierarchies getAxisHierarchies()
     {
          // Each handle becomes its own NativeAxisHierarchy, in the order native code returns
          // them; an empty array gives an empty AxisHierarchies.
          long[] l_ret = nativeGetAxisHierarchies( m_ref);
          java.util.List l_list = new java.util.ArrayList();

          for (int i=0;i<l_ret.length;i++)
          {
               l_list.add( new NativeAxisHierarchy( l_ret[i]));
          }
          if(l_list == null) return null;
          else return new AxisHierarchies(l_list);
     }


     native public long nativeGetAxisHierarchy(  long    ref,java.lang.String uniqueName);

     /**
      * Returns the named AxisHierarchy with the unique name specified.
      * @return the named AxisHierarchy with the unique name specified.
      *
      * @param uniqueName the unique name of the axis hierarchy.
      */
     public AxisHierarchy getAxisHierarchy(java.lang.String uniqueName)
     {
          long l_ret = nativeGetAxisHierarchy( m_ref, uniqueName);
          if (l_ret == 0) return null;
          else return new NativeAxisHierarchy( l_ret);
     }


     native public int nativeGetAxisType(  long    ref           );

     /**
      * Returns the axis type.
      * @return the axis type.
      */
     public AxisType getAxisType()
     {
          // The native integer is mapped to an AxisType through AxisType.getEnum.
          return AxisType.getEnum( nativeGetAxisType( m_ref));
     }


     native public long[] nativeGetProperties(  long    ref           );

     /**
      * Returns the properties for axis.
      * @return the properties for axis.
      */
     public Properties getProperties()
     {
          long[] l_ret = nativeGetProperties( m_ref);
          java.util.List l_list = new java.util.ArrayList();

          for (int i=0;i<l_ret.length;i++)
          {
               l_list.add( new NativeProperty( l_ret[i]));
          }
          if(l_list == null) return null;
          else return new Properties(l_list);
     }


     native public boolean nativeGetFilterNullTuples(  long    ref           );

     /**
      * Returns a boolean indicating whether filtering of tuples whose cells are all at their null values should occur, if supported by the data provider.
      * @return a boolean indicating whether filtering of tuples whose cells are all at their null values should occur, if supported by the data provider.
      */
     public boolean getFilterNullTuples()
     {
          return nativeGetFilterNullTuples( m_ref);
     }


     native public void nativeSetFilterNullTuples(  long    ref,boolean filter);

     /**
      * Sets a value indicating whether filtering of tuples whose cells are all at their null values should occur.
      *
      * @param filter the method of filtering to be used.
      */
     public void setFilterNullTuples(boolean filter)
     {
          nativeSetFilterNullTuples( m_ref, filter);
     }


     native public long nativeAddDynamicCalculation(  long    ref,long tuple,int type);

     /**
      * Adds a DynamicCalculation for use with the specified tuple.
      * @return a DynamicCalculation for use with the specified tuple.
      *
      * @param tuple the Tuple to use with the dynamic calculation.
      * @param type the type of dynamic calculation to add.
      */
     public DynamicCalculation addDynamicCalculation(Tuple tuple,DynamicCalculationType type)
     {
          // Only NativeTuple carries a handle. Any other non-null implementation is rejected with
          // argument index "1", while null is let through and sent to native code as handle 0.
          if (!(tuple instanceof NativeTuple) && tuple != null)
          {
               throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},java.util.Locale.getDefault()));
          }
          long reftuple = 0;
          if (tuple != null) reftuple = ((NativeTuple)tuple).getRef();
          
          // A zero result means native code created no calculation, so null is returned; a null
          // type throws NullPointerException here.
          long l_ret = nativeAddDynamicCalculation( m_ref, reftuple, type.getInteger());
          if (l_ret == 0) return null;
          else return new NativeDynamicCalculation( l_ret);
     }


     native public long[] nativeGetDynamicCalculations(  long    ref           );

     /**
      * Returns all DynamicCalculation defined on this axis.
      * @return all DynamicCalculation defined on this axis.
      */
     public DynamicCalculations getDynamicCalculations()
     {
          // One NativeDynamicCalculation is built per handle; an empty array yields an empty
          // DynamicCalculations.
          long[] l_ret = nativeGetDynamicCalculations( m_ref);
          java.util.List l_list = new java.util.ArrayList();

          for (int i=0;i<l_ret.length;i++)
          {
               l_list.add( new NativeDynamicCalculation( l_ret[i]));
          }
          if(l_list == null) return null;
          else return new DynamicCalculations(l_list);
     }


     native public void nativeRemoveDynamicCalculation(  long    ref,long calc);

     /**
      * Removes the DynamicCalculation calc from the axis.
      *
      * @param calc a DynamicCalculation.
      */
     public void removeDynamicCalculation(DynamicCalculation calc)
     {
          // Same rule as addDynamicCalculation: foreign implementations are rejected, and null is
          // passed on as handle 0.
          if (!(calc instanceof NativeDynamicCalculation) && calc != null)
          {
               throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},java.util.Locale.getDefault()));
          }
          long refcalc = 0;
          if (calc != null) refcalc = ((NativeDynamicCalculation)calc).getRef();
          
          nativeRemoveDynamicCalculation( m_ref, refcalc);
     }


     native public long[] nativeGetAxisSubTotals(  long    ref           );

     public SubTotals getAxisSubTotals()
     {
          long[] l_ret = nativeGetAxisSubTotals( m_ref);
          // One NativeSubTotal is built per handle; an empty array yields an empty SubTotals.
          java.util.List l_list = new java.util.ArrayList();

          for (int i=0;i<l_ret.length;i++)
          {
               l_list.add( new NativeSubTotal( l_ret[i]));
          }
          if(l_list == null) return null;
          else return new SubTotals(l_list);
     }


     native public long nativeAddAxisSubTotal(  long    ref,int position, int type, int operation);

     /**
      * Adds a new SubTotal to the axis.
      * @return a new SubTotal to the axis.
      *
      * @param position defines the placement of the subtotal.
      * @param type defines the subtotal members.
      * @param operation defines the aggregated value.
      */
     public SubTotal addAxisSubTotal(SubTotalPosition position,SubTotalType type,SubTotalOperation operation)
     {
          // All three enums cross to native code as integers; a null argument throws
          // NullPointerException before the native call.
          long l_ret = nativeAddAxisSubTotal( m_ref, position.getInteger(), type.getInteger(), operation.getInteger());
          if (l_ret == 0) return null;
          else return new NativeSubTotal( l_ret);
     }


     native public void nativeRemoveAxisSubTotal(  long    ref,long subTotal);

     public void removeAxisSubTotal(SubTotal subTotal)
     {
          // Only NativeSubTotal is accepted; null is sent on as handle 0 and left for native code
          // to interpret.
          if (!(subTotal instanceof NativeSubTotal) && subTotal != null)
          {
               throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"},java.util.Locale.getDefault()));
          }
          long refsubTotal = 0;
          if (subTotal != null) refsubTotal = ((NativeSubTotal)subTotal).getRef();
          
          nativeRemoveAxisSubTotal( m_ref, refsubTotal);
     }


}
