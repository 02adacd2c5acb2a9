/*
 * Wrapper that returns the host list in a single items field.
 */
package com.syratec.sat.rest.server;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class QueryResultHostRestItem {
    private List<HostRestItem> items;
}
