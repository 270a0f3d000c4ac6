package com.torvevia.multidimensional.data.metadata.essbase;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Member attribute whose equality and hash use hierarchy unique name, name and type, but not its
 * levels.
 */
public class EssbaseMemberAttribute implements OdaMemberAttribute
{

  private final String hierarchyUniqueName;
  private final String name;
  private final DataType type;
  private final List<String> levelUniqueNames;
  
  public EssbaseMemberAttribute(String name, int type, String hierarchyUniqueName)
  {
    this.hierarchyUniqueName = hierarchyUniqueName;
    this.name = name;
    this.type = convertType(type);
    // This list is never filled, because addLevel does nothing.
    this.levelUniqueNames = new ArrayList<String>();
  }
  
  /**
   * Maps the integer Essbase member attribute data type to a DataType:
   * 1 is Boolean, 2 to 4 are integers, 5 and 6 are doubles, 9 is date and
   * everything else is treated as string.
   * 
   * @param essbaseType the Essbase data type code
   * @return the matching data type
   */
  private DataType convertType(int essbaseType)
  {
    DataType type;
    switch (essbaseType)
    {
      case 1: // boolean
        type = DataType.BOOLEAN;
        break;
      case 2:
      case 3:
      case 4:
        type = DataType.INTEGER;
        break;
      case 5:
      case 6: 
        type = DataType.DOUBLE;
        break;
      case 9:
        type = DataType.DATE;
        break;
      // Any code without a case above falls through to STRING, so an unknown code never throws.
      default: // includes allowable case of 8 => text
        type = DataType.STRING;
    }
    return type;
  }

  public String getCaption()
  {
    return this.name;
  }

  public DataType getDataType()
  {
    return this.type;
  }

  public String getSpecification()
  {
    // Essbase returns values as a simple string without type information,
    // so the specification is made up from the hierarchy and attribute names
    return this.hierarchyUniqueName + '.' + '[' + this.name + ']';
  }
  
  public String getName()
  {
    return this.name;
  }
  
  /**
   * This method is a noop in the case of Essbase provider since Essbase does not report the level(s)
   * when the umbrella "caption$" member-attribute is used.
   */
  public void addLevel( String uniqueName )
  {
    return;
  }
  
  public List<String> getLevels()
  {
    // Returns the live internal list, which is always empty.
    return levelUniqueNames;
  }

  public String getHierarchyUniqueName()
  {
    return this.hierarchyUniqueName;
  }

  /**
   * There is no such concept for Essbase, so hard-code to return empty string
   */
  public String getLevelUniqueName()
  {
    return "";
  }

  /**
   * Essbase only support non-intrinsic member properties
   */
  public boolean isIntrinsic()
  {
    return false;
  }

  public List< Property > getProperties()
  {
    return Collections.emptyList();
  }

  @Override
  public boolean equals( Object obj )
  {
    boolean isEqual = false;
    // The instanceof test already rejects null, so the null check adds nothing to the outcome.
    if ( obj != null && obj instanceof EssbaseMemberAttribute )
    {
      EssbaseMemberAttribute attribute = (EssbaseMemberAttribute)obj;
      isEqual = ( attribute.name.equals( name ) &&
                  attribute.type == type &&
                  attribute.hierarchyUniqueName.equals( hierarchyUniqueName ));
    }
    return isEqual;
  }
  
  @Override
  public int hashCode()
  {
    // Uses the same three fields as equals, so equal attributes always hash the same.
    int hash = 1;
    hash = hash * 31 + hierarchyUniqueName.hashCode();
    hash = hash * 31 + name.hashCode();
    hash = hash * 31 + type.hashCode();
    return hash;
  }

}
