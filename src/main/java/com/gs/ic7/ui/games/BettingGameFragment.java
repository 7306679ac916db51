/*
 * Runs a timed number-and-colour betting screen. The player picks grid cells 0 to 9 and the red,
 * yellow or blue boxes, sets a stake, and submits one bet per pick for the current period of the
 * chosen game type ("3", "5" or "10"). Picks live in selectedNumbers, and each change goes through
 * updateBetList, which rebuilds betList, the slip totals and the quick-stake highlight from the
 * map and from the stake text in tvNum. refreshAll fetches the balance, the current period with
 * its countdown and minimum stake, and the draw history; onStart calls it, and so does the end of
 * each countdown, so every period starts from fresh server data. onStop and onDestroy cancel the
 * timer.
 */
package com.gs.ic7.ui.games;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BettingCheckBean;
import com.gs.ic7.network.entity.BettingGameBean;
import com.gs.ic7.network.entity.BettingPushBean;
import com.gs.ic7.network.entity.DrawHistoryEntity;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.GtLotteryEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.ui.WebDialogFragment;
import com.gs.ic7.ui.adapter.DrawHistoryAdapter;
import com.gs.ic7.ui.adapter.LotteryShopAdapter;
import com.gs.ic7.ui.adapter.RecyclerAdapter;
import com.gs.ic7.ui.dialog.ShopNumberDialog;
import com.gs.ic7.util.DateUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;

import app.core.AppState;
import app.dialog.DialogLauncher;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;

/**
 * The three colour boxes share onCheckedChanged through this listener, and each box's tag serves
 * as its selection key.
 */
