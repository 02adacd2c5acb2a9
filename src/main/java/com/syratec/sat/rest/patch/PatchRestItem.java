package com.syratec.sat.rest.patch;

import java.util.LinkedHashMap;

/**
 * A PATCH body: REST field name to new value.
 */
public class PatchRestItem extends LinkedHashMap<String, Object> {
}
