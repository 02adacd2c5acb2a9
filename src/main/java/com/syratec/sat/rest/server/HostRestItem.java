/*
 * Describes the JSON form of a host and how each field maps to the EJB entity and the CRUD item.
 * @EjbMapping fields map to EJB properties for querying, and @CrudMapping fields control the
 * reflection conversion done by HostRestItemConverter. @Patchable(false) keeps a field out of
 * PATCH requests.
 */
package com.syratec.sat.rest.server;

import com.syratec.inf.interfaces.HostLocal;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * REST item that will be displayed as Host JSON representation.
 */
@AutoCoverage
@Data
@EjbMapping(ejbClass = HostLocal.class)
public class HostRestItem implements IRestItem<Long> {

    /**
     * Shared description text for the fields that apply only to Core hosts.
     */
    public static final String DOC_APPLICABLE_FOR_CORE_HOSTS_ONLY = "Has mean only if Host has \"Core\" role, ignored otherwise";

    @Schema(description = "is read-only, ignored while Server creation")
    @Patchable(false)
    private Long id;

    /**
     * Sent as a string made by HostEntityVersionConverter, and marked as not searchable.
     */
    @Schema(description = "is read-only, ignored while Server creation")
    @Patchable(false)
    @CrudMapping(converter = HostEntityVersionConverter.class)
    @EjbMapping(isSearchable = false)
    private String entityVersion;

    @Schema(required = true)
    private String name;

    /**
     * The REST item exposes only the provider's id, while queries reach it through the provider
     * relation.
     */
    @EjbMapping(ejbName = "provider.id", ejbNameIfValueNull = "provider")
    @Schema(required = true)
    private Long providerId;

    private String comments;

    /**
     * Nested object converted by HostFlagsRestItemConverter, not copied field by field.
     */
    @CrudMapping(converter = HostFlagsRestItemConverter.class)
    @Schema(required = true)
    private HostFlagsRestItem flags;

    /**
     * Nested roles object with its own converter, marked as not sortable.
     */
    @CrudMapping(converter = HostRolesRestItemConverter.class)
    @EjbMapping(isSortable = false)
    @Schema(required = true)
    private HostRolesRestItem roles;

    /**
     * This field and the ones below it map to properties of the related domainHost, each with
     * domainHost as its fallback name for null values.
     */
    @EjbMapping(ejbName = "domainHost.jmsHost", ejbNameIfValueNull = "domainHost")
    private String jmsHost;

    @EjbMapping(ejbName = "domainHost.holdMusic", ejbNameIfValueNull = "domainHost")
    @Schema(description = DOC_APPLICABLE_FOR_CORE_HOSTS_ONLY)
    private String holdMusicFileName;

    @EjbMapping(ejbName = "domainHost.backupMsg", ejbNameIfValueNull = "domainHost")
    @Schema(description = DOC_APPLICABLE_FOR_CORE_HOSTS_ONLY)
    private String backupMusicFileName;

    /**
     * The REST name differs from the CRUD field dsName, so the mapping names the CRUD field
     * explicitly.
     */
    @EjbMapping(ejbName = "domainHost.dsName", ejbNameIfValueNull = "domainHost")
    @CrudMapping(crudFieldName = "dsName")
    @Schema(description = DOC_APPLICABLE_FOR_CORE_HOSTS_ONLY)
    private String dataSourceName;

    @EjbMapping(ejbName = "domainHost.dbName", ejbNameIfValueNull = "domainHost")
    @CrudMapping(crudFieldName = "dbName")
    @Schema(description = DOC_APPLICABLE_FOR_CORE_HOSTS_ONLY)
    private String dataBaseName;

    @EjbMapping(ejbName = "domainHost.jnlpCodebase", ejbNameIfValueNull = "domainHost")
    @CrudMapping(crudFieldName = "jnlpCodebase")
    @Schema(description = DOC_APPLICABLE_FOR_CORE_HOSTS_ONLY)
    private String jnlpCodeBase;

    @EjbMapping(ejbName = "domainHost.jnlpJarPath", ejbNameIfValueNull = "domainHost")
    @Schema(description = DOC_APPLICABLE_FOR_CORE_HOSTS_ONLY)
    private String jnlpJarPath;

    @EjbMapping(ejbName = "domainHost.jnlpUrl", ejbNameIfValueNull = "domainHost")
    @Schema(description = DOC_APPLICABLE_FOR_CORE_HOSTS_ONLY)
    private String jnlpUrl;

    /**
     * The reflection converter skips this field and deploymentTime; HostRestItemConverter copies
     * them into the REST item by hand, and no conversion writes them back.
     */
    @CrudMapping(ignore = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @Patchable(false)
    private String vccVersion;

    @CrudMapping(ignore = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @Patchable(false)
    private Long deploymentTime;
}
