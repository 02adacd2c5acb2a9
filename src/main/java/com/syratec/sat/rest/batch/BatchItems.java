/*
 * Batch request body: the REST items to create or update, in order.
 */
package com.syratec.sat.rest.batch;

import java.util.List;

import lombok.Data;

@Data
public class BatchItems<R> {
    private List<R> items;
}
