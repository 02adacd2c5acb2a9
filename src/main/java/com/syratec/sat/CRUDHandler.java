package com.syratec.sat;

import java.util.List;

/**
 * Method names matter: AuditableBehaviorFactory audits every call except select and read.
 */
public interface CRUDHandler<C, ID> {

    List<C> select();

    /** Null when there is no item with this id. */
    C read(ID id);

    void create(C item);

    void update(C item);

    void delete(ID id);
}
