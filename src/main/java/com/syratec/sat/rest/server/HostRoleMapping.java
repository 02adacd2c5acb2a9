/*
 * Field annotation that ties a field to a single HostRole, kept at runtime so reflection can read
 * it.
 */
package com.syratec.sat.rest.server;

import com.syratec.inf.HostRole;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for host roles flags
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HostRoleMapping {
    HostRole value();
}
