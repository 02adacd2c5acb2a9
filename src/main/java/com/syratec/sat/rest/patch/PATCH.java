/*
 * JAX-RS method designator that lets resource methods answer HTTP PATCH requests.
 */
package com.syratec.sat.rest.patch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.ws.rs.HttpMethod;

@Retention(RetentionPolicy.RUNTIME)
@HttpMethod("PATCH")
public @interface PATCH {
}
