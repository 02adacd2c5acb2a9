/*
 * Maps a role set to one Boolean per field and back. Each declared field of HostRolesRestItem must
 * carry HostRoleMapping, because both directions read that annotation by reflection to find the
 * field's role. A new role therefore works in both directions once it has an annotated field.
 */
package com.syratec.sat.rest.server;

import com.syratec.inf.HostRole;
import com.syratec.sat.rest.RestFieldConverter;

import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.Set;

/**
 * Each field of {@link HostRolesRestItem} tells whether the set holds its role.
 */
public class HostRolesRestItemConverter implements RestFieldConverter<Set<HostRole>, HostRolesRestItem> {

    @Override
    public HostRolesRestItem convertToRest(Set<HostRole> roles) {
        HostRolesRestItem restItem = new HostRolesRestItem();
        try {
            for (Field field : HostRolesRestItem.class.getDeclaredFields()) {
                field.setAccessible(true);
                // Every field gets true or false, never null; {CORE} gives core=true and
                // media=false.
                field.set(restItem, roles.contains(field.getAnnotation(HostRoleMapping.class).value()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return restItem;
    }

    @Override
    public Set<HostRole> convertFromRest(HostRolesRestItem restItem) {
        Set<HostRole> roles = EnumSet.noneOf(HostRole.class);
        try {
            for (Field field : HostRolesRestItem.class.getDeclaredFields()) {
                field.setAccessible(true);
                // Only TRUE adds the role; false and null both leave it out.
                if (Boolean.TRUE.equals(field.get(restItem))) {
                    roles.add(field.getAnnotation(HostRoleMapping.class).value());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return roles;
    }
}
