/*
 * Gives consumer service subclasses a shared, container-injected facade field.
 */
package ch.telvaro.step.receiver.service;

import ch.telvaro.step.shared.bi.DorrenoFacade;

import javax.annotation.Resource;

public abstract class AbstractConsumerServiceImpl {

    @Resource
    protected DorrenoFacade dorrenoFacade;
}
