/*
 * Parcelable form of FloatHolder that writes floatValue as a single float and rebuilds it through
 * CREATOR, so the write and the read must stay in step.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class ParcelableFloat(value: Float) : FloatHolder(value), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableFloat> {

            override fun createFromParcel(parcel: Parcel): ParcelableFloat {
                return ParcelableFloat(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<ParcelableFloat?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeFloat(floatValue)
}
