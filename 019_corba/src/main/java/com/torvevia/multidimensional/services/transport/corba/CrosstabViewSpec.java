/*
 * Abstract crosstab view spec that adds column, row, slice and cell-set specs to ComponentViewSpec
 * and streams them after the parent's state. _read and _write follow the same order, parent first
 * and then the four fields, so reader and writer stay aligned; subclasses supply the accessors.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

abstract public class CrosstabViewSpec
   extends ComponentViewSpec
{
   /**
    * Column and row share the ViewAxisViewSpec type and helper, so only their position in the
    * stream tells them apart.
    */
   protected com.torvevia.multidimensional.services.transport.corba.ViewAxisViewSpec columnViewSpec;
   protected com.torvevia.multidimensional.services.transport.corba.ViewAxisViewSpec rowViewSpec;
   protected com.torvevia.multidimensional.services.transport.corba.SliceAxisViewSpec sliceViewSpec;
   protected com.torvevia.multidimensional.services.transport.corba.CellSetViewSpec cellsViewSpec;

   /**
    * These accessor pairs are left to subclasses; the streaming methods below use the fields
    * directly, not these accessors.
    */
   abstract public void setColumnAxisViewSpec(ViewAxisViewSpec vomTup);
   abstract public ViewAxisViewSpec getColumnAxisSpec();
   abstract public void setRowAxisViewSpec(ViewAxisViewSpec vomTup);
   abstract public ViewAxisViewSpec getRowAxisViewSpec();
   abstract public void setSliceAxisViewSpec(SliceAxisViewSpec tuple);
   abstract public SliceAxisViewSpec getSliceAxisViewSpec();
   abstract public void setCellSetViewSpec(CellSetViewSpec cell);
   abstract public CellSetViewSpec getCellSetViewSpec();

   /**
    * The list holds only this type's repository id, and each call returns the same static array.
    */
   private static String[] truncatableIds = { CrosstabViewSpecHelper.id() };

   public String[] _truncatable_ids() {
      return truncatableIds;
   }

   /**
    * The parent state must be read first because the writer puts it first; swapping any two reads
    * would assign the wrong data to the fields.
    */
   public void _read(InputStream is) {
      // read the parent
      super._read(is);

      // read value type: columnViewSpec
      this.columnViewSpec = ViewAxisViewSpecHelper.read(is);

      // read value type: rowViewSpec
      this.rowViewSpec = ViewAxisViewSpecHelper.read(is);

      // read value type: sliceViewSpec
      this.sliceViewSpec = SliceAxisViewSpecHelper.read(is);

      // read value type: cellsViewSpec
      this.cellsViewSpec = CellSetViewSpecHelper.read(is);
   }

   public void _write(OutputStream os) {
      // write the parent
      super._write(os);

      // write value type: columnViewSpec
      ViewAxisViewSpecHelper.write(os, this.columnViewSpec);

      // write value type: rowViewSpec
      ViewAxisViewSpecHelper.write(os, this.rowViewSpec);

      // write value type: sliceViewSpec
      SliceAxisViewSpecHelper.write(os, this.sliceViewSpec);

      // write value type: cellsViewSpec
      CellSetViewSpecHelper.write(os, this.cellsViewSpec);
   }

   public TypeCode _type() {
      return CrosstabViewSpecHelper.type();
   }
}
