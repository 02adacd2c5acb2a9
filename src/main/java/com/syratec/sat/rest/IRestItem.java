/*
 * REST item with an id; RestCRUD reads the id to choose create or update and sets it before an
 * update.
 */
package com.syratec.sat.rest;

public interface IRestItem<ID> {

    ID getId();

    void setId(ID id);
}
