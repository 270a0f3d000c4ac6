package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the corba StructureDescriptor.
 */
public class StructureDescriptor_impl
    extends StructureDescriptor
{
  private static final long serialVersionUID = 1L;

  /**
   * Every field gets a non-null value so unmarshal and toString work on a fresh instance. The
   * member arrays must be empty rather than null, because the setters reject null.
   */
  public StructureDescriptor_impl()
  {
    // First of all we want to set not null members for the structure descriptor
    setUniquename("");
    setCaption("");
    setKeyFigure(false);
    setStructureMembers(new StructureMemberDescriptor[0]);
    setSelectedStructureMembers(new StructureMemberDescriptor[0]);
  }

  /**
   * Constructs the implementation of the corba <CODE>StructureDescriptor</CODE> from an MDAS <CODE>StructureDescriptor</CODE>
   * 
   * @param structureDescriptor MDAS <CODE>StructureDescriptor</CODE>
   */
  public StructureDescriptor_impl(
      final com.torvevia.multidimensional.services.StructureDescriptor structureDescriptor)
  {
    setUniquename(structureDescriptor.getUniquename());
    setCaption(structureDescriptor.getCaption());
    setKeyFigure(structureDescriptor.hasKeyFigure());

    // Members are converted one by one in list order, so array index i matches list index i. An
    // empty list gives an empty array.
    final StructureMemberDescriptor[] structureMembers = new StructureMemberDescriptor[structureDescriptor.getStructureMembers().size()];

    for (int i = 0; i < structureDescriptor.getStructureMembers().size(); ++i)
    {
      structureMembers[i] = new StructureMemberDescriptor_impl(structureDescriptor.getStructureMembers().get(i));
    }

    setStructureMembers(structureMembers);

    // Selected members are converted separately from structureMembers. A member in both lists
    // therefore becomes two distinct StructureMemberDescriptor_impl objects.
    final StructureMemberDescriptor[] selectedStructureMembers = new StructureMemberDescriptor[structureDescriptor.getSelectedStructureMembers().size()];

    for (int i = 0; i < structureDescriptor.getSelectedStructureMembers().size(); ++i)
    {
      selectedStructureMembers[i] = new StructureMemberDescriptor_impl(structureDescriptor.getSelectedStructureMembers().get(i));
    }

    setSelectedStructureMembers(selectedStructureMembers);
  }

  /**
   * Returns an MDAS structureDescriptor ({@link com.torvevia.multidimensional.services.StructureDescriptor})
   * 
   * @return an MDAS structureDescriptor ({@link com.torvevia.multidimensional.services.StructureDescriptor})
   */
  public com.torvevia.multidimensional.services.StructureDescriptor unmarshal()
  {
    // Each call builds a new MDAS descriptor with fresh lists, so changing the result never
    // touches this object's arrays.
    final com.torvevia.multidimensional.services.StructureDescriptor mdasStructure = new com.torvevia.multidimensional.services.StructureDescriptor();
    mdasStructure.setKeyFigure(this.hasKeyFigure);
    mdasStructure.setUniquename(this.uniquename);
    mdasStructure.setCaption(this.caption);

    final List mdasStructureMembers = new ArrayList();
    for (int i = 0; i < structureMembers.length; ++i)
    {
      // The cast requires every entry to be a StructureMemberDescriptor_impl; an array of another
      // subclass passed to the setter throws ClassCastException here.
      mdasStructureMembers.add(((StructureMemberDescriptor_impl)this.structureMembers[i]).unmarshal());
    }

    mdasStructure.setStructureMembers(mdasStructureMembers);

    final List mdasSelectedStructureMembers = new ArrayList();
    for (int i = 0; i < selectedStructureMembers.length; ++i)
    {
      mdasSelectedStructureMembers.add(((StructureMemberDescriptor_impl)this.selectedStructureMembers[i]).unmarshal());
    }

    mdasStructure.setSelectedStructureMembers(mdasSelectedStructureMembers);

    return mdasStructure;
  }

  /**
   * Returns the identifier of the structure
   * 
   * @return the identifier of the structure
   */
  public String getUniquename()
  {
    return this.uniquename;
  }

  /**
   * Sets the identifier of the structure
   * 
   * @param uniquename the identifier of the structure
   */
  public void setUniquename(
      final String uniquename)
  {
    this.uniquename = uniquename;
  }

  /**
   * Returns the caption of the structure
   * 
   * @return the caption of the structure
   */
  public String getCaption()
  {
    return this.caption;
  }

  /**
   * Sets the caption of the structure
   * 
   * @param caption caption of the structure
   */
  public void setCaption(
      final String caption)
  {
    this.caption = caption;
  }

  /**
   * Checks if the struture is flagged as a key figure
   * 
   * @return true if the struture is flagged as a key figure, false otherwise.
   */
  public boolean hasKeyFigure()
  {
    return this.hasKeyFigure;
  }

  /**
   * Specifies if the struture is flagged as a key figure
   * 
   * @param hasKeyFigure Specifies if the struture is flagged as a key figure
   */
  public void setKeyFigure(
      final boolean hasKeyFigure)
  {
    this.hasKeyFigure = hasKeyFigure;
  }

  /**
   * Returns the member identifiers of the structure
   * 
   * @return the member identifiers of the structure
   */
  public StructureMemberDescriptor[] getStructureMembers()
  {
    return this.structureMembers;
  }

  /**
   * Sets the member identifiers of the structure. An illegal argument exception is thrown if null.
   * 
   * @param structureMembers member identifiers of the structure
   */
  public void setStructureMembers(
      final StructureMemberDescriptor[] structureMembers)
  {
    // Null is rejected so unmarshal can read structureMembers.length without a check; pass an
    // empty array for a structure with no members.
    if (structureMembers == null)
      throw new IllegalArgumentException(TransportMessages.getMessage("query.structure.parameter.null",
          "structureMembers"));

    this.structureMembers = structureMembers;
  }

  /**
   * Sets the member identifiers of the selected structure. An illegal argument exception is thrown if null.
   * 
   * @param selectedStructureMembers member identifiers of the structure
   */
  public void setSelectedStructureMembers(
      final StructureMemberDescriptor[] selectedStructureMembers)
  {
    // Null is rejected for the same reason as in setStructureMembers; unmarshal reads
    // selectedStructureMembers.length directly.
    if (selectedStructureMembers == null)
      throw new IllegalArgumentException(TransportMessages.getMessage("query.structure.parameter.null",
          "structureMembers"));

    this.selectedStructureMembers = selectedStructureMembers;
  }

  /**
   * Returns a textual representation of this class
   * 
   * @return a textual representation of this class
   */
  public String toString()
  {
    // The text comes from the MDAS form, rebuilt on every call.
    return unmarshal().toString(0);
  }

}
