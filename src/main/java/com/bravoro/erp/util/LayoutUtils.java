/*
 * Null-checked wrappers around common view setters and getters. Several of them chain:
 * setTextViewText and clearText go through setText, and isTextViewEmpty goes through
 * getTextViewText. isLastItemVisible checks whether an AbsListView is scrolled to its end.
 */
package com.bravoro.erp.util;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View helpers that do nothing when the view is null.
 */
public class LayoutUtils {

    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static void setText(TextView textView, int resId) {
        if (textView != null) {
            textView.setText(resId);
        }
    }

    public static void setTextViewText(TextView textView, String text) {
        // The String argument resolves to the CharSequence overload.
        setText(textView, text);
    }

    public static void clearText(TextView textView) {
        setText(textView, "");
    }

    /**
     * The view's text, trimmed; "" for a null view.
     */
    public static String getTextViewText(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public static boolean isTextViewEmpty(TextView textView) {
        // The text is trimmed first, so whitespace alone counts as empty.
        return StringUtils.isEmpty(getTextViewText(textView));
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void setImageResource(ImageView imageView, int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public static void setTextColorByResID(TextView textView, int colorResId) {
        if (textView != null) {
            // Resolves the color resource to a color int first, which separates this method from
            // setTextColor, which takes a ready color.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorResId));
        }
    }

    public static void setTextColor(TextView textView, int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public static void setBackgroundResource(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * True when the list's last item is on screen with its bottom inside the list.
     */
    public static boolean isLastItemVisible(AbsListView listView) {
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            // A list with no adapter or no items counts as already at its end.
            return true;
        }
        int lastIndex = adapter.getCount() - 1;
        int lastVisible = listView.getLastVisiblePosition();
        if (lastVisible >= lastIndex) {
            // The position is turned into a child index; for example, with first visible 10 and
            // last visible 19, the index is 9. The min keeps the index within the attached
            // children.
            View lastChild = listView.getChildAt(Math.min(lastVisible - listView.getFirstVisiblePosition(),
                    listView.getChildCount() - 1));
            // A last row that is cut off at the bottom gives false.
            return lastChild != null && lastChild.getBottom() <= listView.getBottom();
        }
        return false;
    }
}
