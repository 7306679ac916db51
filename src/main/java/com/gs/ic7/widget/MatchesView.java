/*
 * Lists matches from a MatchEntity array given to setDatas, at most three rows unless
 * setIsMore(true) was called. The view registers on the default EventBus when built; pushed
 * SocketMatchEntity updates replace rows with the same match id, keep the user's picks and local
 * fields, and mark changed odds so the next bind animates them. Binding wires each row's bet boxes
 * to the Cart singleton, the favorite checkbox to the add and delete collection requests, and a
 * row tap to an EventBus post of the match. Unregistration follows the ON_DESTROY event of the
 * lifecycle owner found on attach.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.entity.MatchEntity;
import com.gs.ic7.network.entity.SocketMatchEntity;
import com.gs.ic7.ui.cricket.MatchesFragment;

import app.core.AppState;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchesView extends RecyclerView {
    /**
     * Holds the caller's array itself, not a copy, so rows replaced by pushed updates are also
     * seen by whoever passed it in.
     */
    private MatchEntity[] datas;
    private MyAdapter adapter;
    private Context context;
    /**
     * Read only by getItemCount, so a change shows after the next adapter notify.
     */
    private boolean isMore;
    private int parentPos;
    /**
     * Set once a destroy observer is added, so attaching the view again adds no second observer.
     */
    private boolean releasedOnDestroy;

    public MatchesView(@NonNull Context context) {
        this(context, null);
    }

    public MatchesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MatchesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init() {
        // Registration happens once per instance, since the one-argument constructor delegates to
        // the two-argument one.
        EventBus.getDefault().register(this);
        setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyAdapter();
        setAdapter(adapter);
    }

    /**
     * The view stays registered while detached, as its rows are the list's own arrays, and is
     * released when the screen holding it is destroyed.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When no lifecycle owner is found yet, the flag stays false and the next attach tries
        // again.
        if (adapter != null && !releasedOnDestroy) {
            releasedOnDestroy = releaseFromBusOnDestroy(this);
        }
    }

    /**
     * Unregisters view from the event bus when the screen holding it is destroyed. False when the
     * view has no lifecycle owner to follow yet.
     */
    static boolean releaseFromBusOnDestroy(View view) {
        // ViewTreeLifecycleOwner.get returns the owner set on this view or on its nearest
        // ancestor.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        if (owner == null) {
            return false;
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    EventBus.getDefault().unregister(view);
                }
            }
        });
        return true;
    }


    //比赛数据推送更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketMatchEntity socketMatchEntity) {
        if(this.datas==null){
            return;
        }
        MatchEntity newEntity = socketMatchEntity.getMatch();
        // The loop does not stop at the first match, so every row with this match id receives the
        // same new entity object.
        for(int i=0;i<this.datas.length;i++){
            MatchEntity me = this.datas[i];
            if(newEntity.getSrMatch()==me.getSrMatch()){
                // The pushed entity's selections, limits, bet value ids, market and favorite flag
                // are overwritten with the old row's values, so a push keeps the user's picks and
                // these local fields.
                newEntity.leftSelected =me.leftSelected;
                newEntity.rightSelected = me.rightSelected;
                // Odds that differ from the old row set an animation flag that onBindViewHolder
                // clears and plays once.
                if(newEntity.getHOdds()!=me.getHOdds()){
                    newEntity.doLeftAnimation = true;
                }
                if(newEntity.getGOdds()!=me.getGOdds()){
                    newEntity.doRightAnimation = true;
                }
                newEntity.setGTeamLimit(me.getGTeamLimit());
                newEntity.setHTeamLimit(me.getHTeamLimit());
                newEntity.setGBetValueId(me.getGBetValueId());
                newEntity.setHBetValueId(me.getHBetValueId());
                newEntity.setSrMarket(me.getSrMarket());
                newEntity.setKeep(me.getKeep());
                this.datas[i] = newEntity;
                adapter.notifyItemChanged(i);
            }
        }

    }

    public void setDatas(MatchEntity[] datas, int parentPos) {
        this.datas = datas;
        this.parentPos = parentPos;
        // Rebinds every row, which also applies the current isMore cap to the row count.
        adapter.notifyDataSetChanged();
    }


    public void setIsMore(boolean isMore){
        this.isMore = isMore;
    }

    public class MyAdapter extends RecyclerView.Adapter<MatchesView.Holder> {
        @Override
        public int getItemCount() {
            // For example five matches give 5 rows with isMore and 3 without; a null array gives
            // 0.
            if(isMore){
                return datas != null ? datas.length : 0;
            }else{
                return datas != null ? datas.length > 3 ?3 : datas.length : 0;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_match, parent, false);
            return new Holder(convertView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final MatchEntity item = datas[position];
            String strTime = formartTime(item.getStartDate());
            holder.tvTime.setText(strTime);
            holder.tvTitle.setText(item.getMatchName());
            holder.itemLeft.setContent("1", String.valueOf(item.getHOdds()));
            holder.itemRight.setContent("2", String.valueOf(item.getGOdds()));

            // A bet box is locked when the match status is neither "not_started" nor "live" or
            // that side is inactive; otherwise it shows the stored pick. For example an inactive H
            // side locks the left box even if leftSelected is true.
            holder.itemLeft.setState(!getMatchStatus(item.getMatchStatus())||!item.isHActive(),item.leftSelected);
            holder.itemRight.setState(!getMatchStatus(item.getMatchStatus())||!item.isGActive(),item.rightSelected);

            // A keep value of "1" marks the match as a favorite; any other value leaves the box
            // unchecked.
            holder.cbCollect.setChecked("1".equals(item.getKeep()));

            // Listeners are set again on every bind, so a recycled holder reports to the match it
            // now shows; the boolean passed to setCartData is true for the left box and false for
            // the right.
            holder.itemLeft.setListener(new MatchBetItem.CheckedListener() {
                @Override
                public void checked(boolean checked) {
                    Cart.getInstance().setCartData(item,true,checked);
                    item.leftSelected = checked;
                }
            });

            holder.itemRight.setListener(new MatchBetItem.CheckedListener() {
                @Override
                public void checked(boolean checked) {
                    Cart.getInstance().setCartData(item,false,checked);
                    item.rightSelected = checked;
                }
            });

            holder.cbCollect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles before its click listener runs, so isChecked here is
                    // already the new state; when checkLoginOrRedirect returns false the box is
                    // forced back to unchecked.
                    if(AppState.checkLoginOrRedirect(context)) {
                        // keep is set before the request, and each error callback puts back the
                        // value it had before.
                        item.setKeep(holder.cbCollect.isChecked()?"1":"0");
                        if (holder.cbCollect.isChecked()) {//加入收藏
                            HttpHelper.getInstance().addCollection(item.getSrHTeam(), item.getSrGTeam()).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object response) throws Throwable {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    item.setKeep("0");
                                }
                            });
                        } else {//取消收藏
                            HttpHelper.getInstance().deleteCollection(item.getSrHTeam(), item.getSrGTeam()).subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String response) throws Throwable {
                                    // After a successful delete, a "refresh_collection" string is
                                    // posted and keep is cleared on every cached match in
                                    // MatchesFragment.matches with the same getSrHTeam and
                                    // getSrGTeam values, so other lists agree.
                                    EventBus.getDefault().post("refresh_collection");
                                    //更新数据
                                    if(MatchesFragment.matches!=null)
                                    for(MatchEntity matches[]:MatchesFragment.matches.values()){
                                        for(MatchEntity m:matches){
                                            if(m.getSrGTeam()==item.getSrGTeam()&&m.getSrHTeam()==item.getSrHTeam()){
                                                m.setKeep("0");
                                            }
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    item.setKeep("1");
                                }
                            });
                        }
                    }else{
                        holder.cbCollect.setChecked(false);
                    }

                }
            });

            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击item
                    EventBus.getDefault().post(item);
                }
            });

            // Each flag is cleared before the animation starts, so a later rebind of the same row
            // does not replay it.
            if (item.doLeftAnimation) {
                item.doLeftAnimation = false;
                holder.itemLeft.startTranslation();
            }
            if (item.doRightAnimation) {
                item.doRightAnimation = false;
                holder.itemRight.startTranslation();
            }
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        public MatchBetItem itemLeft;
        public MatchBetItem itemRight;
        public TextView tvTitle;
        public TextView tvTime;
        public CheckBox cbCollect;

        public Holder(@NonNull View itemView) {
            super(itemView);
            itemLeft = itemView.findViewById(R.id.item_left);
            itemRight = itemView.findViewById(R.id.item_right);
            tvTitle = itemView.findViewById(R.id.tv_sub_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            cbCollect = itemView.findViewById(R.id.cb_collect);
        }
    }

    private String formartTime(long time) {
        // A new formatter per call with a fixed GMT+5:30 zone; format takes the long as epoch
        // milliseconds, so 0 gives "1970-01-01 05:30".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        return sdf.format(time);

    }

    private boolean getMatchStatus(String status){
        // Only these two statuses leave the bet boxes unlocked in onBindViewHolder.
        if(status.equals("not_started")||status.equals("live")){
            return true;
        }
        return false;
    }
}
