/*
 * Value type pairing a string with its ink Rect, comparing, hashing and printing both fields.
 */
package app.wallpaper;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class Glyph {
    public final String text;
    public final Rect ink;

    public Glyph(String text, Rect ink) {
        this.text = text;
        this.ink = ink;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Glyph)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so Rects
        // with the same edges match.
        if(!Intrinsics.areEqual(this.text, ((Glyph)other).text)) {
            return false;
        }
        return Intrinsics.areEqual(this.ink, ((Glyph)other).ink);
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the text hash plus the ink hash, consistent with equals over the same
        // two fields.
        return this.ink.hashCode() + this.text.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "Glyph(text=" + this.text + ", ink=" + this.ink + ")";
    }
}
