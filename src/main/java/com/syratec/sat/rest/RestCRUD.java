/*
 * Generic REST-side CRUD logic. It converts between REST items and CRUD items with the given
 * converter and forwards each call to a handler made by the audit factory. init must run before
 * any other method, because every method reads the fields it sets. Each write builds a new CRUD
 * item from crudItemFactory, fills it from the REST item, then returns it converted back, so the
 * caller sees the values the handler assigned. Failures the client caused surface as
 * KnownException with status 400 or 404.
 */
package com.syratec.sat.rest;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.CRUDHandler;
import com.syratec.sat.Entity;
import com.syratec.sat.rest.batch.BatchItems;
import com.syratec.sat.rest.batch.BatchResult;
import com.syratec.sat.rest.patch.PatchRestItem;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.ws.rs.core.UriInfo;

public class RestCRUD<C, R extends IRestItem<ID>, ID> {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private Entity entity;

    private Class<R> restClass;

    private RestItemConverter<C, R> converter;

    private CRUDHandler<C, ID> handler;

    private Supplier<C> crudItemFactory;

    public void init(Entity entity, Class<R> restClass, RestItemConverter<C, R> converter,
            AuditableBehaviorFactory behaviorFactory, Supplier<C> crudItemFactory) {
        this.entity = entity;
        this.restClass = restClass;
        this.converter = converter;
        this.handler = behaviorFactory.create();
        this.crudItemFactory = crudItemFactory;
    }

    /**
     * Each query parameter "path=value" keeps the items whose value at that path, such as
     * "roles.core", reads as the value; the value "null" sets no condition.
     */
    public List<R> select(UriInfo uri) throws KnownException {
        // Converts every stored item first; each filter then removes entries from this list.
        List<R> items = new ArrayList<>();
        for (C item : handler.select()) {
            items.add(converter.convertToRest(item));
        }
        for (Map.Entry<String, List<String>> parameter : uri.getQueryParameters().entrySet()) {
            // A key such as "roles.core" becomes the JSON pointer "/roles/core".
            String pointer = "/" + parameter.getKey().replace('.', '/');
            Class<?> type = restClass;
            // Walks the declared fields along the path, so an unknown name or a field marked not
            // searchable gives 400, even when the value is "null".
            for (String name : parameter.getKey().split("\\.")) {
                Field field = field(type, name);
                EjbMapping mapping = field.getAnnotation(EjbMapping.class);
                if (mapping != null && !mapping.isSearchable()) {
                    throw new KnownException(400, "Field " + name + " is not searchable");
                }
                // The next segment is looked up in this field's declared type.
                type = field.getType();
            }
            // Several values for one key filter in turn, so an item must match all of them;
            // "roles.core=true&roles.core=false" keeps nothing.
            for (String value : parameter.getValue()) {
                if (!"null".equals(value)) {
                    // Compares text after Jackson serialization, so Boolean true matches "true"; a
                    // missing path reads as "" and fails any non-empty value.
                    items.removeIf(item -> !value.equals(MAPPER.valueToTree(item).at(pointer).asText()));
                }
            }
        }
        return items;
    }

    public R create(R restItem) throws KnownException {
        C item = fromRest(restItem);
        handler.create(item);
        // Returns the stored item, so the response carries the id, version and time the handler
        // assigned.
        return converter.convertToRest(item);
    }

    public R read(ID id) throws KnownException {
        return converter.convertToRest(find(id));
    }

    public R update(ID id, R restItem) throws KnownException {
        // The existence check comes first so a missing id gives 404; the path id then overrides
        // any id in the body.
        find(id);
        restItem.setId(id);
        C item = fromRest(restItem);
        handler.update(item);
        return converter.convertToRest(item);
    }

    public R patch(ID id, PatchRestItem patch) throws KnownException {
        // Starts from the current REST form, so fields the patch leaves out keep their stored
        // values.
        R restItem = read(id);
        for (String name : patch.keySet()) {
            // Each key must be a field declared on the REST class (otherwise 400) and must not
            // carry @Patchable(false).
            Patchable patchable = field(restClass, name).getAnnotation(Patchable.class);
            if (patchable != null && !patchable.value()) {
                throw new KnownException(400, "Field " + name + " is not patchable");
            }
        }
        try {
            // Jackson merges the map into the item; a value of the wrong type becomes 400 with
            // Jackson's message.
            MAPPER.updateValue(restItem, patch);
        } catch (JsonMappingException e) {
            throw new KnownException(400, e.getOriginalMessage());
        }
        // Saved through update, so a patch is versioned and audited like a full update.
        return update(id, restItem);
    }

    public void delete(ID id) throws KnownException {
        // find makes a missing id a 404 instead of a remove that does nothing.
        find(id);
        handler.delete(id);
    }

    public BatchResult<R> batch(BatchItems<R> batchItems) {
        BatchResult<R> result = new BatchResult<>();
        for (R item : batchItems.getItems()) {
            try {
                // A null id creates and any other id updates; items are saved one by one, so
                // earlier saves stay when a later item fails.
                result.getItems().add(item.getId() == null ? create(item) : update(item.getId(), item));
            } catch (KnownException e) {
                // Only the message is kept, without the item's position in the batch.
                result.getErrors().add(e.getMessage());
            }
        }
        return result;
    }

    private C find(ID id) throws KnownException {
        C item = handler.read(id);
        if (item == null) {
            throw new KnownException(404, entity + " " + id + " not found");
        }
        return item;
    }

    private C fromRest(R restItem) throws KnownException {
        C item = crudItemFactory.get();
        converter.convertFromRest(restItem, item);
        return item;
    }

    private static Field field(Class<?> type, String name) throws KnownException {
        try {
            // Only fields declared on this exact class count, not inherited ones.
            return type.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            throw new KnownException(400, "Unknown field " + name);
        }
    }
}
