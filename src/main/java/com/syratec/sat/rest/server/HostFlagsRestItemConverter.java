/*
 * Converts host flags between the CRUD item and the REST item through a reflection-based
 * converter, and is the converter named by the flags field of HostRestItem.
 */
package com.syratec.sat.rest.server;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.host.HostFlagsCRUDItem;
import com.syratec.sat.rest.RestFieldConverter;
import com.syratec.sat.rest.converter.ReflectionConverter;

/**
 * Converter between REST and CRUD items. Uses reflection.
 */
public class HostFlagsRestItemConverter implements RestFieldConverter<HostFlagsCRUDItem, HostFlagsRestItem> {

    private final ReflectionConverter<HostFlagsCRUDItem, HostFlagsRestItem> converter =
            new ReflectionConverter<>(HostFlagsCRUDItem.class, HostFlagsRestItem.class);

    @Override
    public HostFlagsRestItem convertToRest(HostFlagsCRUDItem sourceItem) {
        return converter.convertToRest(sourceItem);
    }

    @Override
    public HostFlagsCRUDItem convertFromRest(HostFlagsRestItem sourceItem) throws KnownException {
        // The reflection converter fills an existing target instead of returning one, so a new
        // CRUD item is created here to give this field converter a result.
        HostFlagsCRUDItem crudItem = new HostFlagsCRUDItem();
        converter.convertFromRest(sourceItem, crudItem);
        return crudItem;
    }
}
