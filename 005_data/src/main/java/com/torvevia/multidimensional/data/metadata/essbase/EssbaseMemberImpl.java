/*
 * Wraps an IEssMember from the Essbase SDK as a hierarchy member. It keeps the values passed at
 * construction and fetches caption, name, generation or child count from the server only when they
 * were not supplied. getParent derives the parent's unique name, resolves it through the owning
 * EssbaseHierarchyImpl and caches it in parentMember, which subclasses may also set. Attribute
 * values are read by finding this member's level in the hierarchy's level list and querying the
 * SDK for each attribute. Most SDK failures are logged and rethrown as RuntimeExceptions with a
 * localized message, while attribute reads fall back to null and depth to 0.
 */
package com.torvevia.multidimensional.data.metadata.essbase;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.properties.PropertyFactory;
import com.torvevia.multidimensional.data.core.result.MemberAttributeResultImpl;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.util.EssbaseUniqueNameToolkit;
import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssExtendedObject;
import com.essbase.api.metadata.IEssMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/** each member has a unique name
 *  each member descends from a hierarchy and belongs to one level
*/
public class EssbaseMemberImpl implements OdaMember
{
  private static Logger logger = Logger.getLogger(EssbaseMemberImpl.class);
  private static final EssbaseMessages messages = EssbaseMessages.getInstance();

  protected final IEssMember member;
  protected final String uniqueName;
  protected final EssbaseHierarchyImpl hierarchy;
  /**
   * Cached parent, which stays null until getParent finds one or a subclass sets it.
   */
  protected OdaMember parentMember;
  private String caption;
  private Integer genNumber;
  private String name;
  private Integer childCount;
  private IEssExtendedObject dimension;

  public EssbaseMemberImpl(IEssMember member,
                           EssbaseHierarchyImpl hierarchy,
                           String memberName,
                           String uniqueName,
                           String caption,
                           Integer generation,
                           Integer childCount,
                           IEssExtendedObject dimension)
  {
    this.member = member;
    this.hierarchy = hierarchy;
    this.name = memberName;
    this.uniqueName = uniqueName;
    // A null caption falls back to the member name, so the alias lookup in getCaption runs only
    // when both were null.
    this.caption = caption == null ? this.name : caption;
    // Generation 3 becomes level 2. A null generation throws NullPointerException here because
    // intValue() is called on it.
    this.genNumber = generation.intValue() -1; // generations are one based, levels zero based
    this.childCount = childCount;
    this.dimension = dimension;
  }

  /**
   * Returns the member alias, falling back to the member name when no alias is defined.
   */
  public String getCaption()
  {
    if (caption == null)
    {
      try
      {
          // getAlias(null) reads the alias, and when there is none the SDK member name is used
          // instead. Either result is cached in caption.
          String alias = member.getAlias (null);
          caption = alias == null ? member.getName () : alias;
      }
      catch (EssException e)
      {
        String errorMessage = "Failed to get member caption for member " + this.uniqueName;
        logger.error (errorMessage, e);
        throw new RuntimeException (messages.getStringWithErrorCode ("EssbaseMember.getCaption.error", new Object[]{uniqueName, e.getMessage()}));
      }
    }
    return caption;
  }

  public int getDepth()
  {
    if (genNumber == null)
    {
      try
      {
        // Unlike getLevel, an SDK failure here is logged and reported as depth 0 instead of being
        // thrown. Nothing is cached on failure, so the next call tries again.
        genNumber = member.getGenerationNumber() - 1;
      }
      catch (EssException e)
      {
        logger.error("Error in the provider API when getting the level depth of member [" + uniqueName + "]", e);
        return 0;
      }
    }
    return genNumber;
  }
  
  public String getDescription()
  {
    return "";
  }

  public OdaHierarchy getHierarchy()
  {
    return hierarchy;
  }

  public int getLevel()
  {
    if (genNumber == null)
    {
      try
      {
        genNumber = member.getGenerationNumber() - 1;
      }
      catch (EssException e)
      {
        String errorMessage = "Failed to retrieve the level of member " + uniqueName;
        logger.error(errorMessage, e);
        throw new RuntimeException(messages.getStringWithErrorCode("EssbaseMember.getLevel.error", 
                                                                   new Object[] {uniqueName, e.getMessage()}));
      }
    }
    return genNumber;
  }

  public List<OdaMemberAttributeResult> queryMemberAttributes()
  {
    List<OdaMemberAttributeResult> values = new ArrayList<OdaMemberAttributeResult>();
    List<OdaMemberAttribute> memberAttributes = this.getMemberAttributes();

    for ( OdaMemberAttribute attribute : memberAttributes )
    {
      Object value = getAttributeValue( attribute );
      if ( value == null )
      {
        continue;
      }
      Property attributeValue = PropertyFactory.createTypedPropertyFromString( attribute.getSpecification(), 
                                                                               attribute.getDataType(), 
                                                                               value.toString() );
      values.add(MemberAttributeResultImpl.getInstance(attributeValue));
    }
    // The caller receives a read-only view, and adding to it throws UnsupportedOperationException.
    return Collections.unmodifiableList( values );
  }

  private List<OdaMemberAttribute> getMemberAttributes()
  {
    // The zero-based level is used as a position in the hierarchy's level list, so that list must
    // be ordered by level starting at 0. A level past the end throws IndexOutOfBoundsException.
    return hierarchy.getLevels ().get (this.getLevel()).getMemberAttributes();
  }
  
