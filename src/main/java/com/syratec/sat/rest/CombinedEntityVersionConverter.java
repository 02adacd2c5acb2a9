/*
 * Turns a version object into dotted text and back. The splitter gives its list of numbers and the
 * factory rebuilds it from a list, so [3, 1] becomes "3.1" and back. Any part that does not parse
 * as a long, including an empty part, is answered with 400.
 */
package com.syratec.sat.rest;

import com.syratec.inf.interfaces.KnownException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Entity versions to their string form, the versions joined with "." ("3.1").
 */
public class CombinedEntityVersionConverter<T> implements RestFieldConverter<T, String> {

    private final Function<List<Long>, T> factory;

    private final Function<T, List<Long>> splitter;

    public CombinedEntityVersionConverter(Function<List<Long>, T> factory, Function<T, List<Long>> splitter) {
        this.factory = factory;
        this.splitter = splitter;
    }

    @Override
    public String convertToRest(T item) {
        return splitter.apply(item).stream().map(String::valueOf).collect(Collectors.joining("."));
    }

    @Override
    public T convertFromRest(String item) throws KnownException {
        List<Long> versions = new ArrayList<>();
        // Limit -1 keeps trailing empty parts, so "3." yields "3" and "" and is rejected rather
        // than read as "3"; an empty string is rejected the same way.
        for (String part : item.split("\\.", -1)) {
            try {
                versions.add(Long.valueOf(part));
            } catch (NumberFormatException e) {
                throw new KnownException(400, "Invalid entity version " + item);
            }
        }
        return factory.apply(versions);
    }
}
