/*
 * Handles a pick in the country list dialog: it takes the country at the chosen index, shows its
 * name in the settings fragment's trending text, saves it as Gson JSON under the "CURRENT_COUNT"
 * preference, then confirms with a long toast.
 */
package app.music.settings

import androidx.fragment.app.FragmentActivity
import app.music.CountryForTrending
import app.music.CountryStore
import app.music.databinding.FragmentSettingsBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson

class CountryPickAction(
    val countries: Array<CountryForTrending.Country>,
    val fragment: Fragment,
    val activity: FragmentActivity
) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, label: CharSequence) {
        val country = countries[index]
        // The !! throws if the fragment's view binding is null, so a pick must not arrive after
        // the fragment's view is gone.
        val binding: FragmentSettingsBinding = fragment.binding!!
        binding.textViewTrending.text = country.name
        val editor = CountryStore.preferences.edit()
        val json: String = Gson().toJson(country, CountryForTrending.Country::class.java)
        editor.putString("CURRENT_COUNT", json).apply()
        val text: String = "Your trending playlist is now in ${country.name}"
        android.widget.Toast.makeText(activity, text, android.widget.Toast.LENGTH_LONG)
            .show()
    }
}
