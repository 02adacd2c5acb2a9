/*
 * Converts items by reflection. copy walks the REST class's declared fields, finds the CRUD field
 * by the same name or the mapped one, and moves the value in the chosen direction, passing
 * non-null values through the field's converter. convertToRest fills a new REST instance made by
 * its no-argument constructor, and convertFromRest writes into the CRUD item it is given. A field
 * converter's KnownException from REST input is passed on; reflective errors, such as a missing
 * CRUD field, become IllegalStateException.
 */
package com.syratec.sat.rest.converter;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.rest.RestFieldConverter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies each non-static REST field to and from the CRUD field of the same name, or of its
 * {@link CrudMapping#crudFieldName()}, through the field's converter when it names one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReflectionConverter<C, R> {

    private final Class<C> crudClass;

    private final Class<R> restClass;

    public ReflectionConverter(Class<C> crudClass, Class<R> restClass) {
        this.crudClass = crudClass;
        this.restClass = restClass;
    }

    public R convertToRest(C crudItem) {
        try {
            R restItem = restClass.getDeclaredConstructor().newInstance();
            copy(restItem, crudItem, true);
            return restItem;
        } catch (KnownException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void convertFromRest(R restItem, C crudItem) throws KnownException {
        try {
            copy(restItem, crudItem, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void copy(R restItem, C crudItem, boolean toRest) throws KnownException, ReflectiveOperationException {
        for (Field restField : restClass.getDeclaredFields()) {
            CrudMapping mapping = restField.getAnnotation(CrudMapping.class);
            // Static and ignored fields are skipped, so an ignored field keeps its default in REST
            // output and is left untouched on the CRUD item.
            if (Modifier.isStatic(restField.getModifiers()) || mapping != null && mapping.ignore()) {
                continue;
            }
            Field crudField = crudClass.getDeclaredField(
                    mapping == null || mapping.crudFieldName().isEmpty() ? restField.getName() : mapping.crudFieldName());
            restField.setAccessible(true);
            crudField.setAccessible(true);
            Object value = toRest ? crudField.get(crudItem) : restField.get(restItem);
            // Null is copied as null without calling the converter; otherwise a new converter is
            // built for this field on every call and needs a no-argument constructor.
            if (value != null && mapping != null && mapping.converter() != RestFieldConverter.class) {
                RestFieldConverter converter = mapping.converter().getDeclaredConstructor().newInstance();
                value = toRest ? converter.convertToRest(value) : converter.convertFromRest(value);
            }
            (toRest ? restField : crudField).set(toRest ? restItem : crudItem, value);
        }
    }
}
