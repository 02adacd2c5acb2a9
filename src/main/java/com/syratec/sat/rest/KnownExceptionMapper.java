/*
 * JAX-RS provider that turns a KnownException into a plain-text response whose status is the
 * exception's code and whose body is its message, as in 404 "SERVER 42 not found".
 */
package com.syratec.sat.rest;

import com.syratec.inf.interfaces.KnownException;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class KnownExceptionMapper implements ExceptionMapper<KnownException> {

    @Override
    public Response toResponse(KnownException exception) {
        return Response.status(exception.getCode()).entity(exception.getMessage()).type(MediaType.TEXT_PLAIN).build();
    }
}
