/*
 * Represents an Essbase measure as a member whose dimension object is its own IEssMember, with
 * measure-specific answers on top of EssbaseMemberImpl. Data type and aggregator are fixed values.
 * setParent lets package code assign the parent measure directly, so the inherited getParent
 * returns it without deriving it from the unique name.
 */
package com.torvevia.multidimensional.data.metadata.essbase;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasure;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroup;
import com.torvevia.multidimensional.data.metadata.Aggregator;
import com.essbase.api.metadata.IEssMember;

import java.util.List;

/**
 * A measure is a member whose dimension object is its own IEssMember.
 */
public class EssbaseMeasureImpl extends EssbaseMemberImpl implements OdaMeasure
{
  final String parentUniqueName;

  /**
   * Generation and child count are boxed from ints, so the base class never holds null for either.
   * As a result, getChildCount never has to ask the server for the count.
   */
  public EssbaseMeasureImpl(IEssMember member, EssbaseHierarchyImpl hierarchy, String memberName, String uniqueName, String caption,int generation, String parentUniqueName, int childCount)
  {
    // The member is passed as the dimension argument as well.
    super(member, hierarchy, memberName, uniqueName, caption, generation, childCount, member);
    this.parentUniqueName = parentUniqueName;
  }

  
  public OdaMeasureGroup getMeasureGroup()
  {
    return null;
  }

  public DataType getDataType()
  {
    // data type is hard-coded
    return DataType.DOUBLE;
  }

  public Aggregator getAggregator()
  {
    return Aggregator.UNKNOWN;
  }
  
  public List<Property> getProperties()
  {
    return null;
  }
  
  void setParent(OdaMeasure parent)
  {
    this.parentMember = parent;
  }

}
