package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * MDAS representation of a metadatabrowser item.
 */
public abstract class MetadataItemType implements StreamableValue 
{
  //
  // the item's type.
  //
  protected int type;
					
  //
  // The item's name
  //
  protected String name;
					
  //
  // The item's parent.
  //
  protected com.torvevia.multidimensional.services.transport.corba.MetadataItemType parentItem;
					
  //
  // The expression that defines this path.
  //
  protected String expression;
					
  //
  // Whether the path is given as an expression.
  //
  protected boolean isExpression;
	

  /**
   * Method getType
   *        Get the type of the item.
   */
  public abstract int getType();
			         

  /**
   * Method getName
   *        Get the name of the item.
   */
  public abstract String getName();
			         

  /**
   * Method getParentItem
   *        Get the parent of the item.
   */
  public abstract com.torvevia.multidimensional.services.transport.corba.MetadataItemType getParentItem();

  /**
   * Expression and isExpression travel as a pair: a path given as an expression carries the flag
   * set.
   */
  public abstract String getExpression();

  public abstract boolean getIsExpression();





  //
  // Use this to override the ID returned by _truncatable_ids()
  // mechanism.
  //
  private static String[] _OB_truncatableIds_ = {
    "IDL:com/torvevia/multidimensional/services/transport/corba/MetadataItemType:1.0" 
  };

  /**
   * Returns the shared static array itself, so a caller that changes it changes the ids of every
   * instance.
   */
  public String[] _truncatable_ids() {
    return _OB_truncatableIds_;
  }

  /**
   * Read routine for CORBA object.
   * @param _ob_is the InputStream to read form
   */
  public void _read( InputStream _ob_is) {
    // Fields must be read in exactly the order _write sends them, and that order must match the
    // members in MetadataItemTypeHelper.internalType.
    type = _ob_is.read_long();
    name = _ob_is.read_wstring();
    // The parent is itself a value of this type, so reading recurses up the ancestry until a null
    // parent ends it.
    parentItem = com.torvevia.multidimensional.services.transport.corba.MetadataItemTypeHelper.read(_ob_is);
    expression = _ob_is.read_wstring();
    isExpression = _ob_is.read_boolean();
  }

  /**
   * Write routine for CORBA object.
   * @param _ob_os the OutputStream to write to
   */
  public void _write( OutputStream _ob_os) {
    // Write order is the wire format; changing it breaks every peer that reads this value.
    _ob_os.write_long(type);
    _ob_os.write_wstring(name);
    // Written through the helper as a value, which lets a null parent or a shared ancestor be
    // encoded.
    com.torvevia.multidimensional.services.transport.corba.MetadataItemTypeHelper.write(_ob_os, parentItem);
    _ob_os.write_wstring(expression);
    _ob_os.write_boolean(isExpression);
  }

  /**
   * Get the associated TypeCode for this object.
   * @return the TypeCode
   */
  public TypeCode _type() {
    return com.torvevia.multidimensional.services.transport.corba.MetadataItemTypeHelper.type();
  }
}
