/*
 * Holds five on/off switches bound from step.integration.elm.persist.raw, one for each field name.
 * Callers read them through the is-getters.
 */
package ch.telvaro.step.integration.elm.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("step.integration.elm.persist.raw")
public class ElmPersistProperties {
    /**
     * These are primitive booleans, so any key missing from the configuration leaves its switch
     * false rather than null.
     */
    private boolean ping;
    private boolean declare;
    private boolean result;
    private boolean dialog;
    private boolean reply;

    public boolean isPing() {
        return ping;
    }

    public boolean isDeclare() {
        return declare;
    }

    public boolean isResult() {
        return result;
    }

    public boolean isDialog() {
        return dialog;
    }

    public boolean isReply() {
        return reply;
    }

    public void setPing(final boolean ping) {
        this.ping = ping;
    }

    public void setDeclare(final boolean declare) {
        this.declare = declare;
    }

    public void setResult(final boolean result) {
        this.result = result;
    }

    public void setDialog(final boolean dialog) {
        this.dialog = dialog;
    }

    public void setReply(final boolean reply) {
        this.reply = reply;
    }
}
