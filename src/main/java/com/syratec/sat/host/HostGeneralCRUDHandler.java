/*
 * Stores host CRUD items in a TreeMap keyed by id, so select returns them in ascending id order as
 * a new list. create assigns the next id from a counter, version 1 and the current time. update
 * raises the stored version by one and carries over the stored vccVersion and deploymentTime, so
 * callers cannot change those two values. Each handler instance has its own map and counter.
 */
package com.syratec.sat.host;

import com.syratec.sat.CRUDHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Keeps hosts in memory, in id order, in place of the EJB tier and its database.
 */
public class HostGeneralCRUDHandler implements CRUDHandler<HostGeneralCRUDItem, Long> {

    private final TreeMap<Long, HostGeneralCRUDItem> hosts = new TreeMap<>();

    /**
     * Last id handed out; it starts at 0 so the first host gets id 1, and delete never lowers it,
     * so ids are not reused.
     */
    private long lastId;

    @Override
    public List<HostGeneralCRUDItem> select() {
        return new ArrayList<>(hosts.values());
    }

    @Override
    public HostGeneralCRUDItem read(Long id) {
        return hosts.get(id);
    }

    @Override
    public void create(HostGeneralCRUDItem item) {
        item.setId(++lastId);
        item.setEntityVersion(new HostEntityVersion(Collections.singletonList(1L)));
        item.setDeploymentTime(System.currentTimeMillis());
        hosts.put(item.getId(), item);
    }

    @Override
    public void update(HostGeneralCRUDItem item) {
        HostGeneralCRUDItem stored = hosts.get(item.getId());
        // An item with this id must already be stored; RestCRUD.update checks this with find
        // first. Stored version 1 becomes 2 here.
        long version = stored.getEntityVersion().getEntityVersions().get(0);
        item.setEntityVersion(new HostEntityVersion(Collections.singletonList(version + 1)));
        item.setVccVersion(stored.getVccVersion());
        item.setDeploymentTime(stored.getDeploymentTime());
        hosts.put(item.getId(), item);
    }

    @Override
    public void delete(Long id) {
        hosts.remove(id);
    }
}
