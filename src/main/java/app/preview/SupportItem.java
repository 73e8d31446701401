package app.preview;

/**
 * One code shown on the support panel: the image resource of the code, its title, and a detail
 * line (empty when there is none).
 */
public final class SupportItem {
    public final int imageRes;
    public final String title;
    public final String detail;

    public SupportItem(int imageRes, String title, String detail) {
        this.imageRes = imageRes;
        this.title = title;
        this.detail = detail;
    }
}
