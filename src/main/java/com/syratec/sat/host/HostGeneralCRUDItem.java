/*
 * Host record as the CRUD handler stores it, with Lombok @Data accessors and value equality.
 * HostGeneralCRUDHandler assigns id, entityVersion and deploymentTime on create, and on update it
 * keeps the stored vccVersion and deploymentTime.
 */
package com.syratec.sat.host;

import com.syratec.inf.HostRole;

import java.util.Set;

import lombok.Data;

@Data
public class HostGeneralCRUDItem {
    private Long id;
    private HostEntityVersion entityVersion;
    private String name;
    private Long providerId;
    private String comments;
    private HostFlagsCRUDItem flags;
    private Set<HostRole> roles;
    private String jmsHost;
    private String holdMusicFileName;
    private String backupMusicFileName;
    private String dsName;
    private String dbName;
    private String jnlpCodebase;
    private String jnlpJarPath;
    private String jnlpUrl;
    private String vccVersion;
    private Long deploymentTime;
}
