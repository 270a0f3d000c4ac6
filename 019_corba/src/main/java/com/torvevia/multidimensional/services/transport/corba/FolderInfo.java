/*
 * Abstract CORBA value type for one node in a folder tree. Each node has a caption, a unique name,
 * child FolderInfo nodes and an array of HierarchyInfo entries. _read and _write handle these four
 * fields in the same order, which is also the member order in FolderInfoHelper.type(). Child
 * folders are marshalled through FolderInfoArrayHelper, so a tree of any depth is written
 * recursively.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class FolderInfo implements StreamableValue {

  protected String caption;
  protected String uniqueName;
  /**
   * Children of the same type, so folders can nest to any depth.
   */
  protected FolderInfo[] folders;
  protected HierarchyInfo[] hierarchies;
  /**
   * Only this type's own repository id is listed, so no base type is offered for truncation.
   */
  private static String[] truncatableIds = { FolderInfoHelper.id() };

  public String[] _truncatable_ids() {
    return truncatableIds;
  }

  /**
   * The order must stay caption, uniqueName, folders, hierarchies, matching _write field for
   * field.
   */
  public void _read(InputStream in) {
    caption = in.read_wstring();
    uniqueName = in.read_wstring();
    folders = FolderInfoArrayHelper.read(in);
    hierarchies = HierarchyInfoArrayHelper.read(in);
  }

  public void _write(OutputStream out) {
    out.write_wstring(caption);
    out.write_wstring(uniqueName);
    FolderInfoArrayHelper.write(out, folders);
    HierarchyInfoArrayHelper.write(out, hierarchies);
  }

  public TypeCode _type() {
    return FolderInfoHelper.type();
  }
}
