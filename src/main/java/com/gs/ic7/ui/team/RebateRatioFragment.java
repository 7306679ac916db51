/*
 * Shows the rebate tiers returned by queryPromoteLevelList, with one tab per game type and one
 * list row per tier. initViews prepares the list and its adapter, then loadData requests the data.
 * On success, setupTabs groups the entries with groupByGameType, builds a tab for each group and
 * swaps the adapter's data whenever a tab is selected. The adapter must exist before loadData
 * runs, because both the success path and the error path write to it.
 */
package com.gs.ic7.ui.team;

import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.RebateRatioEntity;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebateRatioFragment extends BaseFragment {

  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.tab_rebate_ratio)
  public TabLayout tabRebateRatio;
  @BindView(R.id.recyclerview_rebate_ratio)
  public RecyclerView recyclerviewRebateRatio;

  private RebateRatioAdapter adapter;

  /**
   * Tab positions and the gameTypes array share one order, because the tabs are added by walking
   * that array. The listener relies on this to turn a tab position back into a group key. The tab
   * order follows HashMap key order, not the numeric order of the codes.
   */
  private void setupTabs(List<RebateRatioEntity> result) {
    Map<String, List<RebateRatioEntity>> groupedResult = groupByGameType(result);
    String[] gameTypes = groupedResult.keySet().toArray(new String[0]);
    for (String gameType : gameTypes) {
      int titleRes = getGameTypeTitle(gameType);
      tabRebateRatio.addTab(titleRes != 0 ? tabRebateRatio.newTab().setText(titleRes) : tabRebateRatio.newTab().setText(gameType));
    }
    // The first addTab selects tab 0 before any listener is attached, so that selection fires no
    // callback and the first group has to be loaded here directly.
    adapter.setNewInstance(groupedResult.get(gameTypes[0]));
    tabRebateRatio.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        adapter.setNewInstance(groupedResult.get(gameTypes[tab.getPosition()]));
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * Maps the server's game type codes "1" to "6" to title strings. Any other code returns 0
   * instead of a string resource, and its tab shows the code itself.
   */
  private int getGameTypeTitle(String gameType) {
    switch (gameType) {
      case "1":
        return R.string.slots;
      case "2":
        return R.string.live;
      case "3":
        return R.string.sports;
      case "4":
        return R.string.lottery;
      case "5":
        return R.string.fishing;
      case "6":
        return R.string.chess;
      default:
        return 0;
    }
  }

  /**
   * Builds a map from game type to that type's entries, keeping each group in the order the server
   * sent them. For example, entries of types "1", "2", "1" give {"1": [first, third], "2":
   * [second]}.
   */
  private Map<String, List<RebateRatioEntity>> groupByGameType(List<RebateRatioEntity> result) {
    Map<String, List<RebateRatioEntity>> groupedResult = new HashMap<>();
    for (RebateRatioEntity r : result) {
      List<RebateRatioEntity> entryList = groupedResult.get(r.getGameType());
      if (entryList == null) {
        entryList = new ArrayList<>();
        entryList.add(r);
        groupedResult.put(r.getGameType(), entryList);
      } else {
        entryList.add(r);
      }
    }
    return groupedResult;
  }

  @OnClick(R.id.iv_back)
  public void onClick() {
    goBack();
  }

  @Override
  public void initViews() {
    tvTitle.setText(R.string.rebate_ratio);
    tvTitle.setAllCaps(true);

    recyclerviewRebateRatio.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new RebateRatioAdapter(R.layout.item_rebate_ratio);
    recyclerviewRebateRatio.setAdapter(adapter);
    recyclerviewRebateRatio
        .addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

    loadData();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_rebate_ratio;
  }

  @Override
  public void loadData() {
    // The loading indicator is dismissed in both callbacks, so it stays up until the request
    // either succeeds or fails.
    showLoading();
    HttpHelper.getInstance()
        .queryPromoteLevelList()
        .to(s.x(this))
        .e(new Consumer<List<RebateRatioEntity>>() {
          @Override
          public void accept(List<RebateRatioEntity> result) throws Throwable {
            setupTabs(result);
            dismissLoading();
          }
        }, new OnError() {
          @Override
          public void onError(ErrorInfo errorInfo) throws Exception {
            // On failure the list is cleared and the empty-view layout is shown in its place, and
            // no tabs are added.
            adapter.setNewInstance(null);
            adapter.setEmptyView(getEmptyViewLayout());
            dismissLoading();
          }
        });
  }

  /**
   * Binds one rebate tier per row: the bet threshold with a trailing "+" and the gift amount
   * formatted into the every_rebate string.
   */
  public class RebateRatioAdapter extends BaseQuickAdapter<RebateRatioEntity, BaseViewHolder> {

    public RebateRatioAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RebateRatioEntity item) {
      // The "+" is appended to whatever the threshold getter returns, so a threshold of 1000 reads
      // "1000+".
      holder.setText(R.id.tv_performance, item.getBetAmountCnd() + "+")
          .setText(R.id.tv_rebate_amount, getString(R.string.every_rebate, item.getGiftAmount()));
    }
  }
}
