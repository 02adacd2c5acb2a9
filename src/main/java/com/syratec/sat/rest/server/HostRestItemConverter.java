/*
 * Converts a whole host between the CRUD item and the REST item, mostly by reflection over
 * matching or mapped fields.
 */
package com.syratec.sat.rest.server;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.host.HostGeneralCRUDItem;
import com.syratec.sat.rest.RestItemConverter;
import com.syratec.sat.rest.converter.ReflectionConverter;

/**
 * Converter between REST and CRUD items. Uses reflection.
 */
public class HostRestItemConverter implements RestItemConverter<HostGeneralCRUDItem, HostRestItem> {

    private final ReflectionConverter<HostGeneralCRUDItem, HostRestItem> converter =
            new ReflectionConverter<>(HostGeneralCRUDItem.class, HostRestItem.class);

    @Override
    public HostRestItem convertToRest(HostGeneralCRUDItem crudItem) {
        // Reflection skips vccVersion and deploymentTime because of CrudMapping(ignore = true), so
        // they are set by hand only in this direction.
        HostRestItem restItem = converter.convertToRest(crudItem);

        restItem.setVccVersion(crudItem.getVccVersion());
        restItem.setDeploymentTime(crudItem.getDeploymentTime());

        return restItem;
    }

    @Override
    public void convertFromRest(HostRestItem restItem, HostGeneralCRUDItem crudItem) throws KnownException {
        // Client values for those two read-only fields are never copied into the CRUD item.
        converter.convertFromRest(restItem, crudItem);
    }
}
