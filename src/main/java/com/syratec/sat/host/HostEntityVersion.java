/*
 * Immutable holder of an entity's version numbers; Lombok @Value makes the field private and final
 * and adds a getter, equals and hashCode.
 */
package com.syratec.sat.host;

import java.util.List;

import lombok.Value;

@Value
public class HostEntityVersion {
    List<Long> entityVersions;
}
