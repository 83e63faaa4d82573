/*
 * Parcelable viewport settings: a ratio, an int range, a clamped flag and a format, fixed at
 * construction. writeToParcel stores each under its own field id inside a header, and the nested
 * Builder copies an existing config so some values can change before a new one is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

public final class ViewportConfig extends SafeParcelableBase {
   /**
    * Creator that Parcelable needs to rebuild instances.
    */
   public static final Parcelable.Creator<ViewportConfig> CREATOR = new ViewportConfigCreator();
   public final boolean clamped;
   public final float ratio;
   public final ViewportFormat format;
   public final int maxValue;
   public final int minValue;

   public ViewportConfig(float ratio, int minValue, int maxValue, boolean clamped, ViewportFormat format) {
      this.ratio = ratio;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.clamped = clamped;
      this.format = format;
   }

   public ViewportFormat getFormat() {
      return this.format;
   }

   public boolean isClamped() {
      return this.clamped;
   }

   public final float getRatio() {
      return this.ratio;
   }

   /**
    * Boxes both ends as Integer; the Builder unboxes them back.
    */
   public final Pair getRange() {
      return new Pair(this.minValue, this.maxValue);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      // The value returned here goes back to finishObjectHeader once all fields are written.
      int num = ParcelWriter.beginObjectHeader(parcel);
      // Each value has its own field id, 2 through 6; changing an id changes the parcel layout.
      ParcelWriter.writeFloat(parcel, 2, this.ratio);
      ParcelWriter.writeInt(parcel, 3, this.minValue);
      ParcelWriter.writeInt(parcel, 4, this.maxValue);
      ParcelWriter.writeBoolean(parcel, 5, this.isClamped());
      ParcelWriter.writeParcelable(parcel, 6, this.getFormat(), i, false);
      ParcelWriter.finishObjectHeader(parcel, num);
   }

   public static final class Builder {
      public float ratio;
      public int minValue;
      public int maxValue;
      public boolean clamped;
      public ViewportFormat format;

      /**
       * Copies every value from the given config, so build() with no setters yields a config with
       * the same values and the same format object.
       */
      public Builder(ViewportConfig config) {
         super();
         this.ratio = config.getRatio();
         Pair range = config.getRange();
         // Safe unboxing, since getRange always boxes both ends as Integer.
         this.minValue = (Integer) range.first;
         this.maxValue = (Integer) range.second;
         this.clamped = config.isClamped();
         this.format = config.getFormat();
      }

      public final Builder setRatio(float ratio) {
         this.ratio = ratio;
         return this;
      }

      public final Builder setClamped(boolean clamped) {
         this.clamped = clamped;
         return this;
      }

      /**
       * Only ratio and clamped have setters; the range and format stay as copied.
       */
      public ViewportConfig build() {
         return new ViewportConfig(this.ratio, this.minValue, this.maxValue, this.clamped, this.format);
      }
   }
}
