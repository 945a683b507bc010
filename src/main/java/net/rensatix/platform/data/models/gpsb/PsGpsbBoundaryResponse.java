/*
 * Wraps an optional boundary so it can be written to and read from an Android Parcel.
 * writeToParcel writes a presence flag and then the boundary itself. The nested Creator reads that
 * same flag to decide whether to rebuild the boundary or leave it null.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class PsGpsbBoundaryResponse
implements Parcelable {
    public static final Parcelable.Creator<PsGpsbBoundaryResponse> CREATOR = new Creator();
    private final PsGpsbBoundary data;
    
    public PsGpsbBoundaryResponse(PsGpsbBoundary psGpsbBoundary) {
        this.data = psGpsbBoundary;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public final PsGpsbBoundary getData() {
        return this.data;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter((Object)parcel, (String)"out");
        PsGpsbBoundary data = this.data;
        // A leading int of 0 marks a missing boundary and 1 marks a present one. Creator reads
        // this flag before anything else, so the flag must stay ahead of the boundary's own bytes.
        if (data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            data.writeToParcel(parcel, flags);
        }
    }
    
    public static final class Creator
    implements Parcelable.Creator<PsGpsbBoundaryResponse> {
      @Override
      public final PsGpsbBoundaryResponse createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
        // Any nonzero flag counts as present. The remaining bytes go to the boundary's own
        // CREATOR, which consumes exactly what data.writeToParcel wrote.
        return new PsGpsbBoundaryResponse(parcel.readInt() == 0 ? null
                : PsGpsbBoundary.CREATOR.createFromParcel(parcel));
      }

      @Override
      public final PsGpsbBoundaryResponse[] newArray(int size) {
        return new PsGpsbBoundaryResponse[size];
      }
    }

}
