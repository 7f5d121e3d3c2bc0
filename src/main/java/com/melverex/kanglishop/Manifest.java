/*
 * Holds the push-message permission name as a nested string constant.
 */
package com.melverex.kanglishop;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.welfare.excellentuserapp.permission.JPUSH_MESSAGE";
  }
}
