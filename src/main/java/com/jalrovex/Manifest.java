/*
 * Holds the push-message permission name as a string constant under a nested permission class.
 */
package com.jalrovex;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jalrovex.permission.C2D_MESSAGE";
    }
}
