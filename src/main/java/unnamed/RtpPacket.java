/*
 * Immutable RTP packet header plus payload, built either through the nested Builder or by parse.
 * parse reads the fixed 12-byte header, the optional CSRC list and the remaining bytes from a
 * BoxReader. The constructor copies the builder's values and fixes the version to 2 and the
 * extension flag to false. Equality and hashing use only payload type, sequence number, marker,
 * timestamp and SSRC, so two packets with different payloads can be equal.
 */
package unnamed;

public final class RtpPacket {
   /**
    * Shared zero-length array used as the default for CSRC and payload, so empty packets allocate
    * nothing.
    */
   public static final byte[] EMPTY_BYTES;

   static {
      EMPTY_BYTES = new byte[0];
   }

   public final boolean hasExtension;
   public final byte[] csrc;
   public final byte csrcCount;
   public final boolean marker;
   public final boolean padding;
   public final byte payloadType;
   public final byte[] payload;
   public final int sequenceNumber;
   public final long timestamp;
   public final byte version;
   public final int ssrc;

   public RtpPacket(RtpPacket.Builder builder) {
      this.version = 2;
      this.padding = RtpPacket.Builder.getPadding(builder);
      this.hasExtension = false;
      this.marker = RtpPacket.Builder.getMarker(builder);
      this.payloadType = RtpPacket.Builder.getPayloadType(builder);
      this.sequenceNumber = RtpPacket.Builder.getSequenceNumber(builder);
      this.timestamp = RtpPacket.Builder.getTimestamp(builder);
      this.ssrc = RtpPacket.Builder.getSsrc(builder);
      this.csrc = RtpPacket.Builder.getCsrc(builder);
      // The count is derived from the CSRC array length divided by four; for example, 8 bytes
      // gives 2.
      this.csrcCount = (byte)(this.csrc.length / 4);
      this.payload = RtpPacket.Builder.getPayload(builder);
   }

   public static byte[] getEmptyBytes() {
      return EMPTY_BYTES;
   }

   // Sequence numbers wrap around at 16 bits
   public static int getNextSequenceNumber(int sequenceNumber) {
      // For example, 65535 + 1 = 65536 wraps to 0.
      return MathHelper.mod(sequenceNumber + 1, 65536);
   }

   public static int getPreviousSequenceNumber(int sequenceNumber) {
      return MathHelper.mod(sequenceNumber - 1, 65536);
   }

   public static RtpPacket parse(BoxReader data) {

      // Input shorter than the fixed header yields null. Only the header length is checked here,
      // not the CSRC list that follows.
      if (data.bytesLeft() < 12) {
         return null;
      }
      // In the first byte, the top two bits are the version, bit 5 is padding and the low four
      // bits are the CSRC count; bit 4 is not read. For example, 0x82 gives version 2, no padding
      // and two CSRCs.
      int firstByte = data.readUnsignedByte();
      boolean hasPadding = (firstByte >> 5 & 1) == 1;
      byte csrcCount = (byte)(firstByte & 15);
      byte version = (byte)(firstByte >> 6);
      if (version != 2) {
         return null;
      } else {
         int secondByte = data.readUnsignedByte();
         // In the second byte, the high bit is the marker and the low seven bits are the payload
         // type. For example, 0xE0 gives marker true and type 96.
         boolean marker = (secondByte >> 7 & 1) == 1;
         byte payloadType = (byte)(secondByte & 127);
         int sequenceNumber = data.readUnsignedShort();
         // The timestamp is unsigned 32-bit, held in a long so values above 2^31 stay positive;
         // the SSRC stays a signed int.
         long timestamp = data.readUnsignedInt();
         int ssrc = data.readInt();
         byte[] csrc;
         if (csrcCount > 0) {
            // Each CSRC takes four bytes, so at most 15 of them fill 60 bytes.
            csrc = new byte[csrcCount * 4];

            for(int i = 0; i < csrcCount; ++i) {
               data.readBytes(csrc, i * 4, 4);
            }
         } else {
            csrc = EMPTY_BYTES;
         }

         // Everything left after the CSRC list becomes the payload. The padding flag is recorded,
         // but trailing padding bytes stay in the payload.
         byte[] payload = new byte[data.bytesLeft()];
         data.readBytes(payload, 0, data.bytesLeft());
         return (new RtpPacket.Builder())
                 .setPadding(hasPadding)
                 .setMarker(marker)
                 .setPayloadType(payloadType)
                 .setSequenceNumber(sequenceNumber)
                 .setTimestamp(timestamp)
                 .setSsrc(ssrc)
                 .setCsrc(csrc)
                 .setPayload(payload)
                 .build();
      }
   }

