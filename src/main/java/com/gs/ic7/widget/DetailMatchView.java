/*
 * Shows a list of bet options as a grid of selectable items inside a RecyclerView and keeps their
 * odds and status current from live socket messages. setData must run first: it stores the option
 * array, match name, title and match status, and picks the column count. After that,
 * onMessageEvent, received on the main thread through EventBus, swaps in fresh option objects for
 * the entry whose key equals title. MyAdapter reads the shared matchStatus and each option's flags
 * when it binds a row, and writes the user's picks into Cart.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.entity.MatchDetailEntity;
import com.gs.ic7.network.entity.SocketMatchEntity;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DetailMatchView extends RecyclerView {
    private Context context;
    private MatchDetailEntity[] datas;
    private  MyAdapter myAdapter;
    private String matchStatus;
    private String matchName;
    private String title;
    private int count=2;
    /**
     * Becomes true once MatchesView.releaseFromBusOnDestroy returns true, after which later
     * attaches skip that call.
     */
    private boolean releasedOnDestroy;
    public DetailMatchView(@NonNull Context context) {
        this(context, null);
    }
    /**
     * Case-sensitive, so only the exact text "Active" counts as an open market.
     */
    private boolean getMarketStatus(String marketStatus){
        return marketStatus.equals("Active");
    }
    /**
     * Only "not_started" and "live" count as a match that can still take bets.
     */
    private boolean getMatchStatus(String matchStatus){
        return matchStatus.equals("not_started")||matchStatus.equals("live");
    }
    /**
     * Arrays.asList gives a list backed by datas, so the in-place writes to datas in
     * onMessageEvent reach that list.
     */
    public void setData(MatchDetailEntity[] datas,String matchName,String title,String matchStatus){
        this.datas=datas;
        this.matchName=matchName;
        this.matchStatus=matchStatus;
        this.title=title;
        // With more than two options the grid has 3 columns; for example, 3 options give one row
        // of 3, while 2 options fill one row of 2.
        if(datas.length>2){
            setLayoutManager(new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false));
        }else {
            setLayoutManager(new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false));
        }
        myAdapter.setNewInstance(Arrays.asList(datas));
    }
    private void init(){
        // Registering here, in the constructors, lets onMessageEvent receive updates as soon as
        // the view exists.
        EventBus.getDefault().register(this);
        myAdapter=new MyAdapter(R.layout.item_detail_);

        addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(8),3));
        setAdapter(myAdapter);
    }
    // Stays registered while detached and is released when the screen holding it is destroyed.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (myAdapter!=null&&!releasedOnDestroy){
            releasedOnDestroy=MatchesView.releaseFromBusOnDestroy(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketMatchEntity entity) {
        // Messages that arrive before setData has supplied options are ignored.
        if (datas==null){
            return;
        }
        if (entity.getSrMatch()!=datas[0].getSrMatch()){
            return;
            //不是当前范围内的比赛
        }
        // Updated before the refresh so that convert decides the enabled state from the new
        // status.
        matchStatus=entity.getMatch().getMatchStatus();
        //数据更新，只是更新当前范围内的比赛
        for (int i=0;i<entity.getInfo().size();i++) {
            for (String key : entity.getInfo().keySet()) {
                if (key.equals(title)) {
                    //当前数据的列表是否相同
                    if (datas.length == entity.getInfo().get(key).length) {
                        for (int j = 0; j < datas.length; j++) {
                            MatchDetailEntity o = datas[j];
                            MatchDetailEntity n = entity.getInfo().get(key)[j];
                            //同类的两个对象属性相同，只做覆盖即可
                            n.isChecked=o.isChecked;
                            if (o.getOdds()!=n.getOdds()){
                                n.doAnimation=true;
                            }
                            datas[j]=n;
                        }
                        //设置后放到集合中，让集合和它保持同一引用。好统一更新
                    } else {
                        // Different size: the whole array is replaced and the adapter is given a
                        // new list over it.
                        datas = entity.getInfo().get(key);
                        myAdapter.setNewInstance(Arrays.asList(datas));
                    }
                    myAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    public DetailMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public DetailMatchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }

    public  class MyAdapter extends BaseQuickAdapter<MatchDetailEntity, BaseViewHolder> {
        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, MatchDetailEntity matchDetailEntity) {
            MatchBetItem view = baseViewHolder.getView(R.id.match_item);
                // An item is disabled when any of match status, market status or the option's own
                // active flag says no; for example, status "live", market "Active" and an active
                // option give false, so it is enabled.
                view.setState(!getMatchStatus(matchStatus)||!getMarketStatus(matchDetailEntity.getMarketStatus())||!matchDetailEntity.isActive(),matchDetailEntity.isChecked);
            view.setContent( matchDetailEntity.getBetName(),String.valueOf( matchDetailEntity.getOdds()));
            view.setListener(new MatchBetItem.CheckedListener() {

                //点击后，只做保存，不提交
                @Override
                public void checked(boolean isChecked) {
                    //保存
                    Cart.getInstance().setCartData(matchStatus,matchName,matchDetailEntity,isChecked);
                    // The entity keeps the pick, so onMessageEvent can copy it onto the
                    // replacement object.
                    matchDetailEntity.isChecked=isChecked;
                }
            });
            if (matchDetailEntity.doAnimation){
                // Cleared before starting, so a later rebind of the same option does not slide
                // again.
                matchDetailEntity.doAnimation=false;
                view.startTranslation();
            }

        }
    }
}
