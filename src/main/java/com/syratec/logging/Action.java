/*
 * Audit action names; AuditableBehaviorFactory writes the constant at the start of each audit
 * line.
 */
package com.syratec.logging;

public enum Action {
    HOST_MODIFY
}
