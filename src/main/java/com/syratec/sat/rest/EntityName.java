/*
 * Annotation with one required string value; it has no @Retention, so it is not readable at
 * runtime.
 */
package com.syratec.sat.rest;

public @interface EntityName {
    String value();
}
