/*
 * Form screen for entering a prayer request. It fills a country autocomplete with every ISO
 * country's display name, requests a Firebase Messaging token, and pre-fills the fields from
 * values stored in the "PRequest" preferences. A saved title switches the screen to edit mode and
 * relabels the publish button. Publishing and the back press are handled by listener and callback
 * objects created with integer tags.
 */
package com.telvebex.rosaryhelper

import app.messaging.TokenSuccessListener
import app.ads.ButtonClickListener
import app.ads.NoOpClickListener
import app.ads.OnBackPressedCallback
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale

class AddRequestActivity : AppCompatActivity() {
    @JvmField var nameInput: EditText? = null
    @JvmField var titleInput: EditText? = null
    @JvmField var descriptionInput: EditText? = null
    @JvmField var name: String? = null
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var country: String? = null
    @JvmField var date: String? = null
    var requestId: String? = null
    @JvmField var token: String = ""
    @JvmField var countryInput: AutoCompleteTextView? = null
    var countries: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_prayer_request)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        val actionBar1 = supportActionBar
        if (actionBar1 != null) {
            actionBar1.setDisplayShowHomeEnabled(true)
        }
        val actionBar2 = supportActionBar
        if (actionBar2 != null) {
            actionBar2.setTitle("Add Prayer Request")
        }
        countryInput = findViewById(R.id.autocompleteTxt)
        nameInput = findViewById(R.id.name)
        titleInput = findViewById(R.id.request_title)
        descriptionInput = findViewById(R.id.description)
        val addPrayerRequest = findViewById<View>(R.id.publishRequest) as Button
        addPrayerRequest.setOnClickListener(ButtonClickListener(this, 0))
        // Must run before the saved-country loop and the adapter, since both dereference countries
        // with !!.
        getAllCountries()
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(TokenSuccessListener(this,4))
        // Mode 0 is private mode. Missing keys fall back to empty strings, so a first launch
        // leaves the fields blank and keeps the add-mode title.
        val prefs = getSharedPreferences("PRequest", 0)
        val savedCountryLastEdit = prefs.getString("country", "")
        // The saved country is restored only if it is longer than two characters and exactly
        // equals a current display name. A name saved while the device used another language does
        // not match and stays unset.
        if(savedCountryLastEdit!!.length>2){
            for (country in  countries!!)
            {
                if(country==savedCountryLastEdit){
                   countryInput?.setText(savedCountryLastEdit)
                }
            }
        }

        val name = prefs.getString("name", "")
        nameInput?.setText(name)
        val title = prefs.getString("title", "")
        titleInput?.setText(title)
        val description = prefs.getString("description", "")
        descriptionInput?.setText(description)
        // A saved title longer than two characters marks an existing request: "Healing" gives the
        // edit title and an Update button, while "" or "Hi" keeps the add title.
        if (title!!.length > 2) {
            val actionBar3 = supportActionBar
            if (actionBar3 != null) {
                actionBar3.setTitle("Edit Prayer Intention")
            }
            addPrayerRequest.text ="Update"
        } else {
            val actionBar4 = supportActionBar
            if (actionBar4 != null) {
                actionBar4.setTitle("Add Prayer Intention")
            }
        }
        val adapter = ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item, countries!!)
        countryInput?.setAdapter(adapter)
        onBackPressedDispatcher.addCallback(this, OnBackPressedCallback(this, 0))
    }

    private fun getAllCountries() {
        val locales = Locale.getISOCountries()
        countries = ArrayList()
        for (countryCode in locales) {
            // A Locale with an empty language and only a country code yields that country's name
            // in the device's default locale, such as "Germany" for DE on an English device.
            val obj = Locale("", countryCode)
            countries!!.add(obj.displayCountry)
        }

    }



    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }


    /**
     * Shows a dialog with the given title and message and a single Cancel button; AlertDialog
     * dismisses itself when that button is pressed.
     */
    fun showAlertDialog(title: String?, msg: String?) {
        val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton("Cancel", NoOpClickListener(0)) // Set the action to be performed on CANCEL
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.show()
    }


    companion object {
        const val REQUEST_TYPE = 0
    }
}

/** The list screen names this form NewRequestActivity. */
typealias NewRequestActivity = AddRequestActivity
