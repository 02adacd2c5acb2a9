/*
 * REST form of host roles: one Boolean per role, each tied to its HostRole by @HostRoleMapping.
 */
package com.syratec.sat.rest.server;

import com.syratec.inf.HostRole;

import lombok.Data;

@Data
public class HostRolesRestItem {

    @HostRoleMapping(HostRole.CORE)
    private Boolean core;

    @HostRoleMapping(HostRole.MEDIA)
    private Boolean media;
}