   @Override
   public boolean equals(Object o) {
      // Compares the same five header fields that hashCode mixes, and ignores padding, the CSRC
      // list and the payload bytes.
      boolean equal = true;
      if (this == o) {
         return true;
      } else {
         boolean sameClass;
         RtpPacket other;
         if (o != null) {
            sameClass = RtpPacket.class == o.getClass();
         } else {
            sameClass = false;
         }

         if (sameClass) {
            other = (RtpPacket)o;
            if (this.payloadType == other.payloadType && this.sequenceNumber == other.sequenceNumber && this.marker == other.marker && this.timestamp == other.timestamp && this.ssrc == other.ssrc) {
               sameClass = equal;
            } else {
               sameClass = false;
            }

            return sameClass;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, type 96, sequence 1, no marker, timestamp 0 and SSRC 0 give 17*31+96=623,
      // then 19314, 598734, 18560754 and finally 575383374.
      final int prime = 31;
      int result = 17;
      result = result * prime + this.payloadType;
      result = result * prime + this.sequenceNumber;
      result = result * prime + (marker ? 1 : 0);
      long timestamp = this.timestamp;
      // Folds the 64-bit timestamp into 32 bits by XORing its two halves.
      result = result * prime + ((int)(timestamp ^ timestamp >>> 32));
      return result * prime + this.ssrc;
   }

   @Override
   public String toString() {
      // The SSRC is printed in hex and the other numbers in decimal.
      return TextUtil.formatInvariant("RtpPacket(payloadType=%d, seq=%d, timestamp=%d, ssrc=%x, marker=%b)", this.payloadType, this.sequenceNumber, this.timestamp, this.ssrc, this.marker);
   }


   public static final class Builder {
      public boolean padding;
      public boolean marker;
      public byte payloadType;
      public int sequenceNumber;
      public long timestamp;
      public int ssrc;
      public byte[] csrc;
      public byte[] payload;

      /**
       * Starts with the shared empty arrays, so a packet built without setCsrc or setPayload has
       * zero CSRCs and no payload.
       */
      public Builder() {
         byte[] csrc = RtpPacket.getEmptyBytes();
         this.csrc = csrc;
         byte[] payload = RtpPacket.getEmptyBytes();
         this.payload = payload;
      }

      public static boolean getPadding(Builder builder) {
         return builder.padding;
      }

      public static boolean getMarker(Builder builder) {
         return builder.marker;
      }

      public static byte getPayloadType(Builder builder) {
         return builder.payloadType;
      }

      public static int getSequenceNumber(Builder builder) {
         return builder.sequenceNumber;
      }

      public static long getTimestamp(Builder builder) {
         return builder.timestamp;
      }

      public static int getSsrc(Builder builder) {
         return builder.ssrc;
      }

      public static byte[] getCsrc(Builder builder) {
         return builder.csrc;
      }

      public static byte[] getPayload(Builder builder) {
         return builder.payload;
      }

      public final RtpPacket build() {
         return new RtpPacket(this);
      }

      public final Builder setCsrc(byte[] csrc) {
         ArgumentChecks.checkNotNull(csrc);
         this.csrc = csrc;
         return this;
      }

      public final Builder setMarker(boolean marker) {
         this.marker = marker;
         return this;
      }

      public final Builder setPadding(boolean padding) {
         this.padding = padding;
         return this;
      }

      public final Builder setPayload(byte[] payload) {
         ArgumentChecks.checkNotNull(payload);
         this.payload = payload;
         return this;
      }

      public final Builder setPayloadType(byte payloadType) {
         this.payloadType = payloadType;
         return this;
      }

      public final Builder setSequenceNumber(int sequenceNumber) {
         ArgumentChecks.checkArgument(sequenceNumber >= 0 && sequenceNumber <= '\uffff');
         this.sequenceNumber = sequenceNumber & '\uffff';
         return this;
      }

      public final Builder setSsrc(int ssrc) {
         this.ssrc = ssrc;
         return this;
      }

      public final Builder setTimestamp(long timestamp) {
         this.timestamp = timestamp;
         return this;
      }
   }
}
