/*
 * Converts a host entity version to and from its REST string form by passing both directions to
 * one shared CombinedEntityVersionConverter.
 */
package com.syratec.sat.rest.server;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.host.HostEntityVersion;
import com.syratec.sat.rest.CombinedEntityVersionConverter;
import com.syratec.sat.rest.RestFieldConverter;

/**
 * {@link HostEntityVersion} to String converter
 *
 */
public class HostEntityVersionConverter implements RestFieldConverter<HostEntityVersion, String> {

    /**
     * The generic converter is given the HostEntityVersion constructor and the getEntityVersions
     * accessor, so it can create and read this type without depending on it directly.
     */
    private CombinedEntityVersionConverter<HostEntityVersion> converter =
            new CombinedEntityVersionConverter<>(HostEntityVersion::new, HostEntityVersion::getEntityVersions);

    @Override
    public String convertToRest(HostEntityVersion item) {
        return converter.convertToRest(item);
    }

    @Override
    public HostEntityVersion convertFromRest(String item) throws KnownException {
        return converter.convertFromRest(item);
    }
}
