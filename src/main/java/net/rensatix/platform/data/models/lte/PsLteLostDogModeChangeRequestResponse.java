/*
 * Response model for a request to change lost-dog mode. It wraps a Data payload that holds the
 * resulting mode state and an optional reason.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

public final class PsLteLostDogModeChangeRequestResponse {

    private final Data data;

    /**
     * Rejects a null Data, so getData never returns null for instances built through this
     * constructor.
     */
    public PsLteLostDogModeChangeRequestResponse(Data data) {
        Intrinsics.checkNotNullParameter(data, "data");

        this.data = data;
    }

    public final Data getData() {
        return data;
    }

    /**
     * State is required and checked in the constructor, while reason is nullable and is stored as
     * given.
     */
    public static final class Data {

        private final PsLteLostDogModeReason reason;
        private final PsLteLostDogModeState state;

        public Data(PsLteLostDogModeState state, PsLteLostDogModeReason reason) {
            Intrinsics.checkNotNullParameter(state, "state");

            this.state = state;
            this.reason = reason;
        }

        public final PsLteLostDogModeReason getReason() {
            return reason;
        }

        public final PsLteLostDogModeState getState() {
            return state;
        }
    }

}
