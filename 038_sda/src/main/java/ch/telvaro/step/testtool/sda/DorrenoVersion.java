/*
 * Two version constants; ELM_20130514 matches the _20130514 schema packages used by
 * Tester20130514.
 */
package ch.telvaro.step.testtool.sda;

public enum DorrenoVersion {
    ELM_20130514, ELM_20200220
}
