package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/** Represents the granularity of the connection.
 * 
 *
 */
public class ConnectionType implements SOFAEnum {
    
  private int val;
  public static final ConnectionType SERVER = new ConnectionType(1);
  public static final ConnectionType CATALOG = new ConnectionType(2);
  public static final ConnectionType CUBE = new ConnectionType(3);
  
  /**
   * Accepts only 0, 1 and 2; any other value throws IllegalArgumentException.
   */
  public static ConnectionType getEnum(int val) {
      switch(val) {
          case 0: return SERVER;
          case 1: return CATALOG;
          case 2: return CUBE;
          default: throw new IllegalArgumentException();
      }
  }
  
  
  /**
   * Private so the three constants are the only instances and can be compared with ==.
   */
  private ConnectionType(int val) {
     this.val = val;
  }
  
  
  
  public Integer getInteger() {
     return new Integer( val );
  }
}
