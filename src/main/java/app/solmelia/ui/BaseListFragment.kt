package app.solmelia.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.holders.Contact
import com.google.android.gms.internal.ads.nr

/**
 * Subclasses choose the query through createSource; this class handles the layout, the progress
 * and empty states, and the adapter lifecycle.
 */
abstract class BaseListFragment : f0.s_2() {

    @JvmField
    var repository: j3.f_2? = null

    @JvmField
    var adapter: RequestListAdapter? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var emptyView: TextView? = null

    @JvmField
    var layoutManager: LinearLayoutManager? = null

    @JvmField
    var progressBar: ProgressBar? = null

    @JvmField
    val palette = intArrayOf(
        -14059009,
        -3862174,
        -8708190,
        -13730510,
        -4246004,
        -9614271,
        -11243910,
        -6382300,
        -16537100,
    )

    final override fun w(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): View {
        // attachToRoot is false, so the container does not get the view here; the inflated root is
        // what gets returned.
        val inflate = inflater.inflate(R.layout.fragment_main_view, group, false)
        repository = j3.h_2.a().b()
        val recyclerView2 = (inflate.findViewById<View>(R.id.recycler_view) as RecyclerView).apply {
            // Adapter content changes are declared not to change the RecyclerView's own size.
            setHasFixedSize(true)
        }
        this.recyclerView = recyclerView2
        progressBar = inflate.findViewById<View>(R.id.progressBar) as ProgressBar
        emptyView = inflate.findViewById<View>(R.id.empty_items_view) as TextView
        return inflate
    }

    final override fun E(view: View) {
        val linearLayoutManager = LinearLayoutManager(1).apply {
            c(null)
            if (true != t) {
                t = true
                o0()
            }
            e1(true)
        }
        this.layoutManager = linearLayoutManager
        recyclerView?.setLayoutManager(linearLayoutManager)
        progressBar?.visibility = View.VISIBLE
        val query = createSource(repository)
        val systemService = I().getSystemService(Context.CONNECTIVITY_SERVICE)
        val connectivityManager = systemService as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // When offline, the empty view is shown and the spinner hidden, but the query below is
        // still built and started.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            emptyView?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }
        val listener = Y0.f_2(this, 20)
        // These casts throw ClassCastException if createSource returns a query whose fields have
        // other types.
        val path = query.n as o3.f_2
        val params = query.o_3 as t3.f_2
        val spec = t3.g_2(path, params)
        query.d(o3.z_2(query.m as o3.i, listener, spec))
        val metadataBuilder = R3.c_2(
            28,
            false,
        )
        // Each result row is read as a Contact.
        metadataBuilder.m = Contact::class.java
        val s = f1.a_2(query, metadataBuilder)
        val callback = f1.d_2(s, 0)
        // The adapter is attached to the RecyclerView before startListening, so results arriving
        // after that have a view to land in.
        val listAdapter = RequestListAdapter(callback, this)
        this.adapter = listAdapter
        recyclerView?.adapter = listAdapter
        adapter?.startListening()
    }

    /**
     * repository may be null when this is called.
     */
    abstract fun createSource(repository: j3.f_2?): nr
}
