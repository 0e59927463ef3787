package ch.telvaro.step.shared.elm;

import ch.telvaro.step.shared.elm.bi.integration.InternalStateType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationInternal;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The numbers rise along the declared order but leave gaps, e.g. 11 to 19, so values must be
 * looked up by number, never by ordinal().
 */
public enum InternalState {
    INCOMING(0),
    ACCEPTED(10),
    ACCEPTED_WITHWARNING(11),
    NOT_ACCEPTED(19),
    READYFORCOMPLETION(20),
    DIALOGPENDING(27),
    GETRESULTCOMPLETIONRELEASEMISSING(28),
    COMPLETIONEXPIRED(29),
    COMPLETIONRELEASED(30),
    DIALOGREPLIED(31),
    REMOVED(39),
    READYFORPROCESSING(40),
    GETRESULTPROCESSING(49),
    PROCESSED(50),
    GETRESULTIMPORTED(57),
    EXPORTED(59),
    GETRESULTSUCCESS(60),
    UNKNOWN(98),
    ERROR(99);

    private int number;

    InternalState(int number) {
        this.number = number;
    }

    public int toInteger() {
        return number;
    }

    public String getName() {
        return this.name();
    }

    /**
     * Returns the InternalState with the given number.
     * 
     * @param number the integer-value of the InternalState
     * @return InternalState
     * @throws IllegalArgumentException if there is no InternalState with the given number
     */
    public static InternalState create(final int number) {
        // A linear search is done; an unknown number such as 12 throws IllegalArgumentException.
        for (final InternalState state : values()) {
            if (state.toInteger() == number) {
                return state;
            }
        }

        throw new IllegalArgumentException("InternalState with Number " + number + " not found!");

    }

    /**
     * Extracts the InternalState of the given SalaryDeclarationInternal.
     * 
     * @param internal SalaryDeclarationInternal to extract from
     * @return the last InternalState of the given SalaryDeclarationInternal
     */
    public static InternalState getLastInternalState(final SalaryDeclarationInternal internal) {
        // This list is sorted in place, so the caller's declaration sees its states reordered by
        // id afterwards.
        final List<InternalStateType> states = internal.getInternalStates().getInternalState();
        Collections.sort(states, new Comparator<InternalStateType>() {
            @Override
            public int compare(final InternalStateType o1, final InternalStateType o2) {
                // Equal ids compare as 0; otherwise the larger id sorts later, so the last element
                // has the highest id.
                if (o1.getId().equals(o2.getId())) {
                    return 0;
                }

                return o1.getId().intValue() > o2.getId().intValue() ? 1 : -1;
            }
        });

        // An empty state list throws IndexOutOfBoundsException here; a value with no matching
        // constant throws in create.
        return InternalState.create(states.get(states.size() - 1).getValue());
    }

}
