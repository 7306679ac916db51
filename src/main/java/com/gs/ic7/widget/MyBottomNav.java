/*
 * Keeps one NavHostFragment per navigation graph in a shared container, tagged by the graph's list
 * index, and switches tabs by attaching and detaching them so each tab keeps its own navigation
 * state. setupWithNavController runs once with the graph ids; it finds or creates the hosts, wires
 * selection, reselection and deep links, and returns LiveData holding the selected tab's
 * NavController. The first graph acts as home: moving to another tab pushes a back stack entry
 * named with the first tab's tag, and when that entry is popped the first item is selected again.
 * An optional OnNavSelectListener may veto a selection first.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gs.ic7.R;

import java.util.List;

/**
 * 底部导航View with NavController
 */
public class MyBottomNav extends BottomNavigationView {
    /**
     * Tag of the tab shown now; compared with the tag of each newly selected item so that
     * selecting the shown tab does nothing.
     */
    private String selectedItemTag;
    private int firstFragmentGraphId;
    /**
     * Read by the back stack listener to decide whether a pop should return selection to the first
     * item.
     */
    private boolean isOnFirstFragment;
    private OnNavSelectListener onNavSelectListener;
    public MyBottomNav(@NonNull Context context) {
        super(context);
    }

    public MyBottomNav(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBottomNav(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tags use the list index, e.g. index 2 gives "bottomNavigation#2", so after recreation
     * obtainNavHostFragment finds the same hosts by tag.
     */
    private String getFragmentTag(int id) {
        return "bottomNavigation#" + id;
    }

    /**
     * The callback runs before the state-saved check, so it sees each selection that reaches the
     * item-selected listener.
     */
    public interface OnNavSelectListener{
        /**
         * @return false消耗此次点击事件
         */
        boolean onNavSelect(MenuItem menuItem);
    }

    public void setOnNavSelect(OnNavSelectListener listener){
        this.onNavSelectListener = listener;
    }

    /**
     * Manages the various graphs needed for a [BottomNavigationView]
     */
    public LiveData<NavController> setupWithNavController(
            List<Integer> navGraphIds,
            FragmentManager fragmentManager,
            @IdRes int containerId,
            Intent intent
    ) {
        // Map of tags
        SparseArray<String> graphIdToTagMap = new SparseArray<>();
        // Result. Mutable live data with the selected controller
        MutableLiveData<NavController> selectedNavController = new MutableLiveData<>();

        // Menu item ids must equal the graph ids, since the selected item id is compared with each
        // graph id here and later used as the key into graphIdToTagMap.
        firstFragmentGraphId = 0;
        // First create a NavHostFragment for each NavGraph ID
        for (int i = 0; i < navGraphIds.size(); i++) {
            int graphId = navGraphIds.get(i);
            String fragmentTag = getFragmentTag(i);

            // Find or create the Navigation host fragment
            NavHostFragment navHostFragment = obtainNavHostFragment(
                    fragmentManager,
                    fragmentTag,
                    graphId,
                    containerId
            );

            // Obtain its id
            int graphId1 = navHostFragment.getNavController().getGraph().getId();

            if (i == 0) {
                firstFragmentGraphId = graphId1;
            }

            // Save to the map
            graphIdToTagMap.put(graphId1, fragmentTag);

            // Attach or detach nav host fragment depending on whether it's the selected item.
            if (getSelectedItemId() == graphId1) {
                selectedNavController.setValue(navHostFragment.getNavController());
                // Only the first graph's host is made the primary navigation fragment at setup,
                // and only when its tab is the selected one.
                attachNavHostFragment(fragmentManager, navHostFragment, i == 0);
            } else {
                // Unselected hosts stay in the fragment manager detached, which drops their views
                // but keeps the fragments and their navigation state.
                detachNavHostFragment(fragmentManager, navHostFragment);
            }
        }

        // Now connecting the BottomNavigationView
        selectedItemTag = graphIdToTagMap.get(getSelectedItemId());
        String firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId);
        isOnFirstFragment = firstFragmentTag.equals(selectedItemTag);

        setOnNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                if(onNavSelectListener!=null){
                    if(!onNavSelectListener.onNavSelect(menuItem)){
                        return false;
                    }
                }
                // Don't do anything if state is already saved
                if (fragmentManager.isStateSaved()) {
                    // FragmentTransaction.commit after the state is saved throws, so the selection
                    // is refused and the old item stays selected.
                    return false;
                }

                String newlySelectedItemTag = graphIdToTagMap.get(menuItem.getItemId());

                if (!selectedItemTag.equals(newlySelectedItemTag)) {
                    // Pop everything above the first fragment
                    fragmentManager.popBackStack(
                            firstFragmentTag,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                    );

                    // Obtain the selected NavHostFragment
                    NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(newlySelectedItemTag);

                    // Exclude the first fragment tag because it's always at the bottom of the back stack
                    if (!firstFragmentTag.equals(newlySelectedItemTag)) {
                        // For the first tab the pop alone restores it; any other tab's host is
                        // attached with the default navigation animations and made the primary
                        // navigation fragment, which the fragment manager asks first when popping.
                        FragmentTransaction transaction = fragmentManager
                                .beginTransaction()
                                .setCustomAnimations(
                                        R.anim.nav_default_enter_anim,
                                        R.anim.nav_default_exit_anim,
                                        R.anim.nav_default_pop_enter_anim,
                                        R.anim.nav_default_pop_exit_anim
                                )
                                .attach(selectedFragment)
                                .setPrimaryNavigationFragment(selectedFragment);

                        // Detach the first fragment for every other tag
                        for (int i = 0; i < graphIdToTagMap.size(); i++) {
                            // Each pass detaches the first tab's host, which the pop above left
                            // attached, so only the selected host shows.
                            String fragmentTag1 = graphIdToTagMap.valueAt(i);
                            if (!fragmentTag1.equals(newlySelectedItemTag)) {
                                transaction.detach(
                                        fragmentManager.findFragmentByTag(firstFragmentTag)
                                );
                            }
                        }

                        // Naming the entry with the first tab's tag lets the pop above and
                        // isOnBackStack find it; pressing back reverses this transaction and shows
                        // the first tab again.
                        transaction.addToBackStack(firstFragmentTag);
                        transaction.setReorderingAllowed(true);
                        transaction.commit();
                    }
                    // Update the selectedItemTag
                    selectedItemTag = newlySelectedItemTag;
                    isOnFirstFragment = selectedItemTag.equals(firstFragmentTag);
                    selectedNavController.setValue(selectedFragment.getNavController());
                    return true;
                } else {
                    return false;
                }
            }
        });

        setupItemReselected(graphIdToTagMap, fragmentManager);
        setupDeepLinks(navGraphIds, fragmentManager, containerId, intent);

        // When the first fragment's back stack entry is gone, select the first item again
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Trace: on another tab the user presses back, the named entry is popped,
                // isOnBackStack returns false, and selecting the first item runs the selection
                // listener, which sets isOnFirstFragment back to true.
                if(!isOnFirstFragment && !isOnBackStack(firstFragmentTag,fragmentManager)){
                    MyBottomNav.this.setSelectedItemId(firstFragmentGraphId);
                }
                // Reset the graph if needed
                if (selectedNavController.getValue() != null && selectedNavController.getValue().getCurrentDestination() == null) {
                    selectedNavController.getValue().navigate(selectedNavController.getValue().getGraph().getId());
                }
            }
        });
        return selectedNavController;
    }
    /**
     * Runs after the setup loop, so obtainNavHostFragment finds the existing hosts by tag; each
     * host whose NavController handles the intent and is not the selected tab gets selected, so
     * with several matches the last one wins.
     */
    private void setupDeepLinks(List<Integer> navGraphIds,
                                FragmentManager fragmentManager,
                                int containerId,
                                Intent intent){
        for(int i=0;i<navGraphIds.size();i++){
            int graphId = navGraphIds.get(i);
            String fragmentTag = getFragmentTag(i);

            // Find or create the nav host fragment
            NavHostFragment navHostFragment = obtainNavHostFragment(
                    fragmentManager,
                    fragmentTag,
                    graphId,
                    containerId
            );

            if (navHostFragment.getNavController().handleDeepLink(intent)
                    && getSelectedItemId() != navHostFragment.getNavController().getGraph().getId()) {
                setSelectedItemId(navHostFragment.getNavController().getGraph().getId());
            }
        }
    }

    /**
     * Returns true as soon as any entry carries the name; an empty back stack gives false.
     */
    private boolean isOnBackStack(String backStackName,FragmentManager fragmentManager){
        final int backStackCount = fragmentManager.getBackStackEntryCount();
        for(int i=0;i<backStackCount;i++){
            if(fragmentManager.getBackStackEntryAt(i).getName().equals(backStackName)){
                return true;
            }
        }
        return false;
    }

    private void setupItemReselected(SparseArray<String> graphIdToTagMap, FragmentManager fragmentManager) {
        setOnNavigationItemReselectedListener(new OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem menuItem) {
                // Reselecting a tab pops its NavController back to the graph's start destination
                // and keeps that destination, as inclusive is false.
                String newlySelectedItemTag = graphIdToTagMap.get(menuItem.getItemId());
                NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(newlySelectedItemTag);
                NavController navController = selectedFragment.getNavController();
                // Pop the back stack to the start destination of the current navController graph
                navController.popBackStack(navController.getGraph().getStartDestination(), false);
            }
        });
    }

    /**
     * Looks up the host by tag first, so fragments that already exist, e.g. restored after
     * recreation, are reused instead of added twice.
     */
    private NavHostFragment obtainNavHostFragment(FragmentManager fragmentManager,
                                                  String fragmentTag,
                                                  int navGraphId,
                                                  int containerId) {
        // If the Nav Host fragment exists, return it
        Fragment existFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (existFragment != null) {
            return (NavHostFragment) existFragment;
        }

        // Otherwise, create it and return it
        NavHostFragment navHostFragment = NavHostFragment.create(navGraphId);
        // commitNow adds the host synchronously, so callers can use getNavController right after
        // this returns, as the setup loop does.
        fragmentManager
                .beginTransaction()
                .add(containerId, navHostFragment, fragmentTag)
                .commitNow();
        return navHostFragment;
    }

    private void attachNavHostFragment(FragmentManager fragmentManager,
                                       NavHostFragment navHostFragment,
                                       Boolean isPrimaryNavFragment) {
        // commitNow applies each attach and detach from the setup loop in order before the
        // listeners are wired.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().attach(navHostFragment);
        if (isPrimaryNavFragment) {
            fragmentTransaction.setPrimaryNavigationFragment(navHostFragment);
        }
        fragmentTransaction.commitNow();
    }

    private void detachNavHostFragment(FragmentManager fragmentManager,
                                       NavHostFragment navHostFragment) {
        fragmentManager.beginTransaction().detach(navHostFragment).commitNow();
    }
}
