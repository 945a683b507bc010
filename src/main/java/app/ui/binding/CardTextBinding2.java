/*
 * Holds a card-with-text layout's root and text view for one of several root classes, chosen by an
 * integer type code. inflate() inflates the layout unattached, looks up the single required text
 * child and stores the card root with code 0. The constructors wrap roots of other classes
 * directly. getRoot() casts the stored root to the class its code implies; for code 2 it casts the
 * stored text view instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CardTextBinding2 implements ViewBinding {
    // Selects the wrapped layout and thereby how getRoot() resolves the root view
    public final int layoutType;
    
    public final View rootView;
    
    /**
     * Typed Object so any constructor can fill it; getRoot() reads it, cast to TextView, only for
     * layoutType 2.
     */
    public final Object textView;
    
    /**
     * Stores whatever root and code the caller passes; if the code doesn't match the root's class,
     * getRoot() throws ClassCastException.
     */
    public CardTextBinding2(ViewGroup rootView, Object textView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.textView = textView;
    }
    
    /**
     * Fixes layoutType at 2, so getRoot() returns the first argument rather than rootView: new
     * CardTextBinding2(a, b).getRoot() is a.
     */
    public CardTextBinding2(TextView textView, TextView rootView) {
        layoutType = 2;
        this.textView = textView;
        this.rootView = rootView;
    }
    
    public static CardTextBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(2131558502, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131363648);
        // A missing child fails at once, with the id's resource name in the message, instead of
        // leaving a null field.
        if (textView == null) {
            String missingId = root.getResources().getResourceName(2131363648);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CardTextBinding2((CardView) root, textView, 0);
    }
    
    @Override
    public final View getRoot() {
        // Each branch only casts, and any code above 5 is treated as a LinearLayout root.
        switch (layoutType) {
            case 0:
                return (CardView) rootView;
            case 1:
                return (FrameLayout) rootView;
            case 2:
                return (TextView) textView;
            case 3:
                return (CardView) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (MaterialCardView) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }
}
