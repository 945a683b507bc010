/*
 * Holds the MTU size and the two marker byte lists used when framing BLE writes, with equals,
 * hashCode and toString over those three fields. Only the MTU is chosen by the caller; both
 * markers always come from the static defaults.
 */
package ble4;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PsWriteOptions {
    public static final Object Companion;
    public static final List defaultEndTransmissionBytes;
    public static final List defaultNextTransmissionBytes;
    /** The two bytes that open every packet the collar sends back; the payload follows them. */
    public static final List<Byte> headerBytes;
    public final int mtuSize;
    public final List nextTransmissionBytes;
    public final List endTransmissionBytes;

    static {
        Object buttonStyle;
        buttonStyle = (new Object());
        Companion = buttonStyle;
        // The end marker is 0xFF 0xFF; the next-transmission marker below is 0xFF 0xFE.
        List b = CollectionsKt.listOf(new Byte[]{(byte) -1, (byte) -1});
        defaultEndTransmissionBytes = b;
        List a = CollectionsKt.listOf(new Byte[]{(byte) -1, (byte) -2});
        defaultNextTransmissionBytes = a;
        // headerBytes is the same list object as defaultNextTransmissionBytes, so the reply header
        // and the write marker are identical.
        headerBytes = a;
    }

    public PsWriteOptions(int mtuSize){
        Intrinsics.checkNotNullParameter(defaultNextTransmissionBytes, "nextTransmissionBytes");
        Intrinsics.checkNotNullParameter(defaultEndTransmissionBytes, "endTransmissionBytes");
        this.mtuSize = mtuSize;
        // Every instance refers to the same static lists rather than its own.
        this.nextTransmissionBytes = defaultNextTransmissionBytes;
        this.endTransmissionBytes = defaultEndTransmissionBytes;
    }

    @Override
    public final boolean equals(Object object){
        if(this == object){
            return true;
        }else if(!(object instanceof PsWriteOptions)){
            return false;
        }else {
            PsWriteOptions psWriteOptions = (PsWriteOptions) object;
            if(this.mtuSize != psWriteOptions.mtuSize){
                return false;
            }else if(!Intrinsics.areEqual(this.nextTransmissionBytes, psWriteOptions.nextTransmissionBytes)){
                return false;
            }else if(!Intrinsics.areEqual(this.endTransmissionBytes, psWriteOptions.endTransmissionBytes)){
                return false;
            }else{
                return true;
            }
        }
    }

    @Override
    public final int hashCode(){
        // Computes (mtuSize * 31 + next.hashCode()) * 31 + end.hashCode(), using only the fields
        // equals compares, so equal options hash alike.
        int hasCode = this.mtuSize;
        hasCode *= 31;
        hasCode = (hasCode + this.nextTransmissionBytes.hashCode()) * 31;
        return hasCode + this.endTransmissionBytes.hashCode();
    }

    @Override
    public final String toString(){
        // Example: mtuSize 23 prints as PsWriteOptions(mtuSize=23, nextTransmissionBytes=[-1, -2],
        // endTransmissionBytes=[-1, -1]).
        return new StringBuilder("PsWriteOptions(mtuSize=").append(this.mtuSize).append(", nextTransmissionBytes=").append(this.nextTransmissionBytes).append(", endTransmissionBytes=").append(this.endTransmissionBytes).append(")").toString();
    }
}
