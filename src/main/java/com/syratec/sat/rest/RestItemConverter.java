package com.syratec.sat.rest;

import com.syratec.inf.interfaces.KnownException;

/**
 * Converts a whole item; from REST it fills an existing CRUD item.
 */
public interface RestItemConverter<C, R> {

    R convertToRest(C crudItem);

    void convertFromRest(R restItem, C crudItem) throws KnownException;
}
