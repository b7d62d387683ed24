/*
 * Shows a list of Contact items from a query that each subclass supplies through createSource.
 * onCreateView inflates the layout, fetches the repository and finds the list, progress and empty
 * views; onViewCreated then gives the list a reversed layout manager, shows progress, and builds
 * the query from that repository. It attaches ListStateListener to the query as a value event
 * registration, parses snapshots into Contact for a RequestListAdapter and starts it listening.
 * onDestroyView undoes both, so every view creation sets up a fresh adapter and registration.
 */
package app.solmelia.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.holders.Contact
import app.parse.SnapshotParser
import com.google.android.gms.internal.ads.nr
import com.google.firebase.database.core.Path
import com.google.firebase.database.core.Repo
import com.google.firebase.database.core.ValueEventRegistration
import com.telvebex.rosaryhelper.R

abstract class BaseListFragment : Fragment() {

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

    /** The progress and empty-state listener on the query, removed with the view. */
    private var stateRegistration: ValueEventRegistration? = null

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

    final override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_main_view, group, false)
        // Fetched again on each view creation and passed to createSource in onViewCreated.
        repository = j3.h_2.a().b()
        val recyclerView2 = (inflate.findViewById<View>(R.id.recycler_view) as RecyclerView).apply {
            // Tells the RecyclerView its own size does not depend on adapter contents, so item
            // changes do not force it to re-measure.
            setHasFixedSize(true)
        }
        this.recyclerView = recyclerView2
        progressBar = inflate.findViewById<View>(R.id.progressBar) as ProgressBar
        emptyView = inflate.findViewById<View>(R.id.empty_items_view) as TextView
        return inflate
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(requireContext()).apply {
            // These steps do what setReverseLayout does: fail if a layout pass is running, then
            // flip the flag and request layout only when it actually changes.
            assertNotInLayoutOrScroll(null)
            if (true != reverseLayout) {
                reverseLayout = true
                requestLayout()
            }
            // With reverseLayout, position 0 sits at the bottom and later items stack above it;
            // stackFromEnd sets which end the content is anchored to.
            stackFromEnd = true
        }
        this.layoutManager = linearLayoutManager
        recyclerView?.setLayoutManager(linearLayoutManager)
        progressBar?.visibility = View.VISIBLE
        val query = createSource(repository)
        val systemService = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)
        val connectivityManager = systemService as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no network the empty view shows and the progress bar hides at once, yet the
        // listener and adapter are still attached below.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            emptyView?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }
        val listener = ListStateListener(this)
        // The query's fields are cast to Firebase core types so the registration can be built by
        // hand, keyed by the query's path and params.
        val path = query.n as Path
        val params = query.o_3 as t3.f_2
        val spec = t3.g_2(path, params)
        stateRegistration = ValueEventRegistration(query.m as Repo, listener, spec)
        // The same object is kept in stateRegistration so onDestroyView can remove exactly this
        // registration.
        query.d(stateRegistration!!)
        val parser = SnapshotParser()
        // Each snapshot is parsed into a Contact.
        parser.modelClass = Contact::class.java
        val s = f1.a_2(query, parser)
        val callback = f1.d_2(s, 0)
        val listAdapter = RequestListAdapter(callback, this)
        this.adapter = listAdapter
        recyclerView?.adapter = listAdapter
        // Pairs with stopListening in onDestroyView.
        adapter?.startListening()
    }

    /** The adapter and the state listener stop with the view they fill; a new view starts new ones. */
    override fun onDestroyView() {
        adapter?.stopListening()
        // Removed through the registration's own repo; stays null if the view never reached
        // onViewCreated.
        stateRegistration?.let { it.repo.removeEventRegistration(it) }
        super.onDestroyView()
    }

    /**
     * Subclasses return the query to list; the repository passed in is the one fetched in
     * onCreateView.
     */
    abstract fun createSource(repository: j3.f_2?): nr
}
