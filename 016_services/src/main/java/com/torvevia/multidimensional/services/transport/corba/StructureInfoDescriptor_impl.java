package com.torvevia.multidimensional.services.transport.corba;

/**
 * Implementation of the corba StructureInfoDescriptor.
 */
public class StructureInfoDescriptor_impl
    extends StructureInfoDescriptor
{
  private static final long serialVersionUID = 1L;

  /**
   * All three parts start as empty descriptors and the count starts at 0, so unmarshal can cast
   * and convert every part of a fresh instance.
   */
  public StructureInfoDescriptor_impl()
  {
    setDefaultKeyFigure(new StructureMemberDescriptor_impl());
    setFirstStructure(new StructureDescriptor_impl());
    setSecondStructure(new StructureDescriptor_impl());
    setStructureCount(0);
  }

  /**
   * Constructs the implementation of the corba <CODE>StructureInfoDescriptor</CODE> from an MDAS <CODE>StructureInfoDescriptor</CODE>
   * 
   * @param structureInfoDescriptor MDAS <CODE>StructureInfoDescriptor</CODE>
   */
  public StructureInfoDescriptor_impl(
      final com.torvevia.multidimensional.services.StructureInfoDescriptor structureInfoDescriptor)
  {
    // Each part is wrapped on its own, and each wrapping constructor reads from its argument, so
    // the MDAS descriptor must return non-null parts.
    setDefaultKeyFigure(new StructureMemberDescriptor_impl(structureInfoDescriptor.getDefaultKeyFigure()));
    setFirstStructure(new StructureDescriptor_impl(structureInfoDescriptor.getFirstStructure()));
    setSecondStructure(new StructureDescriptor_impl(structureInfoDescriptor.getSecondStructure()));
    // The count is copied as given and is not checked against the structures; the second structure
    // is converted even when the count is 0 or 1.
    setStructureCount(structureInfoDescriptor.getStructureCount());
  }

  /**
   * Returns an MDAS structureInfoDescriptor ({@link com.torvevia.multidimensional.services.StructureInfoDescriptor})
   * 
   * @return an MDAS structureInfoDescriptor ({@link com.torvevia.multidimensional.services.StructureInfoDescriptor})
   */
  public com.torvevia.multidimensional.services.StructureInfoDescriptor unmarshal()
  {
    final com.torvevia.multidimensional.services.StructureInfoDescriptor mdasStructureInfo = new com.torvevia.multidimensional.services.StructureInfoDescriptor();
    mdasStructureInfo.setStructureCount(this.structureCount);
    // The casts require the _impl classes. A part of another class set through a setter throws
    // ClassCastException, and a null part set through a setter throws NullPointerException.
    mdasStructureInfo.setDefaultKeyFigure(((StructureMemberDescriptor_impl)this.defaultKeyFigure).unmarshal());
    mdasStructureInfo.setFirstStructure(((StructureDescriptor_impl)this.firstStructure).unmarshal());
    mdasStructureInfo.setSecondStructure(((StructureDescriptor_impl)this.secondStructure).unmarshal());
    return mdasStructureInfo;
  }

  /**
   * Returns the default selected Key figure of the structure info
   * 
   * @return the default key figure
   */
  public StructureMemberDescriptor getDefaultKeyFigure()
  {
    return this.defaultKeyFigure;
  }

  /**
   * Specifies the default selected Key figure of the structure info
   * 
   * @param defaultKeyFigure the default selected Key figure
   */
  public void setDefaultKeyFigure(
      final StructureMemberDescriptor defaultKeyFigure)
  {
    this.defaultKeyFigure = defaultKeyFigure;
  }

  /**
   * Returns the identifiers and captions of the first structure
   * 
   * @return the identifiers and captions of the first structure
   */
  public StructureDescriptor getFirstStructure()
  {
    return this.firstStructure;
  }

  /**
   * Sets the identifiers and captions of the first structure
   * 
   * @param firstStructure identifiers and captions of the first structure
   */
  public void setFirstStructure(
      final StructureDescriptor firstStructure)
  {
    this.firstStructure = firstStructure;
  }

  /**
   * Returns the identifiers and captions of the second structure
   * 
   * @return the identifiers and captions of the second structure
   */
  public StructureDescriptor getSecondStructure()
  {
    return this.secondStructure;
  }

  /**
   * Sets the identifiers and captions of the second structure
   * 
   * @param secondStructure identifiers and captions of the second structure
   */
  public void setSecondStructure(
      final StructureDescriptor secondStructure)
  {
    this.secondStructure = secondStructure;
  }

  /**
   * Returns the number of structures set on the query
   * 
   * @return the number of structures set on the query
   */
  public int getStructureCount()
  {
    return this.structureCount;
  }

  /**
   * Specifies the number of structures set on the query
   * 
   * @param structureCount the number of structures set on the query
   */
  public void setStructureCount(
      final int structureCount)
  {
    this.structureCount = structureCount;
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
