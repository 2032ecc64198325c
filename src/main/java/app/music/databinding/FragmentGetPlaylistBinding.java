/*
 * Binds the fragment_get_playlist layout: a ConstraintLayout root with a get button, a nested
 * scroll view, a text field and its edit text, two tip buttons and two tip views. bind looks up
 * eight required IDs in order and throws on the first one not found. Otherwise it hands all eight
 * to the private constructor together with the cast root. The inflate overloads just create the
 * tree and delegate to bind.
 */
package app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.Musie.Musisimplemusicaudioplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentGetPlaylistBinding implements ViewBinding {
    public final MaterialButton buttonGet;
    public final NestedScrollView scrollView;
    /**
     * The view passed to bind, cast to ConstraintLayout. The local of the same name inside bind
     * holds something else.
     */
    private final ConstraintLayout rootView;
    public final TextInputLayout textFieldLayout;
    public final TextInputEditText textInputEditText;
    /**
     * Set from tip_button_1, which bind keeps in a local named rootView.
     */
    public final ConstraintLayout tipButton1;
    /**
     * Set from tip_button_2, which bind keeps in a local named tipButton1.
     */
    public final ConstraintLayout tipButton2;
    public final LinearLayout tipView1;
    public final LinearLayout tipView2;

    /**
     * Only bind calls this constructor. The two ConstraintLayout and two LinearLayout parameters
     * can be swapped without a compile error, so the call order must match these positions.
     */
    private FragmentGetPlaylistBinding(ConstraintLayout rootView, MaterialButton buttonGet, NestedScrollView scrollView, TextInputLayout textFieldLayout, TextInputEditText textInputEditText, ConstraintLayout tipButton1, ConstraintLayout tipButton2, LinearLayout tipView1, LinearLayout tipView2) {
        this.rootView = rootView;
        this.buttonGet = buttonGet;
        this.scrollView = scrollView;
        this.textFieldLayout = textFieldLayout;
        this.textInputEditText = textInputEditText;
        this.tipButton1 = tipButton1;
        this.tipButton2 = tipButton2;
        this.tipView1 = tipView1;
        this.tipView2 = tipView2;
    }

    public static FragmentGetPlaylistBinding bind(View view) {
        // id records the ID of each lookup before it runs. The exception below can then name the
        // first missing view through its resource name.
        int id = R.id.button_get;
        MaterialButton buttonGet = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_get);
        if (buttonGet != null) {
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scrollView);
            if (scrollView != null) {
                id = R.id.text_field_layout;
                TextInputLayout textFieldLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_field_layout);
                if (textFieldLayout != null) {
                    id = R.id.textInputEditText;
                    TextInputEditText textInputEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textInputEditText);
                    if (textInputEditText != null) {
                        id = R.id.tip_button_1;
                        // This rootView is a local holding tip_button_1, not the binding's root,
                        // which is taken from view at the constructor call.
                        ConstraintLayout rootView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tip_button_1);
                        if (rootView != null) {
                            id = R.id.tip_button_2;
                            // This local holds tip_button_2 and is passed in the tipButton2
                            // position.
                            ConstraintLayout tipButton1 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tip_button_2);
                            if (tipButton1 != null) {
                                id = R.id.tip_view_1;
                                LinearLayout tipView1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tip_view_1);
                                if (tipView1 != null) {
                                    id = R.id.tip_view_2;
                                    LinearLayout tipView2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tip_view_2);
                                    if (tipView2 != null) {
                                        // Tracing the arguments: (ConstraintLayout) view fills
                                        // rootView, the local rootView (tip_button_1) fills
                                        // tipButton1, and the local tipButton1 (tip_button_2)
                                        // fills tipButton2. The tip views are passed in order.
                                        return new FragmentGetPlaylistBinding((ConstraintLayout) view, buttonGet, scrollView, textFieldLayout, textInputEditText, rootView, tipButton1, tipView1, tipView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only one ID is reported even if several are absent, because lookups stop at the first
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentGetPlaylistBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached and without parent-built LayoutParams.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot stays false during inflation and the root is added by hand only when attachToParent is true.
     * attachToParent true with a null parent throws at addView.
     */
    public static FragmentGetPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_get_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
