/*
 * Two-way conversion of one field value; convertFromRest may reject input with KnownException.
 */
package com.syratec.sat.rest;

import com.syratec.inf.interfaces.KnownException;

public interface RestFieldConverter<C, R> {

    R convertToRest(C item);

    C convertFromRest(R item) throws KnownException;
}
