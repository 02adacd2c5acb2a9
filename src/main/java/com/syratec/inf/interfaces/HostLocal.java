/*
 * Declares an empty interface with no methods for any class to implement.
 */
package com.syratec.inf.interfaces;

public interface HostLocal {
}
