/*
 * Mutable per-host flags bean; Lombok @Data adds the accessors, equals and hashCode.
 */
package com.syratec.sat.host;

import lombok.Data;

@Data
public class HostFlagsCRUDItem {
    private Boolean disableAuditEvents;
}
