/*
 * Hosts the prayer request list. onCreate sets up the collapsing toolbar with a translucent status
 * bar and places a LimitToLastQuery fragment in R.id.container. The add button opens
 * NewRequestActivity.
 */
package com.telvebex.rosaryhelper

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import app.solmelia.ui.LimitToLastQuery

class RequestListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_list)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The flags and the transparent colour let the collapsing header draw behind the status
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.statusBarColor = Color.TRANSPARENT;
        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)?.apply {
           setExpandedTitleTextAppearance(android.R.style.TextAppearance_Medium)
        }
        supportActionBar!!.title = "Prayer Requests"
        // A recreated screen gets its list back from the fragment manager.
        if (savedInstanceState == null) {
            val fragment = LimitToLastQuery()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.container, fragment)
            fragmentTransaction.commit()
        }
        findViewById<ExtendedFloatingActionButton>(R.id.fab_add)?.apply {
            // NewRequestActivity opens on top of this list, which stays in the back stack and
            // shows again when that screen finishes.
            setOnClickListener {
                this@RequestListActivity.startActivity(
                    Intent(this@RequestListActivity, NewRequestActivity::class.java)
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like Back here, leaving through the back handling rather than calling finish
        // directly.
        onBackPressed()
        return true
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
