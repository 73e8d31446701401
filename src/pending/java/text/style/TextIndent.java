/*
 * Holds first-line and remaining-line indents as packed text unit values, with None set to zero
 * for both; equality, hashing and text output go through TextUnits.
 */
package text.style;

import app.util.SystemUtilsKt;
import units.TextUnits;

public final class TextIndent {
   public static final TextIndent None;
   public final long firstLine;
   public final long restLine;

   static {
      long zeroFirst = SystemUtilsKt.intToTextUnit(0);
      long zeroRest = SystemUtilsKt.intToTextUnit(0);
      None = new TextIndent(zeroFirst, zeroRest);
   }

   public TextIndent(long firstLine, long restLine) {
      this.firstLine = firstLine;
      this.restLine = restLine;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof TextIndent)) {
            return false;
         }

         TextIndent indent = (TextIndent)other;
         // Returns as soon as firstLine differs; restLine is checked only when firstLine matches.
         if (!TextUnits.areEqual(this.firstLine, indent.firstLine)) {
            return false;
         }

         if (!TextUnits.areEqual(this.restLine, indent.restLine)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      int firstHash = TextUnits.hash(this.firstLine);
      // The hash is 31 times the first-line hash plus the rest-line hash, so swapping the two
      // indents usually changes it.
      return firstHash * 31 + TextUnits.hash(this.restLine);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("TextIndent(firstLine=");
      builder.append(TextUnits.describe(this.firstLine));
      builder.append(", restLine=");
      builder.append(TextUnits.describe(this.restLine));
      builder.append(')');
      return builder.toString();
   }
}
