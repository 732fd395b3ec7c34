// Stand-in for BasePopup 1.8.x (not served): only the members zhuoyue calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * A popup built on {@link PopupWindow}: the subclass gives the content view, the view to
 * animate, the view whose click dismisses, and the show/exit animations.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final View popupView;
    private final View animaView;
    private final Window window;
    private OnDismissListener onDismissListener;
    private boolean dismissWhenTouchOutside = true;
    private boolean backPressEnable = true;
    private boolean autoLocatePopup;
    private boolean autoShowInputMethod = true;
    private boolean outsideTouched;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        window = new Window(popupView, width, height);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setTouchInterceptor((v, event) -> {
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                    || (event.getAction() == MotionEvent.ACTION_DOWN && (event.getX() < 0 || event.getY() < 0
                    || event.getX() >= v.getWidth() || event.getY() >= v.getHeight()));
            if (!outside) {
                return false;
            }
            outsideTouched = dismissWhenTouchOutside;
            return !dismissWhenTouchOutside;
        });
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> {
                if (dismissWhenTouchOutside) {
                    dismiss();
                }
            });
            if (animaView != null && animaView != dismissView) {
                animaView.setClickable(true);
            }
        }
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    /** The field to focus, with the soft keyboard, when the popup shows. */
    public EditText getInputView() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public View getPopupWindowView() {
        return popupView;
    }

    protected View findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    protected Animation getDefaultScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    protected Animation getTranslateAnimation(int fromY, int toY, int durationMillis) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(durationMillis);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }

    public void setDismissWhenTouchOuside(boolean dismissWhenTouchOutside) {
        this.dismissWhenTouchOutside = dismissWhenTouchOutside;
    }

    public void setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
    }

    public void setAutoLocatePopup(boolean autoLocatePopup) {
        this.autoLocatePopup = autoLocatePopup;
    }

    public void setAutoShowInputMethod(boolean autoShowInputMethod) {
        this.autoShowInputMethod = autoShowInputMethod;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        window.setOnDismissListener(onDismissListener);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows the popup in the middle of the activity window. */
    public void showPopupWindow() {
        View root = null;
        Activity activity = findActivity(context);
        if (activity != null) {
            root = activity.findViewById(android.R.id.content);
        }
        if (root == null || isShowing()) {
            return;
        }
        window.showAtLocation(root, Gravity.CENTER, 0, 0);
        afterShow();
    }

    /** Shows the popup below the anchor, or above it when auto-locate is on and there is no room below. */
    public void showPopupWindow(View anchor) {
        if (anchor == null || isShowing()) {
            return;
        }
        int offsetY = 0;
        if (autoLocatePopup) {
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupHeight = popupView.getMeasuredHeight();
            Rect frame = new Rect();
            anchor.getWindowVisibleDisplayFrame(frame);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int below = frame.bottom - location[1] - anchor.getHeight();
            if (below < popupHeight && location[1] - frame.top >= popupHeight) {
                offsetY = -(anchor.getHeight() + popupHeight);
            }
        }
        window.showAsDropDown(anchor, 0, offsetY);
        afterShow();
    }

    private void afterShow() {
        Animation show = initShowAnimation();
        if (show != null && animaView != null) {
            animaView.clearAnimation();
            animaView.startAnimation(show);
        }
        final EditText input = getInputView();
        if (input != null && autoShowInputMethod) {
            input.postDelayed(() -> {
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 300);
        }
    }

    /** Plays the exit animation, then closes, unless a listener's onBeforeDismiss refuses. */
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        if (onDismissListener != null && !onDismissListener.onBeforeDismiss()) {
            return;
        }
        Animation exit = initExitAnimation();
        if (exit == null || animaView == null) {
            window.close();
            return;
        }
        dismissing = true;
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animaView.post(() -> {
                    dismissing = false;
                    window.close();
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animaView.clearAnimation();
        animaView.startAnimation(exit);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Routes the framework's own dismiss (back key, touch outside) through {@link #dismiss()}. */
    private class Window extends PopupWindow {
        Window(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        @Override
        public void dismiss() {
            boolean byOutsideTouch = outsideTouched;
            outsideTouched = false;
            if (byOutsideTouch || backPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }

        void close() {
            View focus = getContentView() == null ? null : getContentView().findFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
            super.dismiss();
        }
    }

    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
        /** Returns false to keep the popup open. */
        public boolean onBeforeDismiss() {
            return true;
        }
    }
}