  private Object getAttributeValue( OdaMemberAttribute attribute )
  {
    Object value = null;

    try
    {
      value = member.getPropertyValueAny( attribute.getName() );
    }
    catch ( EssException e )
    {
      // this can happen if the member does not have that property assigned to it; that is not necessarily an error
      StringBuffer msgBuf = new StringBuffer();
      msgBuf.append("Error in the provider API when getting the value of the member property [");
      msgBuf.append( attribute.getName() );
      msgBuf.append( "]. The property probably does not exist for this member. Details: " );
      msgBuf.append(e.getMessage());
      logger.warn( msgBuf.toString() );
      // Null tells queryMemberAttributes to skip this attribute instead of failing the whole
      // query.
      value = null;
    }
    return value;
  }

  public String getName()
  {
      // The stored member name is used; it is fetched only when none was given.
      if ( name == null )
      {
        try
        {
        	// Runs only when no name was given at construction, and the fetched name is kept for
        	// later calls.
        	name = member.getName ();
        }
        catch (EssException e)
        {
          String errorMessage = "Failed to get name for the member with unique name " + uniqueName;
          logger.error (errorMessage, e);
          throw new RuntimeException (messages.getStringWithErrorCode ("EssbaseMember.getName.error", new Object[]{uniqueName, e.getMessage()}));
        }
      }
    return name;
  }

  public OdaMember getParent()
  {
    if ( parentMember != null )
    {
      return parentMember;
    }
    String parentMemberUniqueName = null;

    try
    {
      // derive the parent from the unique name first
      parentMemberUniqueName = EssbaseUniqueNameToolkit.getParentUniqueNameFromUniqueName( this.uniqueName );
      if ( parentMemberUniqueName == null )
      {
        // otherwise ask the server for the parent member name
        parentMemberUniqueName = member.getParentMemberName();
        if (parentMemberUniqueName.length () > 0)
        {
          // The plain server name is converted with the same toolkit used for unique names, so the
          // hierarchy lookup below receives a unique name.
          parentMemberUniqueName = EssbaseUniqueNameToolkit.createUniqueName(parentMemberUniqueName);
        }
        else
        {
          // for top level member getParentMemberName() returns "", which is not a valid string
          parentMemberUniqueName = null;
        }
      }
    }
    catch ( EssException e )
    {
      String errorMessage = "Failed to determine the parent member of member [" + this.uniqueName + "]";
      logger.error(errorMessage, e);
      throw new RuntimeException(messages.getStringWithErrorCode("EssbaseMember.getParent.error", new Object[]{uniqueName, e.getMessage()}));
    }
    
    if (parentMemberUniqueName != null)
    {
      // Only a resolved parent is kept. For a top-level member parentMember stays null, so the
      // derivation runs again on every call.
      this.parentMember = this.hierarchy.getMember( parentMemberUniqueName );
    }
    return this.parentMember;
  }
  
  public Property getProperty( String name )
  {
    return null;
  }
  
  public List< Property > getProperties()
  {
    return new ArrayList< Property >();
  }
  
  public MemberType getType()
  {
    return MemberType.SERVER_PROVIDED;
  }

  public String getUniqueName()
  {
    return this.uniqueName;
  }

  /**
   * Calls getChildCount, which may reach the server when no count was given at construction. A
   * count of 0 means no children.
   */
  public boolean hasChildren()
  {
    // leaf level members have child count of 0
    return (getChildCount () > 0);
  }
  
  public boolean isDefault()
  {
    try
    {
    	// The dimension root member is reported as the hierarchy's default member.
    	return member.isDimensionRootMember();
    }
    catch (EssException e)
    {
      String errorMessage = "Failed to determine if member [" + this.uniqueName + "] is the default member for hierarchy [" + this.hierarchy.getUniqueName() + "]";
      logger.error(errorMessage, e);
      throw new RuntimeException(messages.getStringWithErrorCode("EssbaseMember.isDefault.error", 
                                                                 new Object[] {uniqueName, hierarchy.getUniqueName(), e.getMessage()}));
    }
  }
  
  public int getChildCount()
  {
    if (childCount == null)
    {
      try
      {
        // Fetched once and cached. An SDK failure leaves childCount null, so a later call tries
        // again.
        childCount = member.getChildCount();
      }
      catch (EssException e)
      {
        String errorMessage = "Failed to determine the child count for member [" + this.uniqueName + "]";
        logger.error(errorMessage, e);
        throw new RuntimeException(messages.getStringWithErrorCode("EssbaseMember.childCount.error", new Object[]{uniqueName, e.getMessage()}));
      }
    }
    return childCount;
  }

  /**
   * Members are equal when their unique names are equal
   */
  @Override
  public boolean equals(Object object)
  {
    boolean isEqual = false;
    if (object instanceof EssbaseMemberImpl)
    {
      EssbaseMemberImpl memberImpl = (EssbaseMemberImpl) object;
      // Only unique names are compared, so a measure and a plain member with the same unique name
      // are equal. hashCode uses the same field to stay consistent with this.
      isEqual = this.uniqueName.equals( memberImpl.uniqueName );
    }
    return isEqual;
  }

  public int hashCode()
  {
    return uniqueName.hashCode();
  }
  
  public String toString()
  {
    return uniqueName;
  }

  /**
   * Exposes the underlying Essbase SDK representation
   */
  public IEssMember getEssbaseMember()
  {
    return this.member;
  }

}
