/*
 * Wraps the content view, which the subclass makes during this constructor and so before its own
 * fields are set, in a focusable popup that an outside touch closes, passes its dismissal to the
 * listener, and shows it below a view of the activity the context must be.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for razerdp BasePopup 2.x's BasePopupWindow (2.x is not served; 3.x changed the API):
 * a PopupWindow of the subclass' content view, shown below an anchor view of the activity, with
 * the subclass' show animation.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private boolean alignBackground;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View getContentView() {
        return contentView;
    }

    /** Shows the popup below the activity's view with that id. */
    public void showPopupWindow(int anchorViewId) {
        popupWindow.showAsDropDown(((Activity) context).findViewById(anchorViewId));
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isAlignBackground() {
        return alignBackground;
    }

    public void setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
    }

    /** Whether a touch outside the popup closes it. */
    public void setOutSideDismiss(boolean outSideDismiss) {
        popupWindow.setOutsideTouchable(outSideDismiss);
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public abstract static class OnDismissListener {
        public abstract void onDismiss();
    }
}
