/*
 * Growable list of primitive longs that avoids boxing. It starts with 32 slots and doubles its
 * capacity whenever an add finds it full. get checks indices against the count of added values,
 * not the array length. Every mode value behaves the same in each method.
 */
package app.ads;

import java.util.Arrays;

import app.ads.StringDecoder;

public final class LongList {
   public int size;
   public final int mode;
   public long[] values;

   public LongList(int mode) {
      this.mode = mode;
      long[] initial;
      switch(mode) {
      case 1:
         initial = new long[32];
         this.values = initial;
         break;
      default:
         initial = new long[32];
         this.values = initial;
      }
   }

   public final void add(long value) {
      switch(this.mode) {
      case 0:
         if (this.size == this.values.length) {
            // Doubling: the 33rd add grows the array from 32 to 64 slots and keeps the existing
            // values.
            this.values = Arrays.copyOf(this.values, this.size + this.size);
         }

         long[] buffer = this.values;
         // Post-increment writes at the old size, then counts the new value.
         int index = this.size++;
         buffer[index] = value;
         break;
      default:
         if (this.size == this.values.length) {
            this.values = Arrays.copyOf(this.values, this.size + this.size);
         }

         long[] array = this.values;
         int position = this.size++;
         array[position] = value;
      }
   }

   public final long get(int index) {
      String middle;
      String prefix;
      StringBuilder message;
      switch(this.mode) {
      case 0:
         // Only indices 0 to size-1 are valid. After three adds, get(3) throws even though the
         // array has 32 slots.
         if (index >= 0 && index < this.size) {
            return this.values[index];
         } else {
            prefix = StringDecoder.decode("");
            middle = StringDecoder.decode("");
            int currentSize = this.size;
            // The extra 46 is only a capacity hint; the message is the prefix, the bad index, the
            // middle text and the current size.
            message = new StringBuilder(prefix.length() + 46 + middle.length());
            message.append(prefix);
            message.append(index);
            message.append(middle);
            message.append(currentSize);
            throw new IndexOutOfBoundsException(message.toString());
         }
      default:
         if (index >= 0 && index < this.size) {
            return this.values[index];
         } else {
            prefix = StringDecoder.decode("");
            middle = StringDecoder.decode("");
            int count = this.size;
            message = new StringBuilder(prefix.length() + 46 + middle.length());
            message.append(prefix);
            message.append(index);
            message.append(middle);
            message.append(count);
            throw new IndexOutOfBoundsException(message.toString());
         }
      }
   }

   public final int count() {
      switch(this.mode) {
      case 0:
         // The number of values added, not the array capacity.
         return this.size;
      default:
         return this.size;
      }
   }
}
