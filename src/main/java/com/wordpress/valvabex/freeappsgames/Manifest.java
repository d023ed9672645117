/*
 * Holds the custom messaging permission name as a string constant for code.
 */
package com.wordpress.valvabex.freeappsgames;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.wordpress.valvabex.freeappsgames.permission.C2D_MESSAGE";
    }
}
