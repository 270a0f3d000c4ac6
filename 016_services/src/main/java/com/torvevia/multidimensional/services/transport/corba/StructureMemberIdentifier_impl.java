package com.torvevia.multidimensional.services.transport.corba;

/**
 * Implementation of the corba StructureMemberIdentifier.
 */
public class StructureMemberIdentifier_impl
    extends StructureMemberIdentifier
{
  /**
   * Both names start as empty strings rather than null, so unmarshal and toString work on a fresh
   * instance.
   */
  public StructureMemberIdentifier_impl()
  {
    setStructureUniqueName("");
    setStructureMemberUniqueName("");
  }

  /**
   * Constructs the implementation of the corba <CODE>StructureMemberIdentifier</CODE> from an MDAS <CODE>StructureMemberIdentifier</CODE>
   * 
   * @param structureMemberIdentifier MDAS <CODE>StructureMemberIdentifier</CODE>
   */
  public StructureMemberIdentifier_impl(
      final com.torvevia.multidimensional.services.StructureMemberIdentifier structureMemberIdentifier)
  {
    // The names are copied as the MDAS identifier returns them, with no null or empty check here.
    setStructureUniqueName(structureMemberIdentifier.getStructureUniqueName());
    setStructureMemberUniqueName(structureMemberIdentifier.getStructureMemberUniqueName());
  }

  /**
   * Returns an MDAS structureMemberIdentifier ({@link com.torvevia.multidimensional.services.StructureMemberIdentifier})
   * 
   * @return an MDAS structureMemberIdentifier ({@link com.torvevia.multidimensional.services.StructureMemberIdentifier})
   */
  public com.torvevia.multidimensional.services.StructureMemberIdentifier unmarshal()
  {
    // A new MDAS identifier is built on every call, so changes to it never reach this object.
    return new com.torvevia.multidimensional.services.StructureMemberIdentifier(this.structureUniqueName,
        this.structureMemberUniqueName);
  }

  /**
   * Returns the unique name of the structure
   * 
   * @return the unique name of the structure
   */
  public String getStructureUniqueName()
  {
    return this.structureUniqueName;
  }

  /**
   * Sets the unique name of the structure
   * 
   * @param structureUniqueName unique name of the structure
   */
  public void setStructureUniqueName(
      final String structureUniqueName)
  {
    this.structureUniqueName = structureUniqueName;
  }

  /**
   * Returns the unique name of the structure member
   * 
   * @return the unique name of the structure member
   */
  public String getStructureMemberUniqueName()
  {
    return this.structureMemberUniqueName;
  }

  /**
   * Sets the unique name of the structure member
   * 
   * @param structureMemberUniqueName unique name of the structure member
   */
  public void setStructureMemberUniqueName(
      final String structureMemberUniqueName)
  {
    this.structureMemberUniqueName = structureMemberUniqueName;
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
