/*
 * Contract shared by text foreground styles: shader, alpha, color, merge and resolve.
 */
package text.style;

import functions.Action;
import graphics.ColorKt;

public interface TextStyle {
   ColorKt getShader();

   float getAlpha();

   long getColor();

   TextStyle merge(TextStyle other);

   TextStyle resolve(Action block);
}
