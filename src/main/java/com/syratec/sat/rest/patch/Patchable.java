/*
 * Field marker that RestCRUD.patch reads; with value false, patching that field gives 400.
 */
package com.syratec.sat.rest.patch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Patchable {
    boolean value() default true;
}
