/*
 * Maps each connection granularity to a fixed integer code and back, so SERVER, CATALOG and CUBE
 * round-trip as 0, 1 and 2.
 */
package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/** Represents the granularity of the connection.
 * 
 *
 */
public enum ConnectionType implements SOFAEnum {
  SERVER(0),
  CATALOG(1),
  CUBE(2);
    
  private int val;
  
  public static ConnectionType getEnum(int val) {
      switch(val) {
          case 0: return SERVER;
          case 1: return CATALOG;
          case 2: return CUBE;
          // Any code outside 0 to 2, such as 3 or -1, is rejected here.
          default: throw new IllegalArgumentException();
      }
  }
  
  
  private ConnectionType(int val) {
     this.val = val;
  }
  
  
  
  public Integer getInteger() {
     return new Integer( val );
  }
}
