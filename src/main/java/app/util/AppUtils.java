/*
 * Static helpers shared across the app: theme attribute lookup, view elevation sync, reminder
 * preferences, a notification channel, a share intent, interstitial ad pacing, and small int code
 * conversions that throw on unknown input. Realtime Database server values are resolved in a
 * chain. resolveNodeValues passes each entry of a write to resolveSnapshotNode, which calls
 * resolveServerValue on every leaf value and every priority, using the timestamp map built by
 * createServerValues. Ad pacing lives in shared static fields: showInterstitialAd and
 * incrementAdCount advance adShowCount, showInterstitialAd stores each show time, and
 * isAdTimeElapsed measures from it. Instance methods and the abstract members are for subclasses;
 * enqueue requires the subclass to be a P0.l_2.
 */
package app.util;

import app.interstitial.InterstitialDismissCallback;
import app.interstitial.InterstitialLoadCallback;
import app.prefs.PreferenceStore;

import C1.K_2;
import C1.r_2;

import G1.i;

import O0.d_2;
import O0.n_2;
import O0.o_2;

import P3.y_2;

import Q.G_2;
import Q.T_2;

import U2.g_2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.Nt;
import com.google.android.gms.internal.ads.Or;
import com.google.android.gms.internal.ads.Ot;
import com.google.android.gms.internal.ads.Pt;
import com.google.android.gms.internal.ads.ma;
import com.google.android.gms.internal.ads.ou;

import h2.f_2;

import i3.h_2;

import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;
import com.google.firebase.database.snapshot.PriorityUtilities;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w.e_2;

public abstract class AppUtils
{

    /**
     * Application context that the cached instant-app answer belongs to; isInstantApp2 recomputes
     * the answer when it is called with a different one.
     */
    public static Context appContext;
    /**
     * Cached result of isInstantApp2; null means it has not yet been computed for appContext.
     */
    public static Boolean instantAppCache;
    /**
     * showInterstitialAd shows an ad only while this is non-null.
     */
    public static H1.a_2 interstitialAd;
    /**
     * Counter read by showInterstitialAd, which treats every multiple of five as an ad slot; it
     * moves only while adCountEnabled is true.
     */
    public static int adShowCount;
    public static boolean adCountEnabled;
    /**
     * When true, the next showInterstitialAd call that does not show an ad starts one ad load and
     * clears this flag, so the load is not repeated on later calls.
     */
    public static boolean adLoadPending;

    public AppUtils() {
        new ConcurrentHashMap<>();
    }

    public AppUtils(int unused) {
    }

