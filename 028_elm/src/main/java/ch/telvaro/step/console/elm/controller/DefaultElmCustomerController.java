/*
 * Registers the inherited dropdown lists unchanged as a Spring controller.
 */
package ch.telvaro.step.console.elm.controller;

import org.springframework.stereotype.Controller;

@Controller
public class DefaultElmCustomerController extends AbstractElmCustomerController implements ElmCustomerController {
}
