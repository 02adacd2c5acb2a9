/*
 * JAX-RS resource under the hosts path that serves list, create, read, update, patch, delete and
 * batch requests for hosts. Each endpoint forwards to the single RestCRUD held in restCRUD and
 * returns its result unchanged. Seam calls the @Create method to build and configure that
 * RestCRUD, or the package-private setter can supply one instead. One of the two must run before
 * any endpoint is called, because restCRUD stays null until then.
 */
package com.syratec.sat.rest.server;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.logging.Action;
import com.syratec.sat.Entity;
import com.syratec.sat.host.HostGeneralCRUDHandler;
import com.syratec.sat.host.HostGeneralCRUDItem;
import com.syratec.sat.rest.AuditableBehaviorFactory;
import com.syratec.sat.rest.EntityName;
import com.syratec.sat.rest.RestCRUD;
import com.syratec.sat.rest.batch.BatchItems;
import com.syratec.sat.rest.batch.BatchResult;
import com.syratec.sat.rest.patch.PATCH;
import com.syratec.sat.rest.patch.PatchRestItem;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.Name;

/**
 * {@link RestCRUD} for Host items.
 */
@Produces("application/json")
@Consumes("application/json")
@Name("hostRestCRUD")
@Path("hosts")
@EntityName("Host")
public class HostRestCRUD {

    private RestCRUD<HostGeneralCRUDItem, HostRestItem, Long> restCRUD;

    /**
     * Package-private, so only code in this package can replace the RestCRUD; the replacement is
     * used as given and is not configured by create().
     */
    void setRestCRUD(RestCRUD<HostGeneralCRUDItem, HostRestItem, Long> restCRUD) {
        this.restCRUD = restCRUD;
    }

    @Create
    public void create() {
        // The handler is configured in this order: the entity kind, the REST item class, the item
        // converter, an auditing factory that records Action.HOST_MODIFY around
        // HostGeneralCRUDHandler, and a supplier of empty CRUD items.
        restCRUD = new RestCRUD<>();
        restCRUD.init(
                Entity.SERVER,
                HostRestItem.class,
                new HostRestItemConverter(),
                new AuditableBehaviorFactory(HostGeneralCRUDHandler.class, Action.HOST_MODIFY),
                HostGeneralCRUDItem::new);
    }

    @GET
    @Path("/")
    @Operation(summary = "Get list of Host items matched given criteria. Possible values for filtering by host roles (\"roles.core\", \"roles.media\", etc.) are true and null. If value is true then host must have role. If value is null then host may has or hasn't role. Behavior is undefined if client specifies false as value",
               responses = {
                       @ApiResponse(responseCode = "200", description = "Successful operation",
                               content = @Content(schema = @Schema(implementation = QueryResultHostRestItem.class))),
                       @ApiResponse(responseCode = "400", description = "Request is invalid, hasn't bypass validations/restictions, etc"),
                       @ApiResponse(responseCode = "403", description = "Unauthorized access if client has no permission to get Host items"),
                       @ApiResponse(responseCode = "404", description = "Host not found")
               })
    public QueryResultHostRestItem select(@Context UriInfo uri) throws KnownException {
        // Wraps the generic result in a host-specific type, and the Swagger 200 response above
        // names that same type as its schema.
        return new QueryResultHostRestItem(restCRUD.select(uri));
    }

    /**
     * This create overload serves POST; the no-argument create above is only the Seam lifecycle
     * hook.
     */
    @POST
    @Path("/")
    public HostRestItem create(HostRestItem item) throws KnownException {
        return restCRUD.create(item);
    }

    @GET
    @Path("/{id}")
    public HostRestItem read(@PathParam("id") long id) throws KnownException {
        return restCRUD.read(id);
    }

    @PUT
    @Path("/{id}")
    public HostRestItem update(@PathParam("id") long id, HostRestItem item) throws KnownException {
        return restCRUD.update(id, item);
    }

    /**
     * PATCH takes a PatchRestItem, not a HostRestItem; the fields marked Patchable(false) on
     * HostRestItem, id, entityVersion, vccVersion and deploymentTime, cannot be patched.
     */
    @PATCH
    @Path("/{id}")
    public HostRestItem patch(@PathParam("id") long id, PatchRestItem item) throws KnownException {
        return restCRUD.patch(id, item);
    }

    /**
     * Returning void makes JAX-RS answer a successful delete with 204 No Content.
     */
    @DELETE
    @Path("/{id}")
    public void delete(@PathParam("id") long id) throws KnownException {
        restCRUD.delete(id);
    }

    /**
     * PUT on /hosts/batch reaches this method and not update, because JAX-RS prefers a literal
     * path segment over the {id} template.
     */
    @PUT
    @Path("/batch")
    public BatchResult<HostRestItem> batch(BatchItems<HostRestItem> batchItems) throws KnownException {
        return restCRUD.batch(batchItems);
    }
}
