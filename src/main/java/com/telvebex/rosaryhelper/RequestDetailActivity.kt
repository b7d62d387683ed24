/*
 * Shows one prayer request passed in through Intent extras and lets the user share it as plain
 * text. onCreate reads the extras, fills the views and tints the header image by list position. It
 * also wires the share button, which reads the stored title, description and name when clicked.
 */
package com.telvebex.rosaryhelper

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.util.Locale

class RequestDetailActivity : AppCompatActivity() {
    /**
     * These are kept as fields so the share click listener can read them after onCreate returns.
     */
    @JvmField var requestTitle: String? = null
    @JvmField var requestDescription: String? = null
    @JvmField var requestName: String? = null
    /**
     * Nine tint colours, chosen by the request's position modulo 9.
     */
    private val tintColors = intArrayOf(0xFF2979FF.toInt(), 0xFFC51162.toInt(), 0xFF7B1FA2.toInt(),
        0xFF2E7D32.toInt(), 0xFFBF360C.toInt(), 0xFF6D4C41.toInt(), 0xFF546E7A.toInt(),
        0xFF9E9D24.toInt(), 0xFF03A9F4.toInt())

    /**
     * Uppercases the first character with the default locale and keeps the rest, so "hope" becomes
     * "Hope". For an empty string, substring throws and the string comes back unchanged.
     */
    fun String.capitalize(): String {
        return try {
            substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
        } catch (e: Exception) {
            this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_detail)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // These flags and the transparent colour let the collapsing header draw behind the status
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.statusBarColor = Color.TRANSPARENT;
        supportActionBar!!.title = "Prayer Request"
        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)?.apply {
           setExpandedTitleTextAppearance(android.R.style.TextAppearance_Medium)
        }
        requestTitle = intent.getStringExtra("title")
        requestDescription = intent.getStringExtra("description")
        requestName = intent.getStringExtra("name")
        val requestCountry = intent.getStringExtra("country")
        val requestDate = intent.getStringExtra("date")
        // A missing extra gives 0, the first tint.
        val requestPosition = intent.getIntExtra("position", 0)
        findViewById<TextView>(R.id.title)?.apply {
            text = requestTitle?.capitalize()
        }
        findViewById<TextView>(R.id.description)?.apply {
            text = requestDescription?.capitalize()
        }
        findViewById<TextView>(R.id.date_time)?.apply {
            text = requestDate
        }
        findViewById<TextView>(R.id.request_owner)?.apply {
            text = requestName
        }
        findViewById<TextView>(R.id.request_origin)?.apply {
            text = "  from  " + requestCountry?.capitalize()
        }
        val mDrawable = ContextCompat.getDrawable(this, R.drawable.umbrella)!!
        // mutate gives this drawable its own state, so the colour filter does not tint other uses
        // of the umbrella drawable. Position 11 gives 11 % 9 = 2, the third colour.
        val mutableDrawable = mDrawable.mutate()
        mutableDrawable.setColorFilter(tintColors[(requestPosition % 9)], PorterDuff.Mode.MULTIPLY)
        findViewById<ImageView>(R.id.thumbnail)?.apply {
            setImageDrawable(mutableDrawable)
        }
        findViewById<ExtendedFloatingActionButton>(R.id.fab)?.apply {
            setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // The shared text is the title, description and name with blank lines between
                    // them; createChooser lets the user pick the receiving app.
                    putExtra(Intent.EXTRA_TEXT, "$requestTitle\n\n$requestDescription\n\n$requestName")
                }
                this@RequestDetailActivity.startActivity(Intent.createChooser(shareIntent, null))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
