/*
 * Restores PolicyState objects from a Parcel. Both createFromParcel overloads delegate to
 * readState, which reads the held value first and then an int code for its equality policy, so
 * data must be written in that order.
 */
package app.compose;

import app.format.Texts;

import android.os.Parcel;
import android.os.Parcelable;

public final class PolicyStateCreator implements Parcelable.ClassLoaderCreator {
    public static PolicyState readState(Parcel parcel, ClassLoader classLoader) {
        // A null loader falls back to this class's own loader.
        Object readValue = parcel.readValue(classLoader == null ? PolicyStateCreator.class.getClassLoader() : classLoader);
        int readInt = parcel.readInt();
        Policy policy;
        // Codes 0, 1 and 2 map to STRUCTURAL, REFERENTIAL and NEVER_EQUAL. Any other code, such as
        // 3, throws IllegalStateException.
        if(readInt == 0) {
            policy = Policy.STRUCTURAL;
        }
        else if(readInt == 1) {
            policy = Policy.REFERENTIAL;
        }
        else if(readInt == 2) {
            policy = Policy.NEVER_EQUAL;
        }
        else {
            throw new IllegalStateException(Texts.surround(readInt, "Unsupported MutableState policy ", " was restored"));
        }
        return new PolicyState(readValue, policy);
    }

    @Override  // android.os.Parcelable$Creator
    public Object createFromParcel(Parcel parcel) {
        return PolicyStateCreator.readState(parcel, null);
    }

    @Override  // android.os.Parcelable$ClassLoaderCreator
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return PolicyStateCreator.readState(parcel, classLoader);
    }

    @Override  // android.os.Parcelable$Creator
    public Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new PolicyState[size];
    }
}
