/*
 * Batch outcome: saved items and error messages, both starting as empty lists.
 */
package com.syratec.sat.rest.batch;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class BatchResult<R> {
    private List<R> items = new ArrayList<>();
    private List<String> errors = new ArrayList<>();
}
