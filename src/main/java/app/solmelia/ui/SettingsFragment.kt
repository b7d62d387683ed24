/*
 * Shows and stores the text-size setting and wires the share, rate, privacy, terms and contact
 * buttons. onViewCreated reads fontSize from PreferenceStore with a default of 20, maps it onto
 * the seek bar and the preview text, then writes the app name and version into versionText. The
 * listeners receive this fragment plus an index, and one PolicyClickListener class serves four
 * buttons. fontSize is the state shared with onPause, which saves whatever value it holds when the
 * screen pauses.
 */
package app.solmelia.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.ButtonClickListener
import app.playback.SeekListener
import app.prefs.PreferenceStore
import com.telvebex.rosaryhelper.R

class SettingsFragment : Fragment() {
    @JvmField
    var previewText: TextView? = null
    @JvmField
    var shareButton: TextView? = null
    @JvmField
    var rateButton: TextView? = null
    @JvmField
    var privacyButton: TextView? = null
    @JvmField
    var termsButton: TextView? = null
    @JvmField
    var contactButton: TextView? = null
    @JvmField
    var fontSeekBar: SeekBar? = null
    /**
     * Text size in sp; the seek bar shows it as (fontSize - 15) * 10, so 20 gives progress 50 and
     * 15 gives 0.
     */
    @JvmField
    var fontSize: Int = 0
    @JvmField
    var versionText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_settings, group, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        previewText = view.findViewById<View>(R.id.preview_header_text) as TextView
        shareButton = view.findViewById(R.id.btn_share)
        rateButton = view.findViewById(R.id.btn_rate)
        privacyButton = view.findViewById(R.id.btn_privacy)
        termsButton = view.findViewById(R.id.btn_terms)
        contactButton = view.findViewById(R.id.btn_contacts)
        fontSeekBar = view.findViewById<View>(R.id.font_seek_bar) as SeekBar
        versionText = view.findViewById<View>(R.id.app_version_text) as TextView
        val activity = this.activity
        val preferences = if (activity != null) PreferenceStore.getPreferences(activity) else null
        preferences!!.getInt("fontValue", 0)
        fontSize = preferences.getInt("fontSize", 20)
        // Default 20 traces as (20 - 15) * 10 = 50; each sp above 15 is ten steps of progress.
        fontSeekBar!!.setProgress((fontSize - 15) * 10)
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the preview scales with the system font
        // setting.
        previewText!!.setTextSize(2, fontSize.toFloat())
        var packageInfo: PackageInfo? = null
        try {
            // Flags 0 ask only for basic package info, which includes versionName.
            packageInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val str = packageInfo!!.versionName
        // The app name on one line, then "Version " and the versionName.
        versionText!!.text = requireContext().getString(R.string.app_name) + "\nVersion " + str
        // The fragment is passed in so the listener can reach fontSize and previewText.
        fontSeekBar!!.setOnSeekBarChangeListener(SeekListener(this, 1))
        shareButton?.setOnClickListener(ButtonClickListener(this, 4))
        // The index, 0 to 3, tells the shared listener class which of the four buttons was tapped.
        rateButton?.setOnClickListener(PolicyClickListener(this, 0))
        privacyButton?.setOnClickListener(PolicyClickListener(this, 1))
        termsButton?.setOnClickListener(PolicyClickListener(this, 2))
        contactButton?.setOnClickListener(PolicyClickListener(this, 3))
        requireActivity().title = "Settings"
    }

    override fun onPause() {
        val activity = this.activity
        val preferences = if (activity != null) PreferenceStore.getPreferences(activity) else null
        val edit = preferences?.edit()
        edit?.putInt("fontSize", fontSize)
        // commit writes synchronously and returns whether it succeeded, so the size is stored
        // before onPause finishes.
        edit?.commit()
        super.onPause()
    }
}
