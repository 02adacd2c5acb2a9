/*
 * REST view of a host's flags, with Lombok @Data generating its accessors, equality and toString.
 */
package com.syratec.sat.rest.server;

import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@AutoCoverage
@Data
public class HostFlagsRestItem {

    /**
     * Bound to flag index 1 of the EJB's flags value, not to a field of its own.
     */
    @EjbMapping(ejbName = "flags", flagIndex = 1)
    @Schema(required = true)
    private Boolean disableAuditEvents;
}