public class BettingGameFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.next_time)
    public TextView next_time;
    @BindView(R.id.after_time)
    public TextView after_time;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_red)
    public CheckBox mRedBtn;
    @BindView(R.id.btn_yellow)
    public CheckBox mYellowBtn;
    @BindView(R.id.btn_blue)
    public CheckBox mBlueBtn;
    @BindView(R.id.red)
    public ImageView red;
    @BindView(R.id.yellow)
    public ImageView yellow;
    @BindView(R.id.blue)
    public ImageView blue;
    @BindView(R.id.shop_recycler)
    public RecyclerView shopRecycler;
    @BindView(R.id.num)
    public TextView mTvNum;
    @BindView(R.id.ll_shop_parent)
    public LinearLayout shopParent;
    @BindView(R.id.content_recycler)
    public RecyclerView drawHistoryRecycler;
    @BindView(R.id.empty_view)
    public View emptyView;
    @BindView(R.id.tv_total_number)
    public TextView tvTotalNumber;
    @BindView(R.id.tv_amount_number)
    public TextView tvAmountNumber;
    @BindView(R.id.tv_shop_title)
    public TextView tvShopTitle;
    @BindView(R.id.btn_number1)
    public TextView btnNumber1;
    @BindView(R.id.btn_number2)
    public TextView btnNumber2;
    @BindView(R.id.btn_number3)
    public TextView btnNumber3;
    @BindView(R.id.btn_number4)
    public TextView btnNumber4;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_shop_total_bet)
    public TextView tvShopTotalBet;
    @BindView(R.id.tv_shop_total_amount)
    public TextView tvShopTotalAmount;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.ll_shop_detail_parent)
    public View llShopDetailParent;
    @BindView(R.id.shop_line)
    public View shopLine;
    @BindView(R.id.nsv_deposit_container)
    public NestedScrollView scrollView;
    @BindView(R.id.rl_tabbar)
    public View topView;
    @BindView(R.id.time_m)
    public TextView time_m;
    @BindView(R.id.time_s)
    public TextView time_s;
    @BindView(R.id.tv_btn2)
    public TextView tvBtn2;
    @BindView(R.id.tv_btn1)
    public TextView tvBtn1;
    @BindView(R.id.tv_btn3)
    public TextView tvBtn3;
    @BindView(R.id.ll_type)
    public View llTypeParent;
    @BindView(R.id.minNum)
    public TextView minNum;
    @BindView(R.id.tv_money_total)
    public TextView tvMoneyTotal;

    private RecyclerAdapter gameAdapter;
    /**
     * The ten grid cells, tagged "0" to "9" and built once in initViews; their check flags are the
     * grid's view of the selection and are kept in step with selectedNumbers by hand.
     */
    private List<BettingGameBean> gameBeans;
    /**
     * Slip rows, one per entry of selectedNumbers; updateBetList clears and refills this list, so
     * a direct edit lasts only until its next call.
     */
    private List<BettingCheckBean> betList;
    private LotteryShopAdapter shopAdapter;
    private DrawHistoryAdapter drawHistoryAdapter;

    /**
     * While true, updateBetList never makes the slip visible; btn_reset sets it and resetSelection
     * clears it 100 ms later.
     */
    private boolean resetting = false;
    /**
     * Set once the 30-second warning has shown for the running countdown, or when the server
     * reports no time left, so the warning appears at most once per round.
     */
    private boolean almostFinished = false;
    private CountDownTimer countDownTimer;
    /**
     * Minimum stake parsed from the lottery detail; the stake returns to it on reset and on keypad
     * open, and confirm refuses rows below it.
     */
    private int minBetAmount;

    private String betRule;
    /**
     * Current period id from the lottery detail, sent with every submitted bet.
     */
    private String period;

    /**
     * Picked keys mapped to themselves, digits for grid cells and the colour boxes' tags, which
     * updateBetList reads as "10" red, "11" yellow and "12" blue; the LinkedHashMap keeps slip
     * rows in pick order.
     */
    private Map<String, String> selectedNumbers;
    /**
     * Game type code from getTypeCode, "3", "5", "10" or empty for an unknown key; it selects the
     * rules text, the detail and history requests, and is sent with each bet.
     */
    private String platformType;


    /**
     * Both slip headers show the pick count and count times stake: 3 picks at a stake of 20 show 3
     * and 60, and no picks show 0 and 0.
     */
    @SuppressLint("SetTextI18n")
    private void updateBetTotals() {
        tvShopTotalBet.setText(selectedNumbers.size() + "");
        tvTotalNumber.setText(selectedNumbers.size() + "");
        // The stake is kept nowhere but the text of tvNum, so it is parsed back on every update.
        int betAmount = Integer.parseInt(tvNum.getText().toString().trim());
        if (selectedNumbers.size() > 0) {
            tvAmountNumber.setText(selectedNumbers.size() * betAmount + "");
            tvShopTotalAmount.setText(selectedNumbers.size() * betAmount + "");
        } else {
            tvAmountNumber.setText("0");
            tvShopTotalAmount.setText("0");
        }
    }

    /**
     * Only relabels the four quick-stake buttons; their highlight follows at the next
     * updateBetList.
     */
    private void setNumberButtons(String n1, String n2, String n3, String n4) {
        btnNumber1.setText(n1);
        btnNumber2.setText(n2);
        btnNumber3.setText(n3);
        btnNumber4.setText(n4);
    }


    /**
     * Caps the stake and reprices the slip. Keypad taps arrive as old*10+digit, so 123456 followed
     * by 7 gives 1234567, which becomes 999999; delete arrives as old/10, so 5 becomes 0.
     */
    private void setBetAmount(int amount) {
        if (amount >= 1000000) amount = 999999;
        tvNum.setText(String.valueOf(amount));
        updateBetList();
    }

    /**
     * Picks the rules text for the current type from AppState; an unknown type or empty text opens
     * no dialog.
     */
    private void showBettingRule() {
        String content = "";
        switch (platformType) {
            case "3": //3分钟
                content = AppState.gtRule3Min;
                break;
            case "5": //5分钟
                content = AppState.gtRule5Min;
                break;
            case "10": //10分钟
                content = AppState.gtRule10Min;
                break;
        }
        if (TextUtils.isEmpty(content)){
            return;
        }
        WebDialogFragment webDialogFragment = new WebDialogFragment(content);
        webDialogFragment.show(getChildFragmentManager(), "notice");
    }

    private void updateBetList() {
        // In resetSelection the box callbacks run this method while other picks still remain, and
        // the flag keeps those runs from showing the slip.
        if (shopParent.getVisibility() == View.GONE && !resetting) {
            shopParent.setVisibility(View.VISIBLE);
        }

        int betAmount = Integer.parseInt(tvNum.getText().toString().trim());
        betList.clear();
        // Colour keys become one-item rows holding the localized colour name, digit keys keep the
        // digit; every row receives the current stake through getCount.
        for (String betNum : selectedNumbers.keySet()) {
            List<String> numberList = new ArrayList<>();
            if ("10".equals(betNum)) {//红色
                numberList.add(getString(R.string.red));
                BettingCheckBean bettingCheckBean = new BettingCheckBean(numberList);
                bettingCheckBean.getCount(getContext(), betAmount);
                betList.add(bettingCheckBean);
            } else if ("11".equals(betNum)) {
                numberList.add(getString(R.string.yellow));
                BettingCheckBean bettingCheckBean = new BettingCheckBean(numberList);
                bettingCheckBean.getCount(getContext(), betAmount);
                betList.add(bettingCheckBean);
            } else if ("12".equals(betNum)) {
                numberList.add(getString(R.string.blue));
                BettingCheckBean bettingCheckBean = new BettingCheckBean(numberList);
                bettingCheckBean.getCount(getContext(), betAmount);
                betList.add(bettingCheckBean);
            } else {
                numberList.add(betNum);
                BettingCheckBean bettingCheckBean = new BettingCheckBean(numberList);
                bettingCheckBean.getCount(getContext(), betAmount);
                betList.add(bettingCheckBean);
            }
        }

        updateBetTotals();
        ViewGroup.LayoutParams layoutParams = shopRecycler.getLayoutParams();
        // Above six rows the list is fixed at 300dp so it scrolls inside the panel; otherwise it
        // wraps its rows.
        if (betList.size() > 6) {
            layoutParams.height = ScreenUtil.dp2px(300);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        shopRecycler.setLayoutParams(layoutParams);
        shopAdapter.notifyDataSetChanged();

        // An empty slip closes the detail panel and the slip and brings back the bottom bar.
        if (betList.size() == 0) {
            rlBottom.setVisibility(View.VISIBLE);
            shopLine.setVisibility(View.GONE);
            llShopDetailParent.setVisibility(View.GONE);
            shopParent.setVisibility(View.GONE);
        }

        String num = tvNum.getText().toString();
        String number1 = btnNumber1.getText().toString();
        String number2 = btnNumber2.getText().toString();
        String number3 = btnNumber3.getText().toString();
        String number4 = btnNumber4.getText().toString();


        // Highlights the quick button whose label equals the stake text; after a custom stake such
        // as 37 typed on the keypad, none matches and all four show unselected.
        if (num.equals(number1)) {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number_selected));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
        } else if (num.equals(number2)) {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number_selected));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
        } else if (num.equals(number3)) {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number_selected));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
        } else if (num.equals(number4)) {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number_selected));
        } else {
            btnNumber1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
            btnNumber4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shop_number));
        }
    }

    /**
     * Clears the boxes, the map, the slip and the grid checks, hides the slip and returns the
     * stake to minBetAmount with the keypad closed.
     */
    private void resetSelection() {
        mRedBtn.setChecked(false);
        mYellowBtn.setChecked(false);
        mBlueBtn.setChecked(false);
        selectedNumbers.clear();
        betList.clear();
        shopAdapter.notifyDataSetChanged();
        updateBetTotals();
        // Grid flags are cleared separately because the grid reads them from gameBeans, not from
        // selectedNumbers.
        for (int i = 0; i < gameBeans.size(); i++) {
            BettingGameBean bettingGameBean = gameBeans.get(i);
            bettingGameBean.setCheck(false);
            gameBeans.set(i, bettingGameBean);
        }

        gameAdapter.notifyDataSetChanged();
        shopParent.setVisibility(View.GONE);
        // Clearing the flag after a delay keeps it set through the setBetAmount call below as well
        // as the box callbacks above.
        shopParent.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetting = false;
            }
        }, 100);
        // setBetAmount reruns updateBetList with nothing picked, which hides the slip and
        // recomputes the quick-stake highlight for the minimum.
        setBetAmount(minBetAmount);
        llTypeParent.setVisibility(View.GONE);
    }

    /**
     * Starts three independent requests: the balance through withdrawGames and loadUserInfo, the
     * current period through loadData, and the draw history for platformType; their replies may
     * arrive in any order.
     */
    private void refreshAll() {
        withdrawGames(false);
        loadData();
        loadDrawHistory();
    }

    /**
     * Footer row of the history list; tapping it opens the full draw history, passing the current
     * type under the "lotteryType" key.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_foot_bets, drawHistoryRecycler, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                data.putString("lotteryType", platformType);
                navigate(R.id.draw_history_fragment, data);
            }
        });
        return footerView;
    }

    private void loadUserInfo() {
        // Stores the fetched user info in AppState and shows the main balance to two decimals, so
        // 12.5 shows as 12.50; failures end in a message dialog.
        HttpHelper.getInstance()
                .getUserInfo()
                .to(s.x(this))
                .e(new Consumer<UserInfoEntity>() {
                    @Override
                    public void accept(UserInfoEntity data) {
                        dismissLoading();
                        AppState.userInfo = data;
                        double balance = data.getAssetsInfoMap().getMainBalance();
                        DecimalFormat df = new DecimalFormat("0.00");
                        tvMoneyTotal.setText(df.format(balance));
                    }
                }, (OnError) error -> handleUserInfoError(error));
    }

    //GT-loading-detail
    private void loadLotteryDetail() {
        // applyLotteryDetail handles the reply for platformType, and handleDetailError only hides
        // the loading indicator.
        HttpHelper.getInstance()
                .getGtLottery(platformType)
                .to(s.x(this))
                .e(entity -> applyLotteryDetail(entity), (OnError) error -> handleDetailError(error));
    }

    /**
     * Unknown keys return 0, which is not a string resource, so their tabs show the key itself.
     */
    private int getTitleResId(String key) {
        switch (key) {
            case "GT_LOTTERY_3"://3分钟
                return R.string.gt_3mins;
            case "GT_LOTTERY_5"://5分钟
                return R.string.gt_5mins;
            case "GT_LOTTERY_10"://10分钟
                return R.string.gt_10mins;
        }
        return 0;
    }

    //GT-platfrom
    private void loadPlatforms() {
        // Fills at most three game tabs in list order and ignores later entries; each tab's tag
        // holds its type code from getTypeCode, which the tab clicks compare against platformType.
        HttpHelper.getInstance().getPlatform(4).to(s.x(this)).e(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
            @Override
            public void accept(ListBaseEntity<GamePlatformEntity> data) throws Throwable {
                if (data != null) {
                    List<GamePlatformEntity> list = data.getList();
                    if (list != null && list.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        topView.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < list.size(); i++) {
                            GamePlatformEntity item = list.get(i);
                            String platformKey = item.getPlatformKey();
                            switch (i) {
                                case 0:
                                    tvBtn1.setVisibility(View.VISIBLE);
                                    tvBtn1.setText(getTitleResId(platformKey) != 0 ? getString(getTitleResId(platformKey)) : platformKey);
                                    tvBtn1.setTag(getTypeCode(platformKey));
                                    break;
                                case 1:
                                    tvBtn2.setVisibility(View.VISIBLE);
                                    tvBtn2.setText(getTitleResId(platformKey) != 0 ? getString(getTitleResId(platformKey)) : platformKey);
                                    tvBtn2.setTag(getTypeCode(platformKey));
                                    break;
                                case 2:
                                    tvBtn3.setVisibility(View.VISIBLE);
                                    tvBtn3.setText(getTitleResId(platformKey) != 0 ? getString(getTitleResId(platformKey)) : platformKey);
                                    tvBtn3.setTag(getTypeCode(platformKey));
                                    break;
                            }
                        }
                        // A type already taken from the fragment arguments keeps priority; only an
                        // empty one falls back to the first tab.
                        if (TextUtils.isEmpty(platformType)) {
                            platformType = (String) tvBtn1.getTag();
                        }
                        refreshAll();
                    } else {
                        // An empty list is shown the same way as a failed request: empty view on,
                        // tabs and content hidden.
                        emptyView.setVisibility(View.VISIBLE);
                        topView.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                    }
                }
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) throws Exception {
                emptyView.setVisibility(View.VISIBLE);
                topView.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
            }
        });
    }

    //GT-result-list
    private void loadDrawHistory() {
        // Requests results for platformType between DateUtil.getZeroClockTimestamp of the date
        // three months back and now; the reply replaces the adapter's list.
        Date date = new Date();
        HttpHelper.getInstance()
                .getResultList(0,
                        50,
                        DateUtil.getZeroClockTimestamp(DateUtils.addMonths(date, -3).getTime()),
                        date.getTime(), "", platformType)
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<DrawHistoryEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<DrawHistoryEntity> data) {
                        drawHistoryAdapter.setNewInstance(data.getList());
                    }
                }, (OnError) error -> handleDrawHistoryError(error));
    }

    /**
     * Maps the three known platform keys to their codes; any other key gives an empty string,
     * which showBettingRule treats as no rules.
     */
    private String getTypeCode(String key) {
        switch (key) {
            case "GT_LOTTERY_3"://3分钟
                return "3";
            case "GT_LOTTERY_5"://5分钟
                return "5";
            case "GT_LOTTERY_10"://10分钟
                return "10";
        }
        return "";
    }

    /**
     * Whether the call succeeds or fails, the balance is reloaded through loadUserInfo; the flag
     * only decides whether the spinner shows first.
     */
    private void withdrawGames(boolean loading) {
        if (loading) {
            showLoading();
        }
        HttpHelper.getInstance()
                .withdrawGames()
                .to(s.x(this))
                .e(new Consumer<Object>() {
                    @Override
                    public void accept(Object data) throws Throwable {
                        loadUserInfo();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        loadUserInfo();
                    }
                });
    }

    private void setupListeners() {
        mRedBtn.setOnCheckedChangeListener(this);
        mYellowBtn.setOnCheckedChangeListener(this);
        mBlueBtn.setOnCheckedChangeListener(this);
        // Toggles a grid cell: the map entry is added or removed according to the cell's current
        // flag, updateBetList rebuilds the slip from the map, and then the flag is flipped and the
        // grid redrawn.
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BettingGameBean gameBean = gameBeans.get(position);
                if (!gameBean.getCheck()) {
                    selectedNumbers.put(gameBean.getTag(), gameBean.getTag());
                } else {
                    selectedNumbers.remove(gameBean.getTag());
                }
                updateBetList();
                gameBean.setCheck(!gameBean.getCheck());
                gameBeans.set(position, gameBean);
                gameAdapter.notifyDataSetChanged();
            }
        });
        shopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Deleting a slip row unchecks its source: for a digit the grid cell with that
                // tag, for a colour name the matching box, whose onCheckedChanged removes its tag
                // from selectedNumbers.
                if (view.getId() == R.id.iv_delete) {
                    //数字 删除
                    BettingCheckBean checkBean = betList.get(position);
                    // This removal holds only until updateBetList below rebuilds betList from
                    // selectedNumbers.
                    betList.remove(position);
                    shopAdapter.notifyDataSetChanged();

                    // Each row holds one entry, either the digit or the localized colour name.
                    String numberStr = checkBean.getData().get(0);
                    // Colour names match no grid tag, so for colour rows this loop finds nothing.
                    for (int i = 0; i < gameBeans.size(); i++) {
                        if (numberStr.equals(gameBeans.get(i).getTag())) {
                            BettingGameBean gameBean = gameBeans.get(i);
                            gameBean.setCheck(!gameBean.getCheck());
                            selectedNumbers.remove(gameBean.getTag());
                            gameBeans.set(i, gameBean);
                            gameAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    // Compares with the localized names because those, not the map keys, are what
                    // colour rows hold.
                    if (numberStr.equals(getString(R.string.red))) {
                        mRedBtn.setChecked(false);
                        selectedNumbers.remove(numberStr);
                    } else if (numberStr.equals(getString(R.string.blue))) {
                        mBlueBtn.setChecked(false);
                        selectedNumbers.remove(numberStr);
                    } else if (numberStr.equals(getString(R.string.yellow))) {
                        mYellowBtn.setChecked(false);
                        selectedNumbers.remove(numberStr);
                    }
                    // Rebuilds the slip and totals from the updated map, closing the slip if this
                    // was the last pick.
                    updateBetList();
                }
            }
        });
    }

    private void setupDrawHistory() {
        // Makes a fresh history adapter with the footer link and resets the inherited pageIndex;
        // it runs in initViews and again when a countdown ends, so each round shows an empty list
        // until loadDrawHistory replies.
        pageIndex = 1;
        drawHistoryAdapter = new DrawHistoryAdapter(null);
        drawHistoryRecycler.setAdapter(drawHistoryAdapter);
        drawHistoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        if (drawHistoryAdapter.getFooterLayoutCount() > 0) {
            drawHistoryAdapter.removeAllFooterView();
        }
        drawHistoryAdapter.setFooterView(createFooterView());
    }


    /**
     * After a bet is accepted the slip closes, the selection resets and the balance reloads
     * through withdrawGames.
     */
    private void onBetSuccess(Object data) throws Throwable {
        rlBottom.setVisibility(View.VISIBLE);
        shopLine.setVisibility(View.GONE);
        llShopDetailParent.setVisibility(View.GONE);
        dismissLoading();
        Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
        // resetting is not set on this path; the slip still ends hidden because updateBetList
        // hides it once no rows remain.
        resetSelection();
        updateBetTotals();
        withdrawGames(false);
    }

    private void startCountDown(long seconds) {
        // Whole seconds from the server, so 95 gives 95000 ms with ticks each second.
        long millis = seconds * 1000;
        // Replacing any running timer keeps a single countdown driving the clock after repeated
        // refreshes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A round that starts with 20 seconds left shows the warning on its first tick.
                if (millisUntilFinished <= 30 * 1000 && !almostFinished) {
                    almostFinished = true;
                    showSnackbar(getString(R.string.toast_content));
                }
                time_m.post(() -> updateTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Shows 00:00, rebuilds the history adapter and calls refreshAll, whose new detail
                // starts the next countdown.
                time_m.post(() -> onTimerFinished());
            }

            private void updateTime(long ms) {
                time_m.setText(DateUtil.getMinuteTime(ms));
                time_s.setText(DateUtil.getSecondTime(ms));
            }

            private void onTimerFinished() {
                time_m.setText("00");
                time_s.setText("00");
                setupDrawHistory();
                refreshAll();
            }
        };
        countDownTimer.start();
    }

    /**
     * Stores the platform key under the "paltformKey" argument, which onCreate turns into
     * platformType.
     */
    public static BettingGameFragment newInstance(String paltformKey) {
        System.out.println("platformKey===" + paltformKey);
        BettingGameFragment fragment = new BettingGameFragment();
        Bundle args = new Bundle();
        args.putString("paltformKey", paltformKey);
        fragment.setArguments(args);
        return fragment;
    }

    //GT-betting
    private void submitBets( String content, boolean forceBet) {
        // Sends the JSON bet list together with forceBet; success goes to onBetSuccess, failure to
        // a message dialog through handleBettingError.
        showLoading();
        HttpHelper.getInstance().bettingList(content, forceBet).to(s.x(this)).e(data -> onBetSuccess(data), (OnError) error -> handleBettingError(error));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls from setChecked in resetSelection and slip deletion land here too, not just user
        // taps; the tag is added when checked and removed when unchecked.
        String betNumber = buttonView.getTag().toString();
        if (isChecked) {
            selectedNumbers.put(betNumber, betNumber);
        } else {
            selectedNumbers.remove(betNumber);
        }
        updateBetList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_betting;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTypeCode gives "" for an unknown key, and loadPlatforms then falls back to the first
        // tab's type.
        platformType = getTypeCode(getArguments().getString("paltformKey"));
    }

    @Override
    public void initViews() {
        // Builds the ten cells in a five-column grid and the slip list over betList before
        // setupListeners attaches handlers that use gameAdapter and shopAdapter.
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        betList = new ArrayList<>();
        selectedNumbers = new LinkedHashMap<>();
        gameBeans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            gameBeans.add(new BettingGameBean(i + "", false));
        }
        gameAdapter = new RecyclerAdapter(gameBeans);
        mRecyclerView.setAdapter(gameAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(2), 1));

        shopAdapter = new LotteryShopAdapter(betList);
        shopRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        shopRecycler.setAdapter(shopAdapter);
        shopAdapter.setEmptyView(getEmptyViewLayout());
        setupDrawHistory();
        setupListeners();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        // applyLotteryDetail calls this again whenever the server reports no time left, so
        // fetching repeats until a positive countdown arrives.
        showLoading();
        loadLotteryDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each return to the foreground reloads balance, period and history; the new detail
        // restarts the countdown that onStop cancelled.
        refreshAll();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the timer so it cannot tick while stopped, then posts the
        // "account_banlance_change" string on the default EventBus for any subscriber.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().post("account_banlance_change");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_right_action, R.id.tv_my_bets, R.id.iv_back, R.id.btn_reset, R.id.btn_place, R.id.ll_shop_parent,
            R.id.btn_cancel, R.id.btn_confirm_bets, R.id.tv_num, R.id.iv_number_delete, R.id.ll_fast, R.id.tv_betting_rule,
            R.id.btn_number1, R.id.btn_number2, R.id.btn_number3, R.id.btn_number4,
            R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9,
            R.id.lv_down, R.id.shop_line, R.id.tv_btn1, R.id.tv_btn2, R.id.tv_btn3})
    public void onViewClicked(View view) {
        // One handler for every clickable view listed above, dispatched by view id.
        switch (view.getId()) {
            case R.id.tv_btn1://赛事1
                // A tab click does nothing when its tag already equals platformType; otherwise the
                // highlight and underline icon move to that tab, the type switches and everything
                // reloads.
                String platformType1 = (String) tvBtn1.getTag();
                if (!platformType1.equals(platformType)) {
                    tvBtn1.setTextColor(ContextCompat.getColor(getContext(), R.color.live_indicator_color));
                    tvBtn2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_gt_up));
                    tvBtn2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvBtn3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    platformType = platformType1;
                    refreshAll();
                }
                break;
            case R.id.tv_btn2://赛事2
                String platformType2 = (String) tvBtn2.getTag();
                if (!platformType2.equals(platformType)) {
                    tvBtn1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn2.setTextColor(ContextCompat.getColor(getContext(), R.color.live_indicator_color));
                    tvBtn3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvBtn2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_gt_up));
                    tvBtn3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    platformType = platformType2;
                    refreshAll();
                }
                break;
            case R.id.tv_btn3://赛事3
                String platformType3 = (String) tvBtn3.getTag();
                if (!platformType3.equals(platformType)) {
                    tvBtn1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvBtn3.setTextColor(ContextCompat.getColor(getContext(), R.color.live_indicator_color));
                    tvBtn1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvBtn2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvBtn3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_gt_up));
                    platformType = platformType3;
                    refreshAll();
                }
                break;
            case R.id.btn_cancel:
            case R.id.lv_down:
            case R.id.shop_line:
                // Closes the slip detail panel and shows the bottom bar again.
                rlBottom.setVisibility(View.VISIBLE);
                shopLine.setVisibility(View.GONE);
                llShopDetailParent.setVisibility(View.GONE);
                break;
            case R.id.tv_betting_rule:
                showBettingRule();
                break;
            case R.id.tv_right_action:
                //游戏规则
                showBettingRule();
                break;
            case R.id.tv_my_bets:
                // Stops here when AppState.checkLoginOrRedirect returns false.
                if(!AppState.checkLoginOrRedirect(getContext())){
                    return;
                }
                DialogLauncher.showMyBetsList(getChildFragmentManager(), platformType, this);
                break;

            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_number_delete:
                // Drops the last digit, so 123 becomes 12.
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) / 10);
                break;
            case R.id.btn_reset:
                // Set before resetSelection so its box callbacks and setBetAmount leave the slip
                // hidden throughout.
                resetting = true;
                resetSelection();
                break;
            case R.id.btn_place:
                // Opens the slip detail panel in place of the bottom bar.
                rlBottom.setVisibility(View.GONE);
                shopLine.setVisibility(View.VISIBLE);
                llShopDetailParent.setVisibility(View.VISIBLE);
                tvShopTitle.setText(getString(R.string.bet_slip));
                break;
            case R.id.btn_confirm_bets:
                if(!AppState.checkLoginOrRedirect(getContext())){
                    return;
                }
                // 确认提交投注

                if (betList.size() > 0) {
                    // One request item per slip row with the current period and type; a row below
                    // the minimum shows the minimum and cancels the whole submission, so with a
                    // minimum of 10 a row of 5 blocks all rows, and an empty slip sends nothing.
                    List<BettingPushBean> bettingList = new ArrayList<>();
                    for (BettingCheckBean item : betList) {
                        if (minBetAmount > item.getAmount()) {
                            showSnackbar(getString(R.string.show_bet_hint) + minBetAmount);
                            return;
                        }
                        bettingList.add(new BettingPushBean(period, item.getAmount(), item.getBetNum(), platformType));
                    }
                    // Gson writes the list as a JSON array, the form bettingList sends.
                    String json = new Gson().toJson(bettingList);
                    submitBets(json, true);
                }

                break;
            case R.id.ll_fast:
                // The bottom bar stays hidden while the quick-stake dialog is open; onDismiss and
                // onSave bring it back, while onReset only relabels the buttons.
                rlBottom.setVisibility(View.GONE);
                DialogLauncher.showShopNumberDialog(getChildFragmentManager(), btnNumber1.getText().toString(),
                        btnNumber2.getText().toString(),
                        btnNumber3.getText().toString(),
                        btnNumber4.getText().toString(),
                        new ShopNumberDialog.ShopNumberListener() {
                            @Override
                            public void onDismiss() {
                                rlBottom.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onSave(String n1, String n2, String n3, String n4) {
                                setNumberButtons(n1, n2, n3, n4);
                                rlBottom.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onReset(String n1, String n2, String n3, String n4) {
                                setNumberButtons(n1, n2, n3, n4);
                            }
                        });
                break;
            case R.id.tv_num:
                // Opening the keypad resets the stake to the minimum, so digits append to it: with
                // a minimum of 10, tapping 5 gives 105.
                if (llTypeParent.getVisibility() == View.GONE) {
                    llTypeParent.setVisibility(View.VISIBLE);
                    setBetAmount(minBetAmount);
                } else {
                    llTypeParent.setVisibility(View.GONE);
                }


                break;
            case R.id.tv0:
                // Each digit key appends to the stake as old*10+digit, capped in setBetAmount.
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 0);
                break;
            case R.id.tv1:
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 1);
                break;
            case R.id.tv2:
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 2);
                break;
            case R.id.tv3:
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 3);
                break;
            case R.id.tv4:
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 4);
                break;
            case R.id.tv5:
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 5);
                break;
            case R.id.tv6:
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 6);
                break;
            case R.id.tv7:
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 7);
                break;
            case R.id.tv8:
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 8);
                break;
            case R.id.tv9:
                setBetAmount(Integer.parseInt(tvNum.getText().toString()) * 10 + 9);
                break;
            case R.id.btn_number1:
            case R.id.btn_number2:
            case R.id.btn_number3:
            case R.id.btn_number4:
                // A quick button copies its label into tvNum as the stake; updateBetList then
                // reprices the slip and highlights this button.
                TextView btn = (TextView) view;
                String btnText = btn.getText().toString();
                //快速选择
                tvNum.setText(btnText);
                updateBetList();
                break;
        }
    }

    private void onDetailError(ErrorInfo error) throws Exception {
        // Only hides the spinner; no timer starts, so the screen keeps the last shown period until
        // the next refresh.
        dismissLoading();
    }

    private void applyLotteryDetail(GtLotteryEntity data) throws Throwable {
        // Applies the current period: minimum stake, countdown, period labels and last result. The
        // stake text returns to the minimum on each call, so a custom stake is replaced whenever a
        // new period loads.
        dismissLoading();

        yellow.setVisibility(View.GONE);
        red.setVisibility(View.GONE);
        blue.setVisibility(View.GONE);
        String minBetAmount1 = data.getMinBetAmount();
        // The minimum must parse as an int; the same value becomes the slip adapter's setMaxCount
        // value.
        minBetAmount = Integer.parseInt(minBetAmount1);
        tvNum.setText(minBetAmount1);
        shopAdapter.setMaxCount(Integer.parseInt(minBetAmount1));
        updateBetList();
        minNum.setText(getString(R.string.min_bet_amount) + minBetAmount1);

        // A countdown of zero or less marks the warning as shown and refetches at once through
        // loadData instead of starting a timer.
        if (data.getCountDownTime() <= 0) {
            almostFinished = true;
        } else {
            almostFinished = false;
        }
        if (data.getCountDownTime() > 0) {
            startCountDown(data.getCountDownTime());
        } else {
            loadData();
        }

        betRule = data.getBetRule();
        period = data.getPeriod();
        after_time.setText(data.getLastPeriod());
        next_time.setText(data.getPeriod());
        String detail = data.getDetail();
        // 拆分字符串
        String[] parts = detail.split(" , ");
        if (parts.length > 0) {
            mTvNum.setText(parts[0]);
            for (String part : parts) {
                switch (part) {
                    case "Red":
                        red.setVisibility(View.VISIBLE);
                        break;
                    case "Blue":
                        blue.setVisibility(View.VISIBLE);
                        break;
                    case "Yellow":
                        yellow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

    }

    private void onBettingError(ErrorInfo error) throws Exception {
        // Shows the server's message after hiding the spinner; the picks and slip are left as they
        // were.
        dismissLoading();

        String message = error.getMessage();
        // 详情：显示错误提示
        showMessageDialog(message);
    }

    private void onDrawHistoryError(ErrorInfo error) throws Exception {
        // 根据数据显示缺省页：空状态
        drawHistoryAdapter.getLoadMoreModule().loadMoreFail();
        drawHistoryAdapter.setNewInstance(null);
        drawHistoryAdapter.setEmptyView(getEmptyViewLayout());
    }

    private void onUserInfoError(ErrorInfo error) throws Exception {
        // Shows the server's message after hiding the spinner; the previously shown balance stays.
        dismissLoading();

        String message = error.getMessage();
        // 详情：显示错误提示
        showMessageDialog(message);
    }

    // region 处理错误
    public void handleDetailError(ErrorInfo error) {
        // These public wrappers let the OnError lambdas call methods declared to throw Exception;
        // whatever those throw passes on unchanged through rethrow.
        try {
            onDetailError(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void handleBettingError(ErrorInfo error) {
        try {
            onBettingError(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void handleDrawHistoryError(ErrorInfo error) {
        try {
            onDrawHistoryError(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void handleUserInfoError(ErrorInfo error) {
        try {
            onUserInfoError(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the given exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call T is inferred as RuntimeException and the cast is erased, so the original
        // exception, checked or not, propagates as is; callers write throw rethrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
