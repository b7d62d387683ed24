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
import c1.m_2
import com.google.firebase.messaging.FirebaseMessaging
import h.f_2
import h.l_2
import java.util.Locale

/**
 * Form for a prayer request. Draft fields are restored from the "PRequest" preferences.
 */
class AddRequestActivity : l_2() {
    var nameInput: EditText? = null
    var titleInput: EditText? = null
    var descriptionInput: EditText? = null
    var savedName: String? = null
    var savedTitle: String? = null
    var savedDescription: String? = null
    var savedCountry: String? = null
    var requestId: String? = null
    var token: String = ""
    var countryInput: AutoCompleteTextView? = null
    var countries: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_prayer_request)
        val actionBar = m()
        if (actionBar != null) {
            actionBar.S(true)
        }
        val actionBar1 = m()
        if (actionBar1 != null) {
            actionBar1.T()
        }
        val actionBar2 = m()
        if (actionBar2 != null) {
            // This title is replaced below by "Edit Prayer Intention" or "Add Prayer Intention".
            actionBar2.X("Add Prayer Request")
        }
        countryInput = findViewById(R.id.autocompleteTxt)
        nameInput = findViewById(R.id.name)
        titleInput = findViewById(R.id.request_title)
        descriptionInput = findViewById(R.id.description)
        val addPrayerRequest = findViewById<View>(R.id.publishRequest) as Button
        addPrayerRequest.setOnClickListener(ButtonClickListener(this, 0))
        // Must run before the country restore and the adapter below, which both read countries.
        getAllCountries()
        // token starts empty, and this listener completes asynchronously after onCreate has
        // returned.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(TokenSuccessListener(this,4))
        val prefs = getSharedPreferences("PRequest", 0)
        val savedCountryLastEdit = prefs.getString("country", "")
        // A missing key yields the empty default, so no country is restored. The saved value is
        // shown only if it equals one of the current display names.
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
        // A saved title longer than two characters switches the screen to edit mode: a different
        // title and an "Update" button.
        if (title!!.length > 2) {
            val actionBar3 = m()
            if (actionBar3 != null) {
                actionBar3.X("Edit Prayer Intention")
            }
            addPrayerRequest.text ="Update"
        } else {
            val actionBar4 = m()
            if (actionBar4 != null) {
                actionBar4.X("Add Prayer Intention")
            }
        }
        val adapter = ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item, countries!!)
        countryInput?.setAdapter(adapter)
        // Kind 0 makes a back press finish this activity.
        i().addCallback(this, OnBackPressedCallback(this, 0))
    }

    /**
     * Names come from the default locale, for example "US" becomes "United States" in English. A
     * country saved under another locale will not match on restore.
     */
    private fun getAllCountries() {
        val locales = Locale.getISOCountries()
        countries = ArrayList()
        for (countryCode in locales) {
            val obj = Locale("", countryCode)
            countries!!.add(obj.displayCountry)
        }

    }



    /**
     * Up navigation finishes the activity, the same as back.
     */
    override fun v(): Boolean {
        finish()
        return true
    }


    /**
     * The dialog has only a Cancel button, and its listener does nothing beyond closing the
     * dialog.
     */
    fun showAlertDialog(title: String?, msg: String?) {
        val builder = m_2(this, android.R.style.Theme_Material_Dialog_Alert)
        val params = builder.m as f_2
        params.e = title
        params.g = msg
        params.h = "Cancel"
        params.i = NoOpClickListener(0) // Set the action to be performed on CANCEL
        params.c = android.R.drawable.ic_dialog_alert
        builder.j()
    }


    companion object {
        const val REQUEST_TYPE = 0
    }
}
