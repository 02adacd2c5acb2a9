/*
 * Field mapping annotation; RestCRUD.select reads isSearchable and answers a filter on a field
 * marked false with 400.
 */
package com.syratec.sat.rest.query.mappers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EjbMapping {

    Class<?> ejbClass() default Object.class;

    String ejbName() default "";

    String ejbNameIfValueNull() default "";

    int flagIndex() default -1;

    boolean isSearchable() default true;

    boolean isSortable() default true;
}
