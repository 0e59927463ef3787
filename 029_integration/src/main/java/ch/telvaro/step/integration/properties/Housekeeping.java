/*
 * Lists the housekeeping categories; each has its own settings map.
 */
package ch.telvaro.step.integration.properties;

public enum Housekeeping {
    PING,
    UNKNOWN,
    PRODCASE,
    TESTCASE,
    REJECTED,
    REMOVED,
    EXPIRED,
    COMPLETE,
    INACTIVE,
    PENDING,
    ABORTED,
    LOST
}
