/*
 * Declares a memberless annotation; it has no @Retention, so reflection cannot read it at runtime.
 */
package com.syratec.sat;

public @interface AutoCoverage {
}
