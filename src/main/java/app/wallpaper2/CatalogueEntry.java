package app.wallpaper2;

import java.util.List;

/**
 * One aerial film of the bundled catalogue (assets/aerials.json): its id, title and category,
 * the stream URLs per quality, timed captions and a preview image.
 */
public final class CatalogueEntry {
    public final String id;
    public final String title;
    public final String category;
    /** The HD stream. */
    public final String standardUrl;
    /** The 4K stream; the HD one when the catalogue has none. */
    public final String highUrl;
    /** The Dolby Vision stream; the HD one when the catalogue has none. */
    public final String highestUrl;
    /** Pairs of (time in seconds, caption text). */
    public final List captions;
    public final String preview;

    public CatalogueEntry(String id, String title, String category, String standardUrl, String highUrl, String highestUrl, List captions, String preview) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.standardUrl = standardUrl;
        this.highUrl = highUrl;
        this.highestUrl = highestUrl;
        this.captions = captions;
        this.preview = preview;
    }

    /**
     * The caption shown at [second] of the film: the text of the last caption whose time is at or
     * before it, or null before the first one.
     */
    public String caption(int second) {
        String shown = null;
        int shownAt = Integer.MIN_VALUE;
        for (Object row : captions) {
            kotlin.Pair pair = (kotlin.Pair) row;
            int at = ((Number) pair.getFirst()).intValue();
            if (at <= second && at >= shownAt) {
                shownAt = at;
                shown = (String) pair.getSecond();
            }
        }
        return shown;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogueEntry)) {
            return false;
        }
        CatalogueEntry other = (CatalogueEntry) obj;
        return id.equals(other.id) && title.equals(other.title) && category.equals(other.category)
                && standardUrl.equals(other.standardUrl) && highUrl.equals(other.highUrl)
                && highestUrl.equals(other.highestUrl) && captions.equals(other.captions) && preview.equals(other.preview);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + category.hashCode();
        result = result * 31 + standardUrl.hashCode();
        result = result * 31 + highUrl.hashCode();
        result = result * 31 + highestUrl.hashCode();
        result = result * 31 + captions.hashCode();
        return result * 31 + preview.hashCode();
    }

    @Override
    public String toString() {
        return "CatalogueEntry(id=" + id + ", title=" + title + ", category=" + category + ")";
    }
}
