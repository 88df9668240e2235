// Stand-in for RelativePopupWindow (com.labo.kaji.relativepopupwindow, github.com/kakajika), which no
// registry here serves: a PopupWindow shown at a position relative to an anchor view.
package com.labo.kaji.relativepopupwindow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    public static final class VerticalPosition {
        public static final int CENTER = 0;
        public static final int ABOVE = 1;
        public static final int BELOW = 2;
        public static final int ALIGN_TOP = 3;
        public static final int ALIGN_BOTTOM = 4;

        private VerticalPosition() {
        }
    }

    public static final class HorizontalPosition {
        public static final int CENTER = 0;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
        public static final int ALIGN_LEFT = 3;
        public static final int ALIGN_RIGHT = 4;

        private HorizontalPosition() {
        }
    }

    /** Wraps its content until the subclass sets a size. */
    public RelativePopupWindow() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the content placed by vertPos and horizPos against the anchor, moved by x and y pixels.
     * animated = false turns the window animation off.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean animated) {
        View content = getContentView();
        View root = anchor.getRootView();
        content.measure(spec(getWidth(), root.getWidth()), spec(getHeight(), root.getHeight()));
        int width = content.getMeasuredWidth(), height = content.getMeasuredHeight();
        int anchorWidth = anchor.getWidth(), anchorHeight = anchor.getHeight();

        // showAsDropDown puts the popup's top left corner at the anchor's bottom left corner
        int yoff;
        switch (vertPos) {
            case VerticalPosition.ABOVE: yoff = -anchorHeight - height; break;
            case VerticalPosition.BELOW: yoff = 0; break;
            case VerticalPosition.ALIGN_TOP: yoff = -anchorHeight; break;
            case VerticalPosition.ALIGN_BOTTOM: yoff = -height; break;
            case VerticalPosition.CENTER: yoff = -(anchorHeight + height) / 2; break;
            default: throw new IllegalArgumentException("vertPos " + vertPos);
        }
        int xoff;
        switch (horizPos) {
            case HorizontalPosition.LEFT: xoff = -width; break;
            case HorizontalPosition.RIGHT: xoff = anchorWidth; break;
            case HorizontalPosition.ALIGN_LEFT: xoff = 0; break;
            case HorizontalPosition.ALIGN_RIGHT: xoff = anchorWidth - width; break;
            case HorizontalPosition.CENTER: xoff = (anchorWidth - width) / 2; break;
            default: throw new IllegalArgumentException("horizPos " + horizPos);
        }
        if (!animated) setAnimationStyle(0);
        showAsDropDown(anchor, xoff + x, yoff + y, Gravity.TOP | Gravity.LEFT);
    }

    /** MATCH_PARENT fills the window, WRAP_CONTENT fits in it (unbounded before layout), else exact. */
    private static int spec(int size, int available) {
        if (size >= 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        if (available <= 0) return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int mode = size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        return View.MeasureSpec.makeMeasureSpec(available, mode);
    }
}
