/*
 * Immutable width and height pair with value equality, so two sizes with the same numbers compare
 * equal and hash alike.
 */
package com.bb.aa.display;

public final class DisplaySize {
   public final int width;
   public final int height;

   public DisplaySize(int x, int y) {
      this.width = x;
      this.height = y;
   }

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DisplaySize) {
            DisplaySize size = (DisplaySize) other;
            if (this.width == size.width && this.height == size.height) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // For example, width 1080 and height 1920 give 1080 * 31 + 1920 = 35400.
      return this.width * 31 + this.height;
   }

   @Override
   public String toString() {
      // Prints width as x and height as y.
      return "DisplaySize(x=" + this.width + ", y=" + this.height + ")";
   }
}
