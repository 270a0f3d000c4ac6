/*
 * Represents one Essbase generation as a level of an EssbaseHierarchyImpl. It is created through
 * getInstance from the one-based generation number and the generation name. Member sets for the
 * level come from MemberSetFactory. The unique name is built once from the parent hierarchy's
 * unique name and then cached. Cardinality, description, member attributes and properties are
 * fixed answers rather than server queries, so the only precondition is a parent whose unique name
 * can be read.
 */
package com.torvevia.multidimensional.data.metadata.essbase;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.MemberSetFactory;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.util.EssbaseUniqueNameToolkit;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class EssbaseLevelImpl implements OdaLevel
{
  private static Logger logger = Logger.getLogger (EssbaseLevelImpl.class);
  private static final EssbaseMessages messages = EssbaseMessages.getInstance();

  private final OdaConnection connection;
  private EssbaseHierarchyImpl parent;
  private final String name;
  private final int levelIndex;
  private String uniqueName;
  private Map<String, OdaMemberAttribute> memberAttributes;

  private EssbaseLevelImpl(OdaConnection connection, EssbaseHierarchyImpl parent, int genNumber, String genName)
  {
    this.connection = connection;
    this.parent = parent;
    this.name = genName;
    // Generation 1 maps to index 0 and generation 3 to index 2. EssbaseMemberImpl applies the same
    // minus-one rule to its level.
    this.levelIndex = genNumber - 1; // level index is zero based
    this.uniqueName = null; // unique name is created on demand
    this.memberAttributes = null; // member attributes are fetched on demand
  }

  public static EssbaseLevelImpl getInstance(OdaConnection connection, EssbaseHierarchyImpl parent, int genNumber, String genName)
  {
    return new EssbaseLevelImpl(connection, parent, genNumber, genName);
  }
  
  public OdaMemberSet createMemberSet( CreateSet state )
  {
    OdaMemberSet memberSet;
    // ALL asks the factory for every member of this level, and EMPTY builds an empty set scoped to
    // the parent hierarchy. Any other value, including null, falls through to the exception below.
    if (state == CreateSet.ALL)
    {
      memberSet = MemberSetFactory.createMemberSetForLevel(this.connection, this);
    }
    else if (state == CreateSet.EMPTY)
    {
	  memberSet = MemberSetFactory.createEmptyMemberSet(connection, getHierarchy());
    }
    else
    {
      throw new UnsupportedOperationException("We do not currently support CreateSet.LEAF_MEMBERS as it is not used by any of our known consumers");
    }
    
    return memberSet;
  }

  public String getCaption()
  {
    return this.getName();
  }

  public int getCardinality()
  {
    // Always 0, because the level never asks the server how many members it holds.
    return 0;
  }

  public String getDescription()
  {
    return null;
  }

  public OdaHierarchy getHierarchy()
  {
    return this.parent;
  }

  public int getIndex()
  {
    return this.levelIndex;
  }

  public List<OdaMemberAttribute> getMemberAttributes()
  {
    // member attributes are not reported per level
    return Collections.emptyList();
  }

  /**
   * Lazily fetch the member attributes
   */
  @Deprecated
  private void fetchMemberAttributes()
  {
    if (this.memberAttributes == null)
    {
      this.memberAttributes = new HashMap<String, OdaMemberAttribute>();
      List<OdaMemberAttribute> props = this.parent.getMemberAttributes();
      for (OdaMemberAttribute prop : props)
      {
        if (prop.getLevels().contains(this.getUniqueName()))
        {
          this.memberAttributes.put(prop.getName(), prop);
        }
      }
    }
  }

  public OdaMemberAttribute getMemberAttribute(String name)
  {
    return null;
  }
  
  public String getName()
  {
    return this.name;
  }

  public Property getProperty( String name )
  {
    return null;
  }

  public List<Property> getProperties()
  {
    return Collections.emptyList();
  }

  public String getUniqueName()
  {
    if (this.uniqueName == null)
    {
      // Built on the first call and reused afterwards. For example, a parent unique name P and a
      // toolkit result T give "P.T". A null parent makes this call throw NullPointerException.
      this.uniqueName = this.parent.getUniqueName() + '.' + EssbaseUniqueNameToolkit.createUniqueName(this.getName());
    }
    return this.uniqueName;
  }

}
