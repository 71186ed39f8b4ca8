/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.mm.pcprojects;

public final class Manifest {
    public static final class permission {
      public static final String C2D_MESSAGE = "com.mm.pcprojects.permission.C2D_MESSAGE";
    }
}
