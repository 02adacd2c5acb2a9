/*
 * Starts a standalone JAX-RS server. It builds and initializes the host resource, registers it and
 * the exception mapper in a RESTEasy deployment, and serves them on the JDK HTTP server at the
 * port from system property "port", or 8080 by default.
 */
package com.syratec.sat.rest;

import com.syratec.sat.rest.server.HostRestCRUD;

import org.jboss.resteasy.plugins.server.sun.http.SunHttpJaxrsServer;
import org.jboss.resteasy.spi.ResteasyDeployment;

public class RestServer {

    public static void main(String[] args) {
        // Seam's part: construct the component and call its @Create method.
        HostRestCRUD hosts = new HostRestCRUD();
        hosts.create();

        ResteasyDeployment deployment = new ResteasyDeployment();
        deployment.getResources().add(hosts);
        deployment.getProviders().add(new KnownExceptionMapper());

        SunHttpJaxrsServer server = new SunHttpJaxrsServer();
        server.setDeployment(deployment);
        server.setPort(Integer.getInteger("port", 8080));
        server.start();
    }
}
