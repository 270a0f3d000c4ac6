/*
 * Abstract CORBA valuetype holding seven instance fields for a view-axis view spec. _write emits
 * them in a fixed order and _read consumes the same sequence, so a value survives a round trip
 * through the ORB. Subclasses supply the accessors, and the two container fields are streamed
 * through their helpers.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ViewAxisViewSpec implements StreamableValue, QueryViewSpec
{
   public abstract int getPageAxisType();
   public abstract int getStartOrdinal();
   public abstract int getEndOrdinal();
   public abstract int getPageAxisIdx();
   public abstract boolean getIsHierarchiesOnly();


   protected int pageAxisType;
   protected int startOrdinal;
   protected int endOrdinal;
   protected boolean isHierarchiesOnly;
   protected KeyValueContainer hierarchyMemberDisplayTypeMap;
   protected KeyValueContainerMap hierarchyMemberAttributeDisplayTypeMaps;
   protected int pageAxisIdx;

   /**
    * One static array returned as it is by _truncatable_ids. It lists only this type's own id, so
    * a receiver has no base type to truncate it to.
    */
   private static String[] _OB_truncatableIds_ = new String[] { ViewAxisViewSpecHelper.id() };

   public String[] _truncatable_ids()
   {
      return _OB_truncatableIds_;
   }

   // _read: reads contents from the given InputStream.
   public void _read(InputStream _is)
   {
      // Fields must be read in exactly the order _write emits them; changing one side without the
      // other misaligns every later field. read_long reads a 32-bit CORBA long, which matches a
      // Java int.
      pageAxisType = _is.read_long();
      startOrdinal = _is.read_long();
      endOrdinal = _is.read_long();
      isHierarchiesOnly = _is.read_boolean();
      hierarchyMemberDisplayTypeMap = KeyValueContainerHelper.read(_is);
      hierarchyMemberAttributeDisplayTypeMaps = KeyValueContainerMapHelper.read(_is);
      // pageAxisIdx comes last, after the two containers, not next to the other ints. What must
      // match the sender is the wire order, not the declaration order.
      pageAxisIdx = _is.read_long();

   }
   

   // _write: writes contents to the given OutputStream.
   public void _write(OutputStream _os)
   {
      _os.write_long(pageAxisType);
      _os.write_long(startOrdinal);
      _os.write_long(endOrdinal);
      _os.write_boolean(isHierarchiesOnly);
      KeyValueContainerHelper.write(_os, hierarchyMemberDisplayTypeMap);
      KeyValueContainerMapHelper.write(_os, hierarchyMemberAttributeDisplayTypeMaps);
      _os.write_long(pageAxisIdx);
   }

   // _type: returns TypeCode.
   public TypeCode _type()
   {
      return ViewAxisViewSpecHelper.type();
   }
}
