/*
 * Exercises HostRestCRUD from end to end with the in-memory handler. JUnit makes a new instance
 * for each test, so every test starts with only host 1, "core-1", which has the core role, and ids
 * and versions are predictable. host builds a REST item with only id, name and the core role set,
 * and assertCode checks the status that the thrown KnownException carries.
 */
package com.syratec.sat.rest.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.rest.batch.BatchItems;
import com.syratec.sat.rest.patch.PatchRestItem;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.jboss.resteasy.spi.ResteasyUriInfo;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class HostRestCRUDTest {

    private final HostRestCRUD hosts = new HostRestCRUD();

    public HostRestCRUDTest() throws KnownException {
        // Runs the @Create step that RestServer also calls before the resource is used.
        hosts.create();
        hosts.create(host(null, "core-1", true));
    }

    private static HostRestItem host(Long id, String name, boolean core) {
        HostRestItem item = new HostRestItem();
        item.setId(id);
        item.setName(name);
        item.setRoles(new HostRolesRestItem());
        item.getRoles().setCore(core);
        return item;
    }

    private static void assertCode(int code, ThrowingRunnable call) {
        assertEquals(code, assertThrows(KnownException.class, call).getCode());
    }

    private int count(String query) throws KnownException {
        return hosts.select(new ResteasyUriInfo(URI.create("/hosts?" + query))).getItems().size();
    }

    @Test
    public void createStoresHostButNotReadOnlyFields() throws KnownException {
        // The input id 9 and version 7 are replaced: the handler assigns id 2 and version 1.
        HostRestItem item = host(9L, "media-1", false);
        item.setEntityVersion("7");
        item.setVccVersion("v");
        HostRestItem created = hosts.create(item);
        assertEquals(Long.valueOf(2), created.getId());
        assertEquals("1", created.getEntityVersion());
        assertNull(created.getVccVersion());
        assertEquals(created, hosts.read(2));
        assertCode(404, () -> hosts.read(3));
    }

    @Test
    public void selectFiltersByPath() throws KnownException {
        hosts.create(host(null, "media-1", false));
        // With core-1 and media-1 stored, only core-1 has core true; "null" sets no filter, so
        // both hosts remain.
        assertEquals(1, count("roles.core=true"));
        assertEquals(2, count("roles.core=null"));
        assertEquals(1, count("name=media-1"));
        // A filter on entityVersion is refused, and roles.unknown names no field; both give 400.
        assertCode(400, () -> count("entityVersion=1"));
        assertCode(400, () -> count("roles.unknown=1"));
    }

    @Test
    public void updateRaisesVersionAndKeepsDeploymentTime() throws KnownException {
        HostRestItem created = hosts.read(1);
        HostRestItem updated = hosts.update(1, host(5L, "b", false));
        // deploymentTime is carried over, the version goes from 1 to 2, and the path id 1 replaces
        // the body id 5.
        assertEquals(created.getDeploymentTime(), updated.getDeploymentTime());
        assertEquals("1 2", updated.getId() + " " + updated.getEntityVersion());
        updated.setEntityVersion("abc");
        // "abc" is not a number, so converting the version gives 400; host 2 does not exist, so
        // the existence check gives 404 first.
        assertCode(400, () -> hosts.update(1, updated));
        assertCode(404, () -> hosts.update(2, updated));
    }

    @Test
    public void patchChangesOnlyPatchableFields() throws KnownException {
        PatchRestItem patch = new PatchRestItem();
        patch.put("comments", "x");
        // The name stays "core-1" because the patch starts from the stored item.
        assertEquals("core-1", hosts.patch(1, patch).getName());
        assertEquals("x", hosts.read(1).getComments());
        patch.put("id", 5);
        // A patch naming id is refused; once id is removed, the unknown key still gives 400 from
        // the field lookup.
        assertCode(400, () -> hosts.patch(1, patch));
        patch.put("unknown", 5);
        patch.remove("id");
        assertCode(400, () -> hosts.patch(1, patch));
    }

    @Test
    public void deleteRemovesHost() throws KnownException {
        hosts.delete(1);
        assertCode(404, () -> hosts.read(1));
        // Deleting again fails the existence check with 404.
        assertCode(404, () -> hosts.delete(1));
    }

    @Test
    public void batchCreatesAndUpdatesAndReportsErrors() throws KnownException {
        BatchItems<HostRestItem> batch = new BatchItems<>();
        // Items run in order: the null id creates host 2, id 1 renames core-1 to "m", and id 42
        // fails without stopping the others.
        batch.setItems(Arrays.asList(host(null, "n", false), host(1L, "m", true), host(42L, "q", true)));
        assertEquals(Arrays.asList("SERVER 42 not found"), hosts.batch(batch).getErrors());
        assertEquals("m n", hosts.read(1).getName() + " " + hosts.read(2).getName());
    }

    @Test
    public void writesAreAuditedAsHostModify() throws KnownException {
        List<String> lines = new ArrayList<>();
        // Collects each audit message cut to its first two words, dropping the item text; the
        // filter returns true, so records are still logged.
        Logger.getLogger("audit").setFilter(record -> lines.add(record.getMessage().replaceAll("^(\\S+ \\S+).*", "$1")));
        hosts.update(1, host(null, "b", true));
        hosts.delete(1);
        // Only the two writes are logged; the reads inside update and delete are not.
        assertEquals(Arrays.asList("HOST_MODIFY update", "HOST_MODIFY delete"), lines);
    }
}
