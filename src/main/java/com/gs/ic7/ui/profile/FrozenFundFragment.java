/*
 * Lists locked deposit funds or locked bonus funds for the last three months, with filters and a
 * self-unlock action per row. A tab switch sets fundType, and picks in the filter wheel dialog set
 * status, type or platformCode; every change calls refresh, and loadData then sends all of these
 * with the current pageIndex. The dialog and wheel are created once and reused, so each confirm
 * reads whichever filterType was set by the last click. Rows are drawn by the inner adapter, whose
 * layout also depends on fundType.
 */
package com.gs.ic7.ui.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.AllPlatformEntity;
import com.gs.ic7.network.entity.OfferLockEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;
import com.gs.ic7.widget.WheelView;


import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class FrozenFundFragment extends BaseFragment<OfferLockEntity> {

	@BindView(R.id.recyclerview_frozen)
	public RecyclerView   recyclerviewFrozen;
	@BindView(R.id.refresh_layout)
	public SwipeRefreshLayout refreshLayout;
	@BindView(R.id.iv_back)
	public ImageView      ivBack;
	@BindView(R.id.tv_title)
	public TextView       tvTitle;
	@BindView(R.id.tv_right_action)
	public TextView       tvRightAction;
	@BindView(R.id.tab_frozen_type)
	public TabLayout        tabFrozenType;
	@BindView(R.id.tv_charge_lock_status)
	public TextView         tvChargeLockStatus;
	@BindView(R.id.ll_offer_lock_selection)
	public LinearLayout     llOfferLockSelection;
	@BindView(R.id.tv_offer_type)
	public TextView         tvOfferType;
	@BindView(R.id.tv_offer_platform)
	public TextView         tvOfferPlatform;
	@BindView(R.id.tv_offer_status)
	public TextView         tvOfferStatus;
	private OfferLockAdapter offerLockAdapter;

	// 资金类型，默认为存款锁定
	private String     fundType       = "deposit";
	/**
	 * Built on the first filter click and then only re-shown; its confirm handler must therefore
	 * read filterType when pressed, not when built.
	 */
	private AlertDialog dialog;
	private View        wheelContainer;
	private WheelView   wheelView;

	/**
	 * Stays null until loadAllPlatforms succeeds; while null the platform filter cannot open.
	 */
	public List<AllPlatformEntity> platforms;
	/**
	 * Platform codes with duplicates removed; index i here matches uniquePlatforms index i, which
	 * lets a wheel index map back to a platform.
	 */
	private List<String>           platformCodes;
	public  List<AllPlatformEntity> uniquePlatforms;
	/**
	 * Empty means no platform filter; set only by confirming a pick in the platform wheel.
	 */
	private String                  platformCode = "";

	/**
	 * Meaning depends on the tab: deposit uses "0"/"1", bonus uses "1"/"2"/"4", and empty means no
	 * filter.
	 */
	private String status = "";
	private String type = "";

	/**
	 * Set by onViewClicked before the dialog opens and read again by the dialog's confirm handler.
	 */
	private FilterType filterType;
	/**
	 * Zero-based index into the wheel's item list, derived from the wheel callback position.
	 */
	private int        selectedIndex;
	private String     selectedValue;
	/**
	 * Epoch milliseconds three months before initViews ran; it is fixed for the fragment's life
	 * and sent as the lower bound of every list query.
	 */
	private long       startTime;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_frozen_fund;
	}

	/**
	 * The right action text and the lock-status text open the same filter; back leaves without
	 * showing any dialog.
	 */
	@OnClick({R.id.tv_charge_lock_status, R.id.tv_offer_platform, R.id.tv_offer_status, R.id.tv_offer_type, R.id.tv_right_action, R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_right_action:
			case R.id.tv_charge_lock_status:
				filterType = FilterType.LOCK_STAUS;
				break;
			case R.id.tv_offer_platform:
				filterType = FilterType.PLATFORM;
				break;
			case R.id.tv_offer_status:
				filterType = FilterType.OFFER_STATUS;
				break;
			case R.id.tv_offer_type:
				filterType = FilterType.OFFER_TYPE;
				break;
			case R.id.iv_back:
				goBack();
				return;
		}
		showFilterDialog();
	}

	public enum FilterType {
		LOCK_STAUS,
		PLATFORM,
		OFFER_STATUS,
		OFFER_TYPE,
	}

	@Override
	public void initViews() {
		tvTitle.setText(R.string.fund_locked_details);
		tvTitle.setAllCaps(true);
		// Example: opened on 15 May, this yields 15 February of the same year at the current time
		// of day.
		startTime = DateUtils.addMonths(new Date(), -3).getTime();
		recyclerviewFrozen.setLayoutManager(new LinearLayoutManager(getActivity()));
		offerLockAdapter = new OfferLockAdapter(R.layout.item_amount_lock, null);
		recyclerviewFrozen.setAdapter(offerLockAdapter);
		bindAdapter(offerLockAdapter, refreshLayout);
		offerLockAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				// Only tv_unlock is registered as a child click id, so any child click here is an
				// unlock request for that row.
				requestSelfUnlock(position);
			}
		});

		tabFrozenType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tab 0 shows the single deposit status filter; tab 1 hides it and shows the bonus
				// type, platform and status filters.
				switch (tab.getPosition()) {
					case 0:
						// 存款锁定
						tvChargeLockStatus.setVisibility(View.VISIBLE);
						llOfferLockSelection.setVisibility(View.GONE);
						fundType = "deposit";
						break;
					case 1:
						// 优惠锁定
						tvChargeLockStatus.setVisibility(View.GONE);
						llOfferLockSelection.setVisibility(View.VISIBLE);
						fundType = "bonus";
						break;

				}
				// Status codes differ between deposit and bonus, so the old code and its label are
				// cleared before reloading with the new fundType.
				status = "";
				tvChargeLockStatus.setText(R.string.all);
				tvOfferStatus.setText(R.string.frozen_fund_filter_status);
				refresh();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		// Loaded once up front so the platform list is usually ready before the user opens that
		// filter.
		loadAllPlatforms();

	}

	@Override
	public void loadData() {
		// Query with the current tab, time window, filters and page; the success callback passes
		// the page to onDataLoaded.
		HttpHelper.getInstance()
			.getFrozenFundList(fundType, startTime, platformCode, status, type, pageIndex)
			.to(s.x(this))
			.e(new Consumer<ListBaseEntity<OfferLockEntity>>() {
				@Override
				public void accept(ListBaseEntity<OfferLockEntity> entity) throws Throwable {
					onDataLoaded(entity);
				}
			}, new OnError() {
				@Override
				public void onError(ErrorInfo info) throws Exception {
					// Any request error is shown as an empty list rather than as a message.
					onLoadEmpty();

				}
			});
	}

	/** 获取所有平台 */
	private void loadAllPlatforms() {
		HttpHelper.getInstance()
			.getAllPlatform()
			.to(s.x(this))
			.e(new Consumer<List<AllPlatformEntity>>() {
				@Override
				public void accept(List<AllPlatformEntity> platformEntities) throws Throwable {
					// The reference is stored as received; the deduplicated lists are built later
					// from it.
					platforms = platformEntities;
				}
			}, new OnError() {
				@Override
				public void onError(ErrorInfo errorInfo) throws Exception {
				}
			});
	}

	private void showFilterDialog() {
		// The wheel layout is inflated once, and the same view is put into the single reused
		// dialog.
		if (wheelView == null) {
			wheelContainer = LayoutInflater.from(getActivity()).inflate(R.layout.wheel_view, null);
			wheelView = wheelContainer.findViewById(R.id.wheel_view_wv);
		}
		List<String> items = null;
		switch (filterType) {
			case LOCK_STAUS: // 存款锁定中的状态
				items = Arrays.asList(getResources().getStringArray(R.array.deposit_frozen_selection));
				break;
			case PLATFORM: // 优惠游戏平台
				// Returns silently when the platform list has not loaded or failed to load.
				if (platforms == null)
					return;
				if (platformCodes == null) {
					platformCodes = new ArrayList<>();
					uniquePlatforms = new ArrayList<>();
					for (AllPlatformEntity item : platforms) {
						// Keeps the first entry for each platformCode, e.g. codes [X, Y, X] give
						// items [X, Y] and two matching entities.
						if (!platformCodes.contains(item.platformCode)) {
							uniquePlatforms.add(item);
							platformCodes.add(item.platformCode);
						}
					}
				}
				// Built only on the first platform open; later opens reuse these lists as they
				// stand.
				items = platformCodes;
				break;
			case OFFER_STATUS: // 优惠锁定状态
				items = Arrays.asList(getResources().getStringArray(R.array.promote_frozen_selection));
				break;
			case OFFER_TYPE: // 优惠类型
				items = Arrays.asList(getResources().getStringArray(R.array.promotion_type));
				break;
		}
		wheelView.setItems(items);
		wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int position, String item) {
				// 回调位置比列表索引大 1
				selectedIndex = position - 1;
				selectedValue = item;
			}
		});
		// Resets the wheel to the first entry each time the dialog opens.
		wheelView.setSeletion(0);
		if (dialog == null) {
			dialog = new AlertDialog.Builder(getActivity())
				.setView(wheelContainer)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Converts the chosen index into the query value for the active filter and
						// shows the chosen text on the matching label.
						switch (filterType) {
							case LOCK_STAUS:
								mapIndexToDepositStatus();
								tvChargeLockStatus.setText(selectedValue);
								break;
							case PLATFORM:
								// 优惠游戏平台
								platformCode = uniquePlatforms.get(selectedIndex).platformCode;
								tvOfferPlatform.setText(selectedValue);
								break;
							case OFFER_STATUS:
								mapIndexToOfferStatus();
								tvOfferStatus.setText(selectedValue);
								break;
							case OFFER_TYPE:
								// 优惠类型
								tvOfferType.setText(selectedValue);
								mapIndexToOfferType();
								break;
						}
						refresh();
					}
				})
				.setNeutralButton(R.string.cancel, null)
				.show();
			// Buttons are recolored right after the first show, since AlertDialog creates them
			// only then.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0288ce"));
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.GRAY);
		} else {
			dialog.show();
		}
	}

	/** 映射索引，给出真正的类型 */
	private void mapIndexToOfferType() {
		// Index 0 clears the type filter; indexes 1 to 6 give fixed codes, e.g. index 2 gives "B".
		// Other indexes leave type unchanged.
		switch (selectedIndex) {
			case 0:
				type = "";
				break;
			case 1:
				type = "A";
				break;
			case 2:
				type = "B";
				break;
			case 3:
				type = "C";
				break;
			case 4:
				type = "1";
				break;
			case 5:
				type = "2";
				break;
			case 6:
				type = "3";
				break;
		}
	}

	/** 映射索引，给出真正的类型 */
	private void mapIndexToOfferStatus() {
		// Indexes follow the order of promote_frozen_selection: 0 gives "1", 1 gives "2", 2 gives
		// "4"; other indexes keep the previous status.
		switch (selectedIndex) {
			case 0:
				status = "1";
				break;
			case 1:
				status = "2";
				break;
			case 2:
				status = "4";
				break;
		}
	}

	/**
	 * Inverse of mapIndexToOfferStatus for row display; an unknown code returns the literal "-1"
	 * as its label.
	 */
	private String lookupOfferStatusLabel(String offerStatus) {
		switch (offerStatus) {
			case "1":
				return getResources().getStringArray(R.array.promote_frozen_selection)[0];
			case "2":
				return getResources().getStringArray(R.array.promote_frozen_selection)[1];
			case "4":
				return getResources().getStringArray(R.array.promote_frozen_selection)[2];
		}
		return "-1";
	}

	// {0:还在存款锁定中,1:已经解锁}
	private String lookupDepositStatusLabel(String offerStatus) {
		// Returns the deposit_frozen_selection entry for "0" or "1", and the literal "-1" for any
		// other code.
		switch (offerStatus) {
			case "0":
				return getResources().getStringArray(R.array.deposit_frozen_selection)[0];
			case "1":
				return getResources().getStringArray(R.array.deposit_frozen_selection)[1];
		}
		return "-1";
	}

	/** 映射索引，给出真正的类型 */
	private void mapIndexToDepositStatus() {
		// Index 0 gives "0" and index 1 gives "1"; other indexes keep the previous status.
		switch (selectedIndex) {
			case 0:
				// 存款锁定中
				status = "0";
				break;
			case 1:
				// 已解锁
				status = "1";
				break;
		}
	}

	/** 自助解锁指定位置的记录 */
	private void requestSelfUnlock(int pos) {
		// The position comes from the click callback, so the id is the one shown in the tapped row
		// of the current list.
		int depositFundID = offerLockAdapter.getItem(pos).id;
		HttpHelper.getInstance()
			.selfUnlock(fundType, depositFundID)
			.to(s.x(this))
			.e(new Consumer<String>() {
				@Override
				public void accept(String s) throws Throwable {
					// 解锁成功，重新拉取列表
					refresh();
				}
			}, new OnError() {
				@Override
				public void onError(ErrorInfo info) throws Exception {
					// The server error text is shown; the list is not reloaded on failure.
					showSnackbar(info.getThrowable().getMessage());
				}
			});
	}

	/**
	 * Inner class so bindItem can read fundType and the label lookups; rows are drawn differently
	 * for each tab.
	 */
	public class OfferLockAdapter extends BaseAdapter<OfferLockEntity> {
		public OfferLockAdapter(int layoutResId, List<OfferLockEntity> data) {
			super(layoutResId, data);
			// Makes taps on the unlock text reach the fragment's child click listener.
			addChildClickViewIds(R.id.tv_unlock);
		}

		@Override
		public void bindItem(BaseViewHolder helper, OfferLockEntity item) {
			// Deposit rows show deposit, frozen and target amounts; status "0" shows completed
			// turnover, and other statuses show a status label.
			if (fundType.equals("deposit")) {
				// 存款锁定
				helper.setText(R.id.tv_charge_amount, getString(R.string.deposit_amount) + item.amount)
					.setText(R.id.tv_lock_amount, getString(R.string.frozen_amount) + item.lockAmount)
					.setText(R.id.tv_target_amount, getString(R.string.target_turnover) + item.targetAmount);
				// The unlock text appears only when the record is still locked and the server sets
				// unlock to "1"; otherwise it is hidden.
				if (item.status.equals("0")) {
					helper.setText(R.id.tv_amount_progress, getString(R.string.completed_turnover_amount) + item.validAmount);
					if (item.unlock.equals("1")) {
						// 可以自助解锁
						helper.setGone(R.id.tv_unlock, false);
					} else {
						helper.setGone(R.id.tv_unlock, true);
					}
				} else {
					helper.setText(R.id.tv_amount_progress, lookupDepositStatusLabel(item.status))
						.setGone(R.id.tv_unlock, true);
				}
			}
			if (fundType.equals("bonus")) {
				helper.setText(R.id.tv_charge_amount, getString(R.string.promotion_name) + item.bonusName)
					.setText(R.id.tv_lock_amount, getString(R.string.amount) + ":" + item.lockMoney);
				// An empty platformCode hides the target line, "-1" shows the main account label,
				// and any other value shows the code itself.
				if (TextUtils.isEmpty(item.platformCode)) {
					helper.setGone(R.id.tv_target_amount, true);
				} else if (item.platformCode.equals("-1")) {
					helper.setText(R.id.tv_target_amount, getString(R.string.main_account));
				} else {
					helper.setText(R.id.tv_target_amount, getString(R.string.platform) + ":" + item.platformCode);
				}
				// For bonus rows, "1" is the locked state: it shows remaining turnover and may
				// offer unlock, as deposit status "0" does.
				if (item.status.equals("1")) {
					helper.setText(R.id.tv_amount_progress, getString(R.string.unfinished_turnover_amount) + item.laveBetflow);
					if (item.unlock.equals("1")) {
						// 可以自助解锁
						helper.setGone(R.id.tv_unlock, false);
					} else {
						helper.setGone(R.id.tv_unlock, true);
					}
				} else {
					// Finished bonus records show their status label and never offer unlock.
					helper.setText(R.id.tv_amount_progress, lookupOfferStatusLabel(item.status))
						.setGone(R.id.tv_unlock, true);
				}
			}


		}
	}
}
