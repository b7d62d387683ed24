/*
 * RecyclerView adapter behind a ViewPager2 that hosts one fragment per page over eight fixed
 * pages, with each item id equal to its position. onBindViewHolder creates a missing fragment and
 * restores its saved state. onViewAttachedToWindow adds the fragment to the FragmentManager and
 * puts its view in the holder's FrameLayout, and onViewRecycled and removeStaleFragments take
 * fragments out again. Three LongMaps hold the shared state: fragments and savedStates keyed by
 * item id, and holderIds linking each item id to its container's view id.
 */
package app.solmelia.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.pager.PageChangeCallback;

import app.ui.MediaControllerHolder;

import collections.ArraySearch;
import collections.ItemSet;
import collections.LongMap;

import observers.LifecycleHook;

import pagers.ContainerLayoutListener;
import pagers.DataChangeObserver;
import pagers.DeferredBindObserver;
import pagers.FragmentViewHolder;
import pagers.PageMediator;

import views.ViewRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewPagerStateAdapter extends RecyclerView.Adapter {

  public final FragmentManager fragmentManager;
  public final Lifecycle lifecycle;
  public final int containerId;

  /**
   * Maps each item id to its page Fragment, from bind until removeFragment commits the removal.
   */
  public final LongMap fragments = new LongMap();
  /**
   * Holds the SavedState captured on removal, which is handed back through setInitialSavedState at
   * the next bind.
   */
  public final LongMap savedStates = new LongMap();
  /**
   * Maps each item id to the Integer view id of its container; getItemIdForViewId throws if one
   * view id appears twice.
   */
  public final LongMap holderIds = new LongMap();
  /**
   * While this is true, removeStaleFragments skips its second pass and leaves hasStaleFragments
   * set.
   */
  public boolean inGracePeriod = false;
  /**
   * Set when removeFragment could not commit because state was saved; it makes
   * removeStaleFragments scan for fragments to drop.
   */
  public boolean hasStaleFragments = false;

  public PageMediator mediator;
  public final ActivityResultLauncher<Intent> resLauncher;

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // The adapter serves one RecyclerView at a time, so a second attach before a detach throws.
    if (this.mediator != null) {
      throw new IllegalArgumentException();
    } else {
      PageMediator mediator;
      mediator = new PageMediator(this);
      this.mediator = mediator;
      ViewPager2 pager = PageMediator.findPager(recyclerView);
      mediator.pager = pager;
      PageChangeCallback pageListener = new PageChangeCallback(mediator,
                                               0);
      mediator.pageCallback = pageListener;
      pager.registerOnPageChangeCallback(pageListener);
      mediator.dataObserver = new DataChangeObserver(mediator, 0);
      registerAdapterDataObserver((DataChangeObserver) mediator.dataObserver);
      mediator.lifecycleObserver = new LifecycleHook(mediator, 1);
      this.lifecycle.addObserver((LifecycleHook) mediator.lifecycleObserver);
    }
  }

  @Override
  public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    PageMediator mediator;
    mediator = this.mediator;
    ViewPager2 pager = PageMediator.findPager(recyclerView);
    // Undoes each registration made on attach, then clears mediator so that a later attach passes
    // the null check.
    pager.unregisterOnPageChangeCallback((PageChangeCallback) mediator.pageCallback);
    ((ViewPagerStateAdapter) mediator.adapter)
        .unregisterAdapterDataObserver((DataChangeObserver) mediator.dataObserver);
    ((ViewPagerStateAdapter) mediator.adapter).lifecycle
        .removeObserver((LifecycleHook) mediator.lifecycleObserver);
    mediator.pager = null;
    this.mediator = null;
  }

  @Override
  public final int getItemCount() {
    return 8;
  }

  @Override
  public final long getItemId(int position) {
    // Stable ids equal positions, so page 3 has item id 3 and fragment key 3.
    return (long) position;
  }

  @Override
  public final RecyclerView.ViewHolder
  onCreateViewHolder(ViewGroup parent, int viewType) {
    FrameLayout
        container = new FrameLayout(parent.getContext());
    // -1 is MATCH_PARENT, so each page fills the pager.
    container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    WeakHashMap viewTags = ViewRegistry.entries;
    // holderIds tells holders apart by this generated view id.
    container.setId(View.generateViewId());
    container.setSaveEnabled(false);
    return new FragmentViewHolder(container);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    long itemId;
    itemId = ((FragmentViewHolder) holder).getItemId();
    int viewIdForViewHolder = ((FrameLayout) ((FragmentViewHolder) holder).itemView)
                                   .getId();
    Long boundItemIdForViewId =
        getItemIdForViewId(viewIdForViewHolder);
    // If container 42 held item 3 and is now bound to item 5, item 3's fragment and link are
    // removed before 5 maps to 42.
    if (boundItemIdForViewId != null && boundItemIdForViewId != itemId) {
      removeFragment(boundItemIdForViewId);
      this.holderIds.remove(boundItemIdForViewId);
    }

    this.holderIds.put(itemId,
                     (Object) viewIdForViewHolder);
    long key;
    key = (long) position;
    // Compact the map before searching its sorted keys.
    if (this.fragments.dirty) {
      this.fragments.compact();
    }
    // A negative search result means this position has no fragment yet; an existing fragment is
    // reused.
    if (ArraySearch.binarySearch(this.fragments.keys, this.fragments.count, key) < 0) {
      Fragment fragment;
      // Position 7 gets HomeMenuFragment, and positions 0 to 6 get a MysteryListFragment with
      // category set to the position and dayIndex set to containerId.
      if (position == 7) {
        fragment = new HomeMenuFragment();
      } else {
        ActivityResultLauncher<Intent> resultLauncher;
        resultLauncher = this.resLauncher;
        MysteryListFragment mysteryListFragment = new MysteryListFragment();
        mysteryListFragment.category = position;
        mysteryListFragment.dayIndex = this.containerId;
        mysteryListFragment.resultLauncher = resultLauncher;
        fragment = mysteryListFragment;
      }

      Fragment.SavedState fragmentState = this.savedStates.get(key, (Object) null);

      // setInitialSavedState only works before the fragment joins a manager.
      if (fragment.getFragmentManager() != null) {
        throw new IllegalStateException("Fragment already added");
      }
      fragment.setInitialSavedState(fragmentState);

      this.fragments.put(key, fragment);
    }

    FrameLayout container = (FrameLayout) ((FragmentViewHolder) holder)
                                                 .itemView;
    WeakHashMap viewTags = ViewRegistry.entries;
    // A container not yet in the window is handled in onViewAttachedToWindow instead.
    if (container.isAttachedToWindow()) {
      if (container.getParent() != null) {
        throw new IllegalStateException("Design assumption violated.");
      }
      container.addOnLayoutChangeListener(
          new ContainerLayoutListener(this, container, (FragmentViewHolder) holder));
    }
    this.removeStaleFragments();
  }

  @Override
  public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
    // Returning true makes RecyclerView recycle a holder even when its view has transient state,
    // so onViewRecycled still releases its fragment.
    return true;
  }

  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    this.bindFragment((FragmentViewHolder) holder);
    this.removeStaleFragments();
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    // Recycling the holder releases the page's fragment and its container link; a page only
    // leaving the window keeps its fragment, so swiping back to a cached page rebinds it.
    Long boundItemIdForViewId = getItemIdForViewId(((FrameLayout) ((FragmentViewHolder) holder)
                                                               .itemView)
                                                       .getId());
    // With no link, the holder was never bound or was already released, so nothing happens.
    if (boundItemIdForViewId != null) {
      removeFragment(boundItemIdForViewId);
      this.holderIds.remove(boundItemIdForViewId);
    }

  }

  public final void removeStaleFragments() {
    // Fragment transactions cannot commit after the manager saves state, so cleanup waits until
    // then.
    if (this.hasStaleFragments && !this.fragmentManager
                                        .isStateSaved()) {
      ItemSet itemIdsToRemove = new ItemSet(0);
      int ix = 0;

      // First pass: fragments keyed outside 0 to 7 are queued and unlinked.
      for (int count = this.fragments.size(); ix < count; ++ix) {
        long itemId = this.fragments.keyAt(ix);
        if (!isTabItemId(itemId)) {
          itemIdsToRemove.add(itemId);
          this.holderIds.remove(itemId);
        }
      }

      if (!this.inGracePeriod) {
        this.hasStaleFragments = false;
        ix = 0;

        // Second pass: unlinked fragments are queued unless their view still has a parent.
        for (int count = this.fragments.size(); ix < count; ++ix) {
          long itemId = this.fragments.keyAt(ix);
          if (this.holderIds.dirty) {
            this.holderIds.compact();
          }
          if (ArraySearch.binarySearch(this.holderIds.keys, this.holderIds.count, itemId) < 0) {
            Fragment fragment;
            fragment = this.fragments
                                  .get(itemId, (Object) null);
            if (fragment != null) {
              View view = fragment.getView();
              if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                  continue;
                }
              }
            }

            itemIdsToRemove.add(itemId);
          }
        }
      }

      // Removal happens after the loops so the keyAt indexes do not shift; an id queued twice is
      // harmless because removeFragment ignores ids already gone.
      Iterator iterator = itemIdsToRemove.iterator();

      while (iterator.hasNext()) {
        Long id = (Long) iterator.next();
        this.removeFragment(id.longValue());
      }
    }

  }

  public final Long getItemIdForViewId(int viewId) {
    Long result = null;
    int index = 0;

    for (int count = this.holderIds.size(); index < count;
         ++index) {
      if (((Integer) this.holderIds.valueAt(index)).intValue() == viewId) {
        if (result != null) {
          // Two items in one container would make the answer ambiguous.
          throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
        }

        result = this.holderIds.keyAt(index);
      }
    }

    return result;
  }

  public final void bindFragment(FragmentViewHolder holder) {
    // onBindViewHolder must have created this item's fragment first, or this throws.
    long itemId = holder.getItemId();
    Fragment fragment =
        (Fragment) this.fragments.get(itemId,
                              (Object) null);
    if (fragment == null) {
      throw new IllegalStateException("Design assumption violated.");
    } else {
      FrameLayout container;
      container = (FrameLayout) holder.itemView;
      View view = fragment.getView();
      // A fragment that holds a view must already be added; the branches below handle added
      // without a view, added with a view, and not added.
      if (!fragment.isAdded() && view != null) {
        throw new IllegalStateException("Design assumption violated.");
      } else {
        boolean added = fragment.isAdded();
        FragmentManager manager = this.fragmentManager;
        if (added && view == null) {
          // Attach the view once the fragment has created it.
          ViewCreatedCallback viewCreatedCallback = new ViewCreatedCallback(this, fragment, container, 2, false);
          manager.registerFragmentLifecycleCallbacks(viewCreatedCallback,
              viewCreatedCallback.recursive);
        } else if (fragment.isAdded() && view.getParent() != null) {
          // A view that already has a parent moves only when that parent is another container.
          if (view.getParent() != container) {
            attachToLayout(view, container);
          }
        } else if (fragment.isAdded()) {
          attachToLayout(view, container);
        } else if (!manager.isStateSaved()) {
          // The callback is registered before commitNow so that a view created during the commit
          // is caught.
          ViewCreatedCallback viewCreatedCallback = new ViewCreatedCallback(this, fragment, container, 2, false);
          manager.registerFragmentLifecycleCallbacks(viewCreatedCallback,
              viewCreatedCallback.recursive);
          FragmentTransaction fragmentTransaction =
              manager.beginTransaction();
          // Tagged by item id, so item 3 becomes f3, and capped at STARTED; commitNow finishes
          // before it returns.
          fragmentTransaction.add(fragment,
                                  "f" + holder.getItemId());
          fragmentTransaction
              .setMaxLifecycle(fragment,
                 Lifecycle.State.STARTED);
          fragmentTransaction.commitNow();
          // bindFragment therefore needs the adapter to be attached, since mediator is
          // dereferenced here.
          this.mediator.update(false);
        } else if (!manager.isDestroyed()) {
          DeferredBindObserver lifecycleObserver =
              new DeferredBindObserver(this, holder);
          this.lifecycle.addObserver(lifecycleObserver);
        }
      }
    }
  }

  public final void removeFragment(long itemId) {
    Fragment.SavedState savedState = null;
    Fragment fragment;
    fragment = (Fragment) this.fragments.get(itemId,
                                                 (Object) null);
    // Unknown ids do nothing, so repeated removal of one id is harmless.
    if (fragment != null) {
      View view = fragment.getView();
      if (view != null) {
        ViewParent viewParent;
        viewParent = view.getParent();
        if (viewParent != null) {
          ((FrameLayout) viewParent).removeAllViews();
        }
      }

      // Only ids outside 0 to 7 lose their saved state; tab pages keep it.
      if (!isTabItemId(itemId)) {
        this.savedStates.remove(itemId);
      }

      // A fragment that was never added needs no transaction, only the removal of its map entry.
      if (!fragment.isAdded()) {
        this.fragments.remove(itemId);
      } else {
        // No commit is possible now, so the entry stays and hasStaleFragments leaves the rest to
        // removeStaleFragments.
        if (this.fragmentManager.isStateSaved()) {
          this.hasStaleFragments = true;
          return;
        }

        FragmentManager manager =
            this.fragmentManager;
        // Tab pages have their state captured for the next bind.
        if (fragment.isAdded() && isTabItemId(itemId)) {
          // Throws when the fragment is not in the manager.
          savedState = manager.saveFragmentInstanceState(fragment);

          this.savedStates.put(itemId, savedState);
        }

        FragmentTransaction fragmentTransaction =
            manager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitNow();
        // The entry is removed only after commitNow succeeds.
        this.fragments.remove(itemId);
      }
    }

  }

  public static void attachToLayout(View view,
                                    FrameLayout
                                        container) {
    if (container.getChildCount() > 1) {
      throw new IllegalStateException("Design assumption violated.");
    }
    if (view.getParent() == container) {
      return;
    }
    // Clears other children and detaches the view from its old parent, since addView rejects a
    // view that already has one.
    if (container.getChildCount() > 0) {
      container.removeAllViews();
    }
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    container.addView(view);
  }

  public ViewPagerStateAdapter(
      FragmentActivity fragmentActivity,
      int containerId,
      ActivityResultLauncher<Intent> resLauncher) {
    FragmentManager fragmentManager;
    fragmentManager = fragmentActivity.getSupportFragmentManager();
    this.fragmentManager = fragmentManager;
    this.lifecycle = fragmentActivity.getLifecycle();
    // Set before attach registers observers, because RecyclerView rejects changing stable ids
    // after that.
    setHasStableIds(true);
    this.containerId = containerId;
    this.resLauncher = resLauncher;
  }

    /**
     * True for 0 to 7 inclusive: 7 is a tab id, while 8 and -1 are not.
     */
    public static boolean isTabItemId(long itemId) {
        return 0 <= itemId && itemId < (long)8;
    }

}