    /**
     * Synchronized so the two cache fields change together. The cached answer is kept until a call
     * brings a different application context. Otherwise, when d2.b_2.f() holds, the package
     * manager is asked; if it does not hold, the result is whether the instant-apps runtime class
     * can be loaded.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext == null || instantAppCache == null || appContext != applicationContext) {
            instantAppCache = null;
            if (d2.b_2.f()) {
                instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    instantAppCache = Boolean.FALSE;
                }
            }
            appContext = applicationContext;
        }
        return instantAppCache;
    }

    /**
     * Adds a 0-to-0 ValueAnimator at index 0 of items, lasting until the latest end (start delay
     * plus duration) among them, so the set's own length covers every item. Example: one animator
     * with delay 100 and duration 200 and another with 0 and 250 give a 300 ms filler. The
     * caller's list is changed in place, and an empty list gets a 0 ms filler.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList<Animator> items) {
        long totalDuration = 0;
        int itemCount = items.size();
        for (int i = 0; i < itemCount; ++i) {
            Animator animator = items.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }

        Animator dummyAnimator = ValueAnimator.ofInt(0, 0);
        dummyAnimator.setDuration(totalDuration);
        items.add(0, dummyAnimator);
        animatorSet.playTogether(items);
    }

    public static TypedValue resolveThemeAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // The true argument follows theme references to the final value; when the theme has no
        // value for attr, null is returned.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean getThemeBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue typedValue = resolveThemeAttribute(context, attr);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; an attribute of any other type, or a missing
        // one, falls back to defaultValue.
        if (typedValue != null && typedValue.type == 18) {
            return typedValue.data != 0;
        }
        return defaultValue;
    }

    /**
     * Replaces a server-value placeholder (a map holding ".sv") with a concrete value; any other
     * input comes back unchanged. A ".sv" of "timestamp" takes the entry from the timestamp map. A
     * map with a numeric "increment" adds it to the node from timestampWrapper when that node is a
     * numeric leaf; otherwise the increment alone is the result. Example: stored 5 and increment 3
     * give 8L, and stored 5 and increment 1.5 give 6.5. Unknown placeholder shapes are returned as
     * they are.
     */
    public static Object resolveServerValue(Object o, DeferredValueProvider timestampWrapper, HashMap timestamp) {
        if (!(o instanceof Map)) {
            return o;
        }
        Map map = (Map) o;
        if (!map.containsKey(".sv")) {
            return o;
        }
        Object sv = map.get(".sv");
        Object obj = null;
        if (sv instanceof String) {
            if ("timestamp".equals(sv) && timestamp.containsKey("timestamp")) {
                obj = timestamp.get("timestamp");
            } else {
                return o;
            }
        } else if (sv instanceof Map) {
            Map increment = (Map) sv;
            if (increment.containsKey("increment")) {
                Object obj2 = increment.get("increment");
                if (obj2 instanceof Number) {
                    Number number = (Number) obj2;
                    Number number2 = number;
                    Node snap = timestampWrapper.node();
                    if (snap.isLeaf() && (snap.getValue() instanceof Number)) {
                        Number v = (Number) snap.getValue();
                        // If either operand is floating point, the sum is a double, so the
                        // fraction is kept.
                        if (number instanceof Double || number instanceof Float || v instanceof Double || v instanceof Float) {
                            number2 = Double.valueOf(number.doubleValue() + v.doubleValue());
                        } else {
                            long longValue = number.longValue();
                            long longValue2 = v.longValue();
                            // Example for the check below: Long.MAX_VALUE plus 1 wraps to a
                            // negative sum whose sign differs from both operands. Both XORs are
                            // then negative, their AND is negative, and the double sum is used
                            // instead.
                            long lSum = longValue + longValue2;
                            // fall back to double when the long sum overflows
                            if (((longValue ^ lSum) & (longValue2 ^ lSum)) >= 0) {
                                number2 = Long.valueOf(lSum);
                            } else {
                                number2 = Double.valueOf(number.doubleValue() + v.doubleValue());
                            }
                        }
                    }
                    obj = number2;
                } else {
                    return o;
                }
            } else {
                return o;
            }
        } else {
            return o;
        }
        return obj != null ? obj : o;
    }

    /**
     * Starts from an empty write and adds every entry of write, each resolved against path joined
     * with that entry's key.
     */
    public static CompoundWrite resolveNodeValues(CompoundWrite write, Repo mutableTree, Path path, HashMap map) {
        HashMap<Path, Node> result = new HashMap<>();
        for (Map.Entry<Path, Node> entry : write.writes().entrySet()) {
            // Each entry gets its own provider rooted at path plus that entry's key, so an
            // increment reads the current value at that exact location.
            DeferredValueProvider childProvider = new DeferredValueProvider(mutableTree, path.child(entry.getKey()));
            Node resolved = resolveSnapshotNode(entry.getValue(), childProvider, map);
            result.put(entry.getKey(), resolved);
        }
        return CompoundWrite.fromPaths(result);
    }

    /**
     * Priority is resolved before the value. A leaf whose value and priority are both unchanged is
     * returned as the same instance. An empty node is returned as is. Other nodes have their
     * children rewritten one by one into holder, and the priority is reapplied only if it changed.
     */
    public static Node resolveSnapshotNode(Node node, DeferredValueProvider _this, HashMap connection) {
        Object v = node.getPriority().getValue();
        // The priority is read through the ".priority" child of the provider, so an increment
        // placed on a priority adds to the stored priority.
        Object priority = resolveServerValue(v, _this.getImmediateChild(ChildKey.of(".priority")), connection);
        if (node.isLeaf()) {
            Object resolved = resolveServerValue(node.getValue(), _this, connection);
            if (resolved.equals(node.getValue())) {
                // priority == v also covers the case where both are null, in which equals could
                // not be called.
                if (priority == v || (priority != null && v != null && priority.equals(v))) {
                    return node;
                }
            }
            return NodeUtilities.toNode(resolved,
                    PriorityUtilities.fromValue(null, priority));
        } else if (node.isEmpty()) {
            return node;
        } else {
            Node holder = node;
            for (NamedNode child : node) {
                Node resolvedChild = resolveSnapshotNode(child.node, _this.getImmediateChild(child.key), connection);
                // Only changed children are written back. A subtree with no placeholders and the
                // same priority therefore comes back as the same instance.
                if (resolvedChild != child.node) {
                    holder = holder.withChild(child.key, resolvedChild);
                }
            }
            if (!holder.getPriority().equals(priority)) {
                return holder.updatedWith(PriorityUtilities.fromValue(null, priority));
            }
            return holder;
        }
    }

