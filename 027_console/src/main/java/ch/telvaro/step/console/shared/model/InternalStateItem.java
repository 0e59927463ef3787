/*
 * A serializable pair of a timestamp and an integer state code, set through the constructor and
 * changeable through setters. Either value may be null, since both are object types.
 */
package ch.telvaro.step.console.shared.model;

import java.io.Serializable;
import java.time.LocalDateTime;

public class InternalStateItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private LocalDateTime ts;
    private Integer state;

    public InternalStateItem(LocalDateTime ts, Integer state) {
        this.ts = ts;
        this.state = state;
    }

    public LocalDateTime getTs() {
        return ts;
    }

    public Integer getState() {
        return state;
    }

    public void setTs(final LocalDateTime ts) {
        this.ts = ts;
    }

    public void setState(final Integer state) {
        this.state = state;
    }
}
