/*
 * Entity kinds; RestCRUD puts the constant into its 404 messages, as in "SERVER 42 not found".
 */
package com.syratec.sat;

public enum Entity {
    SERVER
}
