/*
 * Receives the loaded country array and hides the progress HUD. When the array is non-null, it
 * shows a list dialog of country names, and CountryPickAction handles the selection.
 */
package app.music.settings

import androidx.fragment.app.FragmentActivity
import app.music.CountryForTrending
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.kaopiz.kprogresshud.KProgressHUD

class ShowCountryListAction(
    val progressHud: KProgressHUD,
    val activity: FragmentActivity,
    val fragment: Fragment
) : (Array<CountryForTrending.Country>?) -> Unit {
    override fun invoke(countries: Array<CountryForTrending.Country>?) {
        // progressHud.dismiss() runs before the null check, so it happens even when no list arrives.
        progressHud.dismiss()
        if (countries != null) {
            // The names keep the array's order, so the index the dialog passes back picks the
            // matching country in CountryPickAction.
            val names: List<String> = countries.map { it.name }
            val dialog = MaterialDialog(activity)
            dialog.listItems(
                items = names,
                selection = CountryPickAction(
                    countries,
                    fragment,
                    activity
                )
            )
            dialog.show()
        }
    }
}
