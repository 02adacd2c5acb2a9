package com.syratec.sat.rest.converter;

import com.syratec.sat.rest.RestFieldConverter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How ReflectionConverter copies a REST field; the converter RestFieldConverter itself means none.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CrudMapping {

    Class<? extends RestFieldConverter> converter() default RestFieldConverter.class;

    /**
     * Empty means the CRUD field has the same name as the REST field.
     */
    String crudFieldName() default "";

    boolean ignore() default false;
}
