/*
 * Lists the roles a host can take: CORE and MEDIA.
 */
package com.syratec.inf;

public enum HostRole {
    CORE, MEDIA
}
