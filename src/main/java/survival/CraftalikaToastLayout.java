/*
 * Computes a toast's position: x centres it and is clamped to 0 when the toast is wider than the
 * screen, and y slides it from just above the top edge at progress 0 to top + 6 at progress 1.
 */
package survival;

public final class CraftalikaToastLayout {
    private CraftalikaToastLayout() {}

    public static float x(int screenWidth, int toastWidth) {
        return Math.max(0, (screenWidth - toastWidth) / 2f);
    }

    public static float y(float top, int toastHeight, float progress) {
        float clamped = Math.max(0f, Math.min(1f, progress));
        float target = top + 6f, travel = target + toastHeight;
        return target - travel * (1f - clamped);
    }
}