    /**
     * Like resolveThemeAttribute, but when the theme lacks the attribute it throws
     * IllegalArgumentException naming widgetName and the attribute's resource name.
     */
    public static TypedValue requireThemeAttribute(int attrResId, Context context, String widgetName) {
        TypedValue colorPrimary = resolveThemeAttribute(context, attrResId);
        if (colorPrimary == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", widgetName,
                            context.getResources().getResourceName(attrResId)
                    )
            );
        }
        return colorPrimary;
    }

    /**
     * Only a background of type g_2 takes the elevation; any other background, or none, is left
     * alone.
     */
    public static void setBackgroundElevation(ViewGroup layout, float elevation) {
        Drawable background = layout.getBackground();
        if (background instanceof g_2) {
            ((g_2) background).j(elevation);
        }
    }

    /**
     * Runs only when drawable.l.b is set and its flag a is true. It sums G_2.i over every View
     * ancestor, stopping at the first parent that is not a View. It calls drawable.n() only when
     * that sum differs from the stored drawable.l.l, so an unchanged hierarchy causes no call.
     */
    public static void updateElevationFromParents(View view, g_2 drawable) {
        L2.a_2 overlay = drawable.l.b;
        if (overlay != null && overlay.a) {
            float parentAbsoluteElevation = 0;
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                WeakHashMap weakHashMap = T_2.a;
                parentAbsoluteElevation += G_2.i((View) parent);
                parent = parent.getParent();
            }
            if (drawable.l.l != parentAbsoluteElevation) {
                drawable.l.l = parentAbsoluteElevation;
                drawable.n();
            }
        }
    }

    /**
     * Shortcut to updateElevationFromParents for a layout whose background is a g_2.
     */
    public static void updateBackgroundElevation(ViewGroup layout) {
        Drawable background = layout.getBackground();
        if (background instanceof g_2) {
            updateElevationFromParents(layout, (g_2) background);
        }
    }

    /**
     * Does nothing when context is null or when the store or editor is missing; commit() writes
     * synchronously before returning.
     */
    public static final void putBooleanPref(Context context, String key, Boolean value) {
        SharedPreferences preferences = context != null ? PreferenceStore.getPreferences(context) : null;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putBoolean(key, value);
                if (updated != null) {
                    updated.commit();
                }
            }
        }
    }

    /**
     * Maps e_2.b(value) results 0 to 5 to the same number; any other result throws, with value
     * described by q0.a_2.t.
     */
    public static int toStateInt(int value) {
        int ordinal = e_2.b(value);
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal == 4) {
            return 4;
        }
        if (ordinal == 5) {
            return 5;
        }
        throw new IllegalArgumentException("Could not convert " + q0.a_2.t(value) + " to int");
    }

    /**
     * json is an array of objects with "bk" (bundle key), "sk" (preference key) and "type". Each
     * stored preference value is copied into the bundle under bk when its stored type matches.
     * Empty or unparsable json gives Bundle.EMPTY. Example: {"bk":"x","sk":"file/key","type":2}
     * puts the Boolean stored under key in preferences file "file" into x.
     */
    public static Bundle buildBundleFromPreferences(Context context, String json) {
        JSONArray array = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                array = new JSONArray(json);
            } catch (JSONException e) {
                i.e("JSON parsing error", e);
                array = null;
            }
        }
        if (array == null) {
            return Bundle.EMPTY;
        }
        Bundle bundle = new Bundle();
        for (int index = 0; index < array.length(); index++) {
            JSONObject object = array.optJSONObject(index);
            String bundleKey = object.optString("bk");
            String prefKey = object.optString("sk");
            // JSON types 0, 1 and 2 map to string, number and boolean; an absent type (-1) or any
            // other value makes the entry skipped.
            int type = object.optInt("type", -1);
            // 1 = string, 2 = number, 3 = boolean, 0 = unsupported
            int valueType;
            if (type == 0) {
                valueType = 1;
            } else if (type == 1) {
                valueType = 2;
            } else if (type == 2) {
                valueType = 3;
            } else {
                valueType = 0;
            }
            if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(prefKey) || valueType == 0) {
                continue;
            }
            // "file/key" reads from a named preferences file, "key" from the default one
            List parts = Or.h(new ou('/')).m(prefKey);
            Object value = null;
            // A key with more than one slash splits into three or more parts and is skipped, as is
            // a key that is not found.
            if (parts.size() <= 2 && !parts.isEmpty()) {
                SharedPreferences preferences;
                String key;
                if (parts.size() == 1) {
                    preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    key = (String) parts.get(0);
                } else {
                    preferences = context.getSharedPreferences((String) parts.get(0), 0);
                    key = (String) parts.get(1);
                }
                value = preferences.getAll().get(key);
            }
            if (value == null) {
                continue;
            }
            if (valueType == 1) {
                if (value instanceof String) {
                    bundle.putString(bundleKey, (String) value);
                }
            } else if (valueType == 2) {
                // The number type copies only Integer, Long and Float values; a value stored with
                // a type other than the requested one is dropped without error.
                if (value instanceof Integer) {
                    bundle.putInt(bundleKey, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(bundleKey, (Long) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(bundleKey, (Float) value);
                }
            } else if (value instanceof Boolean) {
                bundle.putBoolean(bundleKey, (Boolean) value);
            }
        }
        return bundle;
    }

    /**
     * The database is deleted only when the M7.Q5 flag read through r_2.d.c is true, but the three
     * store calls below run either way. An IOException from any of them stops the remaining calls
     * and is passed to B1.r_2.B.g.i.
     */
    public static void clearStorageOnIdlessMode(Context context) {
        H7 flag = M7.Q5;
        if ((Boolean) r_2.d.c.a(flag) && context != null) {
            context.deleteDatabase("OfflineUpload.db");
        }
        try {
            Nt primaryStore = Nt.f(context);
            Ot secondaryStore = Ot.g(context);
            Pt tertiaryStore = Pt.g(context);
            primaryStore.g();
            // primaryStore.d(true) runs while holding the Nt class lock.
            synchronized (Nt.class) {
                primaryStore.d(true);
            }
            secondaryStore.h();
            tertiaryStore.r();
        } catch (IOException e) {
            B1.r_2.B.g.i("clearStorageOnIdlessMode", e);
        }
    }

    /**
     * The ObjectInputStream header is followed by a count, then that many pairs of a UTF string
     * (parsed as a Uri) and a boolean, each added to result.a as a d_2. Null bytes give an empty
     * result. A read failure is printed, and entries read before it are kept. A count of zero or
     * less adds nothing.
     */
    public static O0.e_2 deserializeUris(byte[] bytes) {
        O0.e_2 result = new O0.e_2();
        if (bytes == null) {
            return result;
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectStream = null;
        try {
            objectStream = new ObjectInputStream(byteStream);
            for (int count = objectStream.readInt(); count > 0; count--) {
                Uri uri = Uri.parse(objectStream.readUTF());
                boolean flag = objectStream.readBoolean();
                result.a.add(new d_2(uri, flag));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                byteStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Throws NullPointerException with str as its message when o is null.
     */
    public static void checkNotNull(Object o, String str) {
        if (o == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Example: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. min is tested first, so
     * when min is above max, a value below min returns min.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Type 1 selects U2.d_2; every other value, including 0 and negatives, selects U2.i.
     */
    public static d1.a_2 createTreatment(int type) {
        if (type == 1) {
            return new U2.d_2();
        }
        return new U2.i();
    }

    /**
     * Below API 26 nothing happens. On 26 and later, a high-importance channel with red lights and
     * vibration is built; it is registered only when notificationManager is non-null.
     */
    public static final void createNotificationChannel(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("primary_notification_channel",
                    "Prayer reminder", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setDescription("Daily prayer reminder");
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * adShowCount advances by one on each call while counting is on, so an ad is due at every
     * fifth count (5, 10, ...). An ad is shown only at such a count and once the interval has
     * elapsed; the screen then ends when the ad is dismissed or fails to show.
     */
    public static final void showInterstitialAd(Context context) {
        if (adCountEnabled) {
            int count = adShowCount;
            adShowCount = count + 1;
        }
        // When f_2.C(context) holds, the activity just finishes, with no ad shown and no load
        // started, though the counter has already moved.
        if (context != null && f_2.C(context)) {
            ((Activity) context).finish();
        } else if (interstitialAd != null && adShowCount % 5 == 0 && isAdTimeElapsed(context)) {
            H1.a_2 ad = interstitialAd;
            if (ad != null) {
                // The callback is attached before b(activity) is called, so it is in place for the
                // ad's events.
                InterstitialDismissCallback callback = new InterstitialDismissCallback(context);
                ma adImpl = (ma) ad;
                try {
                    K_2 listener = adImpl.c;
                    if (listener != null) {
                        listener.K0(new C1.s_2(callback));
                    }
                } catch (RemoteException e) {
                    i.k("#007 Could not call remote method.", e);
                }
            }
            Activity activity = (Activity) context;
            H1.a_2 adToShow = interstitialAd;
            if (adToShow != null) {
                adToShow.b(activity);
            }
            // isAdTimeElapsed measures its interval from the show time stored here.
            long now = Calendar.getInstance().getTimeInMillis();
            SharedPreferences.Editor editor = context.getSharedPreferences("adTimePreference", 0).edit();
            editor.putLong("adTime", now);
            editor.apply();
        } else {
            // One load is started per setting of adLoadPending; the flag is cleared even when
            // context is null and no load was made.
            if (adLoadPending) {
                h_2 requestBuilder = new h_2(10);
                v1.e_2 request = new v1.e_2(requestBuilder);
                if (context != null) {
                    Log.i("====", "initAndLoadInterstialAd");
                    H1.a_2.a(context, "ca-app-pub-0000000000000000/0000000000", request, new InterstitialLoadCallback());
                }
                adLoadPending = false;
            }
            // isAdTimeElapsed is evaluated again here only to build the log text.
            Log.d("===TAG",
                    new StringBuilder("The Interstitial ad wasn't ready yet. isAdCountOk : ")
                    .append(adShowCount % 5 == 0).append(" showCountAd: ").append(adShowCount)
                    .append("  isAdTimeElapsed(cxt): ").append(isAdTimeElapsed(context)).append(' ').toString());
            ((Activity) context).finish();
        }
    }

    /**
     * Shares the app: its name and its store link, through the system's chooser.
     */
    public static void openLastMenuOption(Activity activity) {
        String appName = activity.getString(com.telvebex.rosaryhelper.R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // With a null title, the chooser uses the system's default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * resolveServerValue looks up the "timestamp" key of this map for a timestamp placeholder.
     * clock.d() is read once, so every placeholder resolved with the same map gets the same time.
     */
    public static HashMap createServerValues(r3.a_2 clock) {
        HashMap map = new HashMap<>();
        map.put("timestamp", clock.d());
        return map;
    }

    /**
     * Uses the application context when there is one, so callers holding different contexts share
     * one file; otherwise it falls back to context itself.
     */
    public static SharedPreferences getMessagingPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        return (applicationContext != null ? applicationContext : context)
                .getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * A missing key reads as false.
     */
    public static final boolean getBooleanPref(Context context, String key) {
        SharedPreferences preferences = context != null ? PreferenceStore.getPreferences(context) : null;
        return preferences.getBoolean(key, false);
    }

    /**
     * Defaults to 20 when no hour is stored; with getMinute's default of 0, an unset reminder
     * reads as 20:00.
     */
    public static final int getHour(Context context) {
        SharedPreferences preferences = context != null ? PreferenceStore.getPreferences(context) : null;
        return preferences.getInt("hour", 20);
    }

    public static final int getMinute(Context context) {
        SharedPreferences preferences = context != null ? PreferenceStore.getPreferences(context) : null;
        return preferences.getInt("minute", 0);
    }

    /** The reminder screens ask for the saved hour and minute under these names. */
    public static final int getPreferenceHour(Context context) {
        return getHour(context);
    }

    public static final int getPreferenceMinute(Context context) {
        return getMinute(context);
    }

    public static final int getReminderHour(Context context) {
        return getHour(context);
    }

    public static final int getReminderMinute(Context context) {
        return getMinute(context);
    }

    public static final boolean getPreferenceBoolean(Context context, String key) {
        return getBooleanPref(context, key);
    }

    /** Saves whether the reminder rings on the given day ("sun" ... "sat"). */
    public static final void setReminderDay(Context context, String day, Boolean value) {
        putBooleanPref(context, day, value);
    }

    /**
     * Same counting as in showInterstitialAd: one step per call while counting is on.
     */
    public static final void incrementAdCount() {
        if (adCountEnabled) {
            adShowCount++;
        }
    }

    /**
     * 0 maps to 1 and 1 maps to 2; anything else throws with the number in the message.
     */
    public static int toBackoffPolicy(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        throw new IllegalArgumentException(q0.a_2.j(i, "Could not convert ", " to BackoffPolicy"));
    }

    /**
     * 0 to 4 map to 1 to 5. 5 maps to 6 only on API 30 or later; below that, and for any other
     * input, it throws.
     */
    public static int toNetworkType(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        if (i != 5 || Build.VERSION.SDK_INT < 30) {
            throw new IllegalArgumentException(q0.a_2.j(i, "Could not convert ", " to NetworkType"));
        }
        return 6;
    }

    /**
     * Same shape as toBackoffPolicy: 0 gives 1, 1 gives 2, and anything else throws.
     */
    public static int toOutOfQuotaPolicy(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        throw new IllegalArgumentException(q0.a_2.j(i, "Could not convert ", " to OutOfQuotaPolicy"));
    }

    /**
     * Shifts 0 to 5 up by one, so 3 gives 4; other values throw.
     */
    public static int toWorkState(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        if (i == 5) {
            return 6;
        }
        throw new IllegalArgumentException(q0.a_2.j(i, "Could not convert ", " to State"));
    }

    /**
     * adInterval is stored in seconds, with a default of 60, so 60 s gives 60000 ms. The
     * comparison is strict. With no stored adTime, the epoch baseline makes this true.
     */
    public static boolean isAdTimeElapsed(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("adTimePreference", 0);
        long lastAdTime = preferences.getLong("adTime", 0L);
        long interval = preferences.getLong("adInterval", 60L);
        // Example: 30 s after the last ad with the default interval, 30000 > 60000 is false.
        return Calendar.getInstance().getTimeInMillis() - lastAdTime > interval * 1000;
    }

    /**
     * Copies stream into a temp file from f_2.E, then loads the typeface from that file. No temp
     * file, a failed copy by f_2.j, or a RuntimeException while loading gives null. Once a temp
     * file exists, it is deleted in every case, after the typeface has been created from it.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream stream) {
        File tempFile = f_2.E(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!f_2.j(tempFile, stream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Works like createTypefaceFromStream, but copies the resource id into the temp file with
     * f_2.i.
     */
    public Typeface createTypefaceFromResource(Context context, Resources resources, int id, String path, int style) {
        File tempFile = f_2.E(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!f_2.i(tempFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Wraps the request in a one-item list and hands it to a P0.e_2 continuation; this object must
     * be a P0.l_2, or the cast fails. If the continuation's f flag is already set, its ids in d
     * are logged and nothing runs. Otherwise a Y0.d_2 built from the continuation runs on the
     * manager's j executor.
     */
    public void enqueue(o_2 request) {
        List requests = Collections.singletonList(request);
        P0.l_2 workManager = (P0.l_2) this;
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        P0.e_2 continuation = new P0.e_2(workManager, requests);
        if (!continuation.f) {
            Y0.d_2 runnable = new Y0.d_2(continuation);
            workManager.j.execute(runnable);
        } else {
            n_2 logger = n_2.c();
            String message = q0.a_2.l("Already enqueued work ids (", TextUtils.join(", ", continuation.d), ")");
            logger.f(P0.e_2.g, message, new Throwable[0]);
        }
    }

    /**
     * Bit 1 of style asks for weight 700 instead of 400, and bit 2 asks for italic. The score is
     * twice the weight gap plus 1 for an italic mismatch, so weight outweighs slant. Ties keep the
     * earlier font, and an empty array gives null. Example: for a 700 italic target, (700,
     * upright) scores 1 and (600, italic) scores 200, so the first wins.
     */
    public N.h_2 findClosestMatch(N.h_2[] fonts, int style) {
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        N.h_2 best = null;
        int bestScore = Integer.MAX_VALUE;
        for (N.h_2 font : fonts) {
            int score = Math.abs(font.c - targetWeight) * 2 + (font.d == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public ActivityResultContract.SynchronousResult getSyncResult(Context context, Object input) {
        return null;
    }

    public abstract boolean isEnabled();

    public abstract void onError(Throwable error);

    public abstract void onResult(y_2 task);

    public abstract Object parseResult(int resultCode, Intent intent);

    public abstract void setAllCaps(boolean allCaps);

    public abstract void setEnabled(boolean enabled);

    public abstract void accept(Object first, Object second);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod method);

    public abstract Typeface createFromFontFamily(Context context, H.g_2 family, Resources resources, int style);

    public abstract Typeface createFontFromVariants(Context context, N.h_2[] fonts, int style);

    public abstract Intent createIntent(Context context, Object input);

    public abstract InputFilter[] getFilters(InputFilter[] filters);
}
