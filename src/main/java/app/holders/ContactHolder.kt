/*
 * Fills one list row from a Contact: country gets a leading " from " prefix, date and name go in
 * as given, title and description get their first letter upper-cased, and the avatar shows
 * whatever placeholder drawable the caller passes.
 */
package app.holders

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvebex.rosaryhelper.R
import java.util.Locale

class ContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var imgAvatar = itemView.findViewById<View>(R.id.imgAvatar) as ImageView
    var txtCountry = itemView.findViewById<View>(R.id.txtCountry) as TextView
    var txtDate = itemView.findViewById<View>(R.id.txtDate) as TextView
    var txtName = itemView.findViewById<View>(R.id.txtName) as TextView
    var txtTitle = itemView.findViewById<View>(R.id.txtTitle) as TextView
    var txtDescription = itemView.findViewById<View>(R.id.txtDescription) as TextView

    /**
     * Upper-cases only the first character under the default locale, e.g. "hail mary" becomes
     * "Hail mary"; for null the !! throws and for "" substring(0, 1) throws, the catch swallows
     * either, and the input comes back unchanged.
     */
    private fun capitalizeString(str: String?): String? {
        var retStr = str
        try {
            val first = str!!.substring(0, 1)
            val upper = first.uppercase(Locale.getDefault())
            retStr = upper + str.substring(1)
        } catch (e: Exception) {
        }
        return retStr;
    }

    fun bindToEvents(
        contacts: Contact,
        context: Context?,
        placeholder: Drawable?,
    ) {
        val country = contacts.country
        txtCountry.text = " from $country"
        val date = contacts.date
        txtDate.text = date
        val name = contacts.name
        txtName.text = name
        txtTitle.text = capitalizeString(contacts.title)
        txtDescription.text = capitalizeString(contacts.description)
        // The avatar is never loaded from the contact, so each bind resets it to the placeholder
        // and clears any image left by a recycled row.
        imgAvatar.setImageDrawable(placeholder)
    }
}
