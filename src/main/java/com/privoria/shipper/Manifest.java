/*
 * Holds the custom permission name string for push messages.
 */
package com.privoria.shipper;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.privoria.shipper.permission.JPUSH_MESSAGE";
  }
}
