package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Abstract value type holding a crosstab view spec plus export layout: index ranges, cell sizes
 * and wrapping flags.
 */
abstract public class CrosstabExportViewSpec
   implements StreamableValue, ViewSpec
{
   protected com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec viewSpec;
   protected com.torvevia.multidimensional.services.transport.corba.ExceptionPresentationInfo[] exceptions;
   protected com.torvevia.multidimensional.services.transport.corba.Comment[] comments;
   protected double standardCellHeight;
   protected int columnStartIndex;
   protected int columnEndIndex;
   protected int rowStartIndex;
   protected int rowEndIndex;
   protected double[] columnWidths;
   protected double[] columnHeights;
   protected double[] rowWidths;
   protected double[] rowHeights;
   protected boolean colWrappingSet;
   protected boolean rowWrappingSet;

   private static String[] truncatableIds = { CrosstabExportViewSpecHelper.id() };

   /**
    * Reports this type's repository id as truncatable, so a receiver that knows only a base type
    * can still unmarshal the value.
    */
   public String[] _truncatable_ids() {
      return truncatableIds;
   }

   /**
    * Fields are read in exactly the order _write emits them and the order the TypeCode lists them;
    * reordering either side breaks the wire format.
    */
   public void _read(InputStream is) {

      // read value type: viewSpec
      this.viewSpec = CrosstabViewSpecHelper.read(is);


      // read simple sequence: exceptions
      int exceptionsLen = is.read_ulong();
      // The length read as ulong lands in a Java int, so a count above Integer.MAX_VALUE turns
      // negative and the allocation throws NegativeArraySizeException.
      this.exceptions = new com.torvevia.multidimensional.services.transport.corba.ExceptionPresentationInfo[exceptionsLen];
      for (int i = 0; i < exceptionsLen; i++) {
      this.exceptions[i] =
            ExceptionPresentationInfoHelper.read(is);
      }

      // read simple sequence: comments
      int commentsLen = is.read_ulong();
      this.comments = new com.torvevia.multidimensional.services.transport.corba.Comment[commentsLen];
      for (int i = 0; i < commentsLen; i++) {
      this.comments[i] =
            CommentHelper.read(is);
      }

      // read primitive: standardCellHeight
      this.standardCellHeight = is.read_double();

      // read primitive: columnStartIndex
      this.columnStartIndex = is.read_long();

      // read primitive: columnEndIndex
      this.columnEndIndex = is.read_long();

      // read primitive: rowStartIndex
      this.rowStartIndex = is.read_long();

      // read primitive: rowEndIndex
      this.rowEndIndex = is.read_long();

      // read value DoubleArray: columnWidths
      this.columnWidths = DoubleArrayHelper.read(is);

      // read value DoubleArray: columnHeights
      this.columnHeights = DoubleArrayHelper.read(is);

      // read value DoubleArray: rowWidths
      this.rowWidths = DoubleArrayHelper.read(is);

      // read value DoubleArray: rowHeights
      this.rowHeights = DoubleArrayHelper.read(is);

      // read primitive: colWrappingSet
      this.colWrappingSet = is.read_boolean();

      // read primitive: rowWrappingSet
      this.rowWrappingSet = is.read_boolean();
   }

   /**
    * Writes the fields in the same order as _read. The exceptions and comments arrays must be
    * non-null, because their length is taken directly.
    */
   public void _write(OutputStream os) {

      // write value type: viewSpec
      CrosstabViewSpecHelper.write(os, this.viewSpec);


      // write simple sequence: exceptions
      int exceptionsLen = this.exceptions.length;
      // The count is written ahead of the elements so the reader can size its array first; an
      // empty array writes just 0.
      os.write_ulong(exceptionsLen);
      for (int i = 0; i < exceptionsLen; i++) {
         ExceptionPresentationInfoHelper.write(os, this.exceptions[i]);
      }

      // write simple sequence: comments
      int commentsLen = this.comments.length;
      os.write_ulong(commentsLen);
      for (int i = 0; i < commentsLen; i++) {
         CommentHelper.write(os, this.comments[i]);
      }

      // write primitive: standardCellHeight
      os.write_double(this.standardCellHeight);

      // write primitive: columnStartIndex
      os.write_long(this.columnStartIndex);

      // write primitive: columnEndIndex
      os.write_long(this.columnEndIndex);

      // write primitive: rowStartIndex
      os.write_long(this.rowStartIndex);

      // write primitive: rowEndIndex
      os.write_long(this.rowEndIndex);

      // write value box DoubleArray: columnWidths
      DoubleArrayHelper.write(os, this.columnWidths);

      // write value box DoubleArray: columnHeights
      DoubleArrayHelper.write(os, this.columnHeights);

      // write value box DoubleArray: rowWidths
      DoubleArrayHelper.write(os, this.rowWidths);

      // write value box DoubleArray: rowHeights
      DoubleArrayHelper.write(os, this.rowHeights);

      // write primitive: colWrappingSet
      os.write_boolean(this.colWrappingSet);

      // write primitive: rowWrappingSet
      os.write_boolean(this.rowWrappingSet);
   }

   public TypeCode _type() {
      return CrosstabExportViewSpecHelper.type();
   }
}
