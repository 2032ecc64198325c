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

/**
 * Holds typed references to the views of fragment_get_playlist. Every field is required and
 * non-null after bind returns.
 */
public final class FragmentGetPlaylistBinding implements ViewBinding {
    public final MaterialButton buttonGet;
    public final NestedScrollView scrollView;
    private final ConstraintLayout rootView;
    public final TextInputLayout textFieldLayout;
    public final TextInputEditText textInputEditText;
    public final ConstraintLayout tipButton1;
    public final ConstraintLayout tipButton2;
    public final LinearLayout tipView1;
    public final LinearLayout tipView2;

    /**
     * Both pairs, tipButton1/tipButton2 and tipView1/tipView2, share a type, so swapping either
     * pair of arguments compiles but binds the views the wrong way round.
     */
    private FragmentGetPlaylistBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, NestedScrollView nestedScrollView, TextInputLayout textInputLayout, TextInputEditText textInputEditText, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.buttonGet = materialButton;
        this.scrollView = nestedScrollView;
        this.textFieldLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.tipButton1 = constraintLayout2;
        this.tipButton2 = constraintLayout3;
        this.tipView1 = linearLayout;
        this.tipView2 = linearLayout2;
    }

    public static FragmentGetPlaylistBinding bind(View view) {
        // i records the ID of each lookup before it runs. The exception below can then name the
        // first missing view through its resource name.
        int i = R.id.button_get;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_get);
        if (materialButton != null) {
            i = R.id.scrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scrollView);
            if (nestedScrollView != null) {
                i = R.id.text_field_layout;
                TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_field_layout);
                if (textInputLayout != null) {
                    i = R.id.textInputEditText;
                    // The cast requires this ID to be a TextInputEditText, not just any EditText.
                    // A plain EditText here fails with ClassCastException.
                    TextInputEditText textInputEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textInputEditText);
                    if (textInputEditText != null) {
                        i = R.id.tip_button_1;
                        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tip_button_1);
                        if (constraintLayout != null) {
                            i = R.id.tip_button_2;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tip_button_2);
                            if (constraintLayout2 != null) {
                                i = R.id.tip_view_1;
                                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tip_view_1);
                                if (linearLayout != null) {
                                    i = R.id.tip_view_2;
                                    LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tip_view_2);
                                    if (linearLayout2 != null) {
                                        // The root passed in is cast to ConstraintLayout, so the
                                        // layout's top element must be that type.
                                        return new FragmentGetPlaylistBinding((ConstraintLayout) view, materialButton, nestedScrollView, textInputLayout, textInputEditText, constraintLayout, constraintLayout2, linearLayout, linearLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown on the first null lookup, and the later lookups are not run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent and no attachment, so the root's layout parameters are left unset.
     */
    public static FragmentGetPlaylistBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot stays false during inflation and the root is added by hand only when z is true.
     * z true with a null viewGroup throws at addView.
     */
    public static FragmentGetPlaylistBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_get_playlist, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
