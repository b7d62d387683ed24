/*
 * Opens the detail screen for one request row. It copies the row's name, title, description,
 * country and date, plus its list position, into intent extras. The values are read from the
 * Contact when the row is tapped, not when the listener is built.
 */
package app.solmelia.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.holders.Contact;
import app.util.AppUtils;
import com.telvebex.rosaryhelper.RequestDetailActivity;

public final class RequestDetailClickListener implements View.OnClickListener {
    public final BaseListFragment fragment;
    public final Contact request;
    public final int position;

    public RequestDetailClickListener(BaseListFragment fragment, Contact request, int position) {
        this.fragment = fragment;
        this.request = request;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseListFragment baseListFragment = this.fragment;
        Contact requestItem = this.request;
        int i = this.position;
        Intent intent = new Intent(baseListFragment.getActivity(), RequestDetailActivity.class);
        intent.putExtra("name", requestItem.getName());
        intent.putExtra("title", requestItem.getTitle());
        intent.putExtra("description", requestItem.getDescription());
        intent.putExtra("country", requestItem.getCountry());
        intent.putExtra("date", requestItem.getDate());
        intent.putExtra("position", i);
        // If the fragment is detached the screen is not opened, yet the ad counter below is still
        // bumped.
        Context context = baseListFragment.getActivity();
        if (context != null) {
            context.startActivity(intent);
        }
        AppUtils.incrementAdCount();
    }
}
