/*
 * Rebuilds a zzq from a safe parcel by reading a boolean, a string and an int under field ids 1 to
 * 3 and skipping any other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These defaults remain for fields the parcel lacks: null text, zero number, false flag.
        String text = null;
        int number = 0;
        // The returned position marks the end of this object's data and bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int grower = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(grower)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, grower);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, grower);
                    break;
                case 3:
                    number = SafeParcelReader.readInt(parcel, grower);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so extra fields do not break
                    // parsing.
                    SafeParcelReader.skipUnknownField(parcel, grower);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order is flag, text, number, whatever order the fields had in the
        // parcel.
        return new zzq(flag, text, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
