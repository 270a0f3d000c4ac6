package com.torvevia.multidimensional.services.transport.corba;

/**
 * Implementation of the corba TransientHierarchyDescriptor
 */
public class TransientHierarchyDescriptor_impl
    extends TransientHierarchyDescriptor
{
  /**
   * Every field gets a non-null value, with empty arrays, so unmarshal never passes null for a
   * fresh instance.
   */
  public TransientHierarchyDescriptor_impl()
  {
    // First of all we want to set not null members for the TransientHierarchyDescriptor
    this.dimensionUniqueName = "";
    this.transientHierarchyUniqueNames = new String[0];
    this.transientHierarchyCaptions = new String[0];
  }

  /**
   * Constructs the implementation of the corba <CODE>TransientHierarchyDescriptor_impl</CODE>
   * from an MDAS <CODE>TransientHierarchyDescriptor</CODE>
   * 
   * @param mdasDesc MDAS <CODE>TransientHierarchyDescriptor</CODE>
   */
  public TransientHierarchyDescriptor_impl(
      final com.torvevia.multidimensional.services.TransientHierarchyDescriptor mdasDesc)
  {
    this.dimensionUniqueName = mdasDesc.getDimensionUniqueName();
    // The arrays are stored as the getters return them; this constructor makes no copy of its own.
    this.transientHierarchyUniqueNames = mdasDesc.getTransientHierarchyUniqueNames();
    this.transientHierarchyCaptions = mdasDesc.getTransientHierarchyCaptions();
  }

  /**
   * Returns an MDAS <CODE>TransientHierarchyDescriptor ({@link com.torvevia.multidimensional.services.TransientHierarchyDescriptor})</CODE>
   * 
   * @return an MDAS <CODE>TransientHierarchyDescriptor ({@link com.torvevia.multidimensional.services.TransientHierarchyDescriptor})</CODE>
   */
  public com.torvevia.multidimensional.services.TransientHierarchyDescriptor unmarshal()
  {
    // The stored arrays are passed on as they are, without a copy made here.
    return new com.torvevia.multidimensional.services.TransientHierarchyDescriptor(this.dimensionUniqueName,
        this.transientHierarchyUniqueNames,
        this.transientHierarchyCaptions);
  }
}
