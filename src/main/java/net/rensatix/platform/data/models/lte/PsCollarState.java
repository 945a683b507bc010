/*
 * Models collar states as a closed set of types behind the PsCollarState interface.
 * ActivateCollar, ActivatingCollar, SetupCollar and Updating hold no data and each expose one
 * shared INSTANCE. Each of these four overrides equals, hashCode and toString, so any object of
 * its class compares equal and prints the class name. Activated is the only state that carries
 * data: a Status describing the fence or location condition.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import app.util3.CommonUtils;

public interface PsCollarState {
    /**
     * Stateless state reached through INSTANCE. The private constructor keeps other code from
     * creating more, and equals accepts any ActivateCollar in any case.
     */
    public static final class ActivateCollar
    implements PsCollarState {

        public static final ActivateCollar INSTANCE = new ActivateCollar();

        private ActivateCollar() {
        }

        @Override
        public boolean equals(Object object) {
            // The identity check is a fast path. Otherwise any ActivateCollar is equal because the
            // class has no fields, and the cast below does not change the result.
            boolean bl2 = this == object;
            if (bl2) {
                return true;
            }
            if (!(object instanceof ActivateCollar)) {
                return false;
            }
            object = (ActivateCollar)object;
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed constant that agrees with equals, since every ActivateCollar is equal. Any
            // value works as long as it is the same for each instance.
            return 2048186694;
        }

        @Override
        public String toString() {
            return "ActivateCollar";
        }
    }
    /**
     * Carries a non-null Status, checked in the constructor. Activated does not override equals or
     * hashCode, so two Activated objects with the same status compare by identity and are not
     * equal.
     */
    public static final class Activated
    implements PsCollarState {
        private final Status status;

        public Activated(Status status) {
            Intrinsics.checkNotNullParameter((Object)status, (String)"status");
            this.status = status;
        }

        public final Status getStatus() {
            return this.status;
        }

        /**
         * Fence and location conditions for an activated collar. getEntries returns them in
         * declaration order from the static block.
         */
        public static enum Status {
            InFence,
            NoFence,
            LeftTheFence,
            FenceError,
            FindingLocation,
            LostDogModeActiveAndEscaped,
            LostDogModeActive;
            
            private static final EnumEntries<Status> ENTRIES;
            
            static {
                ENTRIES = (EnumEntries)CommonUtils.enumEntries(Status.values());
            }
            
            public static EnumEntries<Status> getEntries() {
                return ENTRIES;
            }
        }
    }
    /**
     * Singleton state built like ActivateCollar, with its own constant hash and class-name string.
     */
    public static final class ActivatingCollar
    implements PsCollarState {

        public static final ActivatingCollar INSTANCE = new ActivatingCollar();

        private ActivatingCollar() {
        }

        @Override
        public boolean equals(Object object) {
            boolean bl2 = this == object;
            if (bl2) {
                return true;
            }
            if (!(object instanceof ActivatingCollar)) {
                return false;
            }
            object = (ActivatingCollar)object;
            return true;
        }

        @Override
        public int hashCode() {
            return 523146755;
        }

        @Override
        public String toString() {
            return "ActivatingCollar";
        }
    }
    /**
     * Singleton state built like ActivateCollar: any SetupCollar equals any other, and its hash is
     * a fixed constant.
     */
    public static final class SetupCollar
    implements PsCollarState {

        public static final SetupCollar INSTANCE = new SetupCollar();

        private SetupCollar() {
        }

        @Override
        public boolean equals(Object object) {
            boolean bl2 = this == object;
            if (bl2) {
                return true;
            }
            if (!(object instanceof SetupCollar)) {
                return false;
            }
            object = (SetupCollar)object;
            return true;
        }

        @Override
        public int hashCode() {
            return -1054922140;
        }

        @Override
        public String toString() {
            return "SetupCollar";
        }
    }
    /**
     * Singleton state built like ActivateCollar: any Updating equals any other, and toString gives
     * the class name.
     */
    public static final class Updating
    implements PsCollarState {

        public static final Updating INSTANCE = new Updating();

        private Updating() {
        }

        @Override
        public boolean equals(Object object) {
            boolean bl2 = this == object;
            if (bl2) {
                return true;
            }
            if (!(object instanceof Updating)) {
                return false;
            }
            object = (Updating)object;
            return true;
        }

        @Override
        public int hashCode() {
            return 2076928540;
        }

        @Override
        public String toString() {
            return "Updating";
        }
    }
}
