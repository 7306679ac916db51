/*
 * Shows reward tasks grouped by type. loadTabs() fetches the list of type codes, builds one tab
 * per code and keeps the codes in tabTypes, so a tab position maps back to a code. Selecting a tab
 * stores that code in taskType and calls refresh(); loadData() asks the server for that type's
 * task groups at pageIndex. Each group row hosts a nested list of task details, and a detail's
 * button either claims the prize with the group's bonusId or moves the user to the screen where
 * the task is done, depending on the detail's status. taskType is shared state read by the footer
 * logic, the button labels and the navigation.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.TaskEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import app.core.AppState;
import g.l.c.s;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class TaskFragment extends BaseFragment<TaskEntity> {

    @BindView(R.id.tab_task)
    public TabLayout tabTask;
    @BindView(R.id.recyclerview_task)
    public RecyclerView recyclerviewTask;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * Code of the selected tab, e.g. "41". TaskDetailAdapter reads it at bind and click time, so
     * labels and navigation follow the current tab.
     */
    private String taskType;
    private TaskParentAdapter taskAdapter;
    /**
     * Kept in the same order as the tabs, so tab position i maps to tabTypes.get(i).
     */
    private List<String> tabTypes;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    /**
     * Maps a type code to its tab title and returns 0 for any other code, which loadTabs takes as
     * the cue to show the raw code; for example, "7" appears as the tab text "7".
     */
    private int findTabTitleRes(String taskType) {
        switch (taskType) {
            case "1":return R.string.slots;
            case "2":return R.string.live;
            case "3":return R.string.sports;
            case "4":return R.string.lottery;
            case "5":return R.string.fishing;
            case "6":return R.string.chess;
            case "41": return R.string.deposit_task;
            case "42": return R.string.invitation_task;
        }
        return 0;
    }

    private void claimTaskPrize(int id, int bonusId) {
        HttpHelper.getInstance()
                .getTaskPrize(id, bonusId)
                .to(s.x(this))
                .e(result -> {
                    showSnackbar(getString(R.string.success));
                },(OnError) error -> showMessageDialog(error.getMessage()));
    }

    private void loadTabs() {
        HttpHelper.getInstance().getHeadTaskList().to(s.x(this))
                .e(result -> {
                    // Assigned before the tabs are added because TabLayout selects the first tab
                    // added to an empty layout, which fires onTabSelected and reads tabTypes
                    // straight away.
                    tabTypes = result.getList();
                    for (String taskType : result.getList()) {
                        int titleRes = findTabTitleRes(taskType);
                        tabTask.addTab(titleRes != 0 ? tabTask.newTab().setText(titleRes) : tabTask.newTab().setText(taskType));
                    }
                    // Keeps taskType on the first code, the same tab that was auto-selected; an
                    // empty list leaves taskType unchanged and adds no tab.
                    if (!result.getList().isEmpty()) {
                        taskType = result.getList().get(0);
                    }
                }, (OnError) error -> {
                });
    }

    public void loadTasks() {
        // Requests the current type's tasks for the inherited pageIndex; the result is handed to
        // onDataLoaded, and a failure calls onLoadEmpty.
        HttpHelper.getInstance()
                .getTaskList(taskType, pageIndex)
                .to(s.x(this))
                .e(result -> {
                    onDataLoaded(result);
                    if (taskType.equals("41")) {
                        // Existing footers are removed first, so repeated loads of the deposit
                        // tab, such as later pages, never stack more than one reminder.
                        taskAdapter.removeAllFooterView();
                        TextView textView = new TextView(getContext());
                        textView.setText(R.string.deposit_reminder);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // LayoutParams margins are raw pixels, not dp.
                        layoutParams.leftMargin = 40;
                        layoutParams.rightMargin = 40;
                        layoutParams.topMargin = 40;
                        textView.setLayoutParams(layoutParams);
                        taskAdapter.addFooterView(textView);
                    } else {
                        // Clears a reminder left over from an earlier visit to the deposit tab.
                        taskAdapter.removeAllFooterView();
                    }
                }, (OnError) error -> {
                    onLoadEmpty();
                });
    }

    @Override
    public void initViews() {
        recyclerviewTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        taskAdapter = new TaskParentAdapter(R.layout.item_task_parent, null);
        recyclerviewTask.setAdapter(taskAdapter);
        bindAdapterWithRefresh(taskAdapter, refreshLayout, false);
        // Registered before loadTabs(), so the automatic selection of the first tab also triggers
        // the first refresh().
        tabTask.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                taskType = tabTypes.get(tab.getPosition());
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        loadTabs();
    }

    @Override
    public void loadData() {
        loadTasks();
    }

    public class TaskParentAdapter extends BaseAdapter<TaskEntity> {
        public TaskParentAdapter(int resId, List<TaskEntity> list) {
            super(resId, list);
        }
        @Override
        public void bindItem(BaseViewHolder holder, TaskEntity item) {
            holder.setText(R.id.tv_title, item.getTaskRemark());
            RecyclerView recyclerview = holder.getView(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            // Each group gets a new nested list adapter on every bind, carrying the group's
            // bonusId for prize claims made from its rows.
            recyclerview.setAdapter(new TaskDetailAdapter(R.layout.item_task_item, item.getTaskDetails(), item.getBonusId()));
        }
    }

    public class TaskDetailAdapter extends BaseQuickAdapter<TaskEntity.TaskDetailsBean, BaseViewHolder> {

        /**
         * Bonus id of the parent group, sent with each detail's id when a prize is claimed.
         */
        private final int bonusId;

        public TaskDetailAdapter(int layoutResId, @Nullable List<TaskEntity.TaskDetailsBean> data, int bonusId) {
            super(layoutResId, data);
            this.bonusId = bonusId;
        }
        @Override
        public void convert(@NotNull BaseViewHolder holder, TaskEntity.TaskDetailsBean bean) {
            ProgressBar progressBar = holder.getView(R.id.progress);
            // Progress values are cast to int, dropping any fraction; for example, current 2.7 of
            // quota 5.0 would read "2/5".
            holder.setText(R.id.tv_title, bean.getTaskRemark())
                    .setText(R.id.tv_amount, "+" + bean.getTaskPrize() + " INR")
                    .setText(R.id.tv_progress, (int)bean.getCurrentData() + "/"+ (int)bean.getTaskQuota());
            // Rows are recycled, so the button is re-enabled here; otherwise a row once shown as
            // complete would keep a disabled button.
            holder.setEnabled(R.id.button, true);
            int textId = 0;
            // Status "1" labels the button by tab: "41" shows deposit, "42" shows invite, and any
            // other type shows play_game.
            if ("1".equals(bean.getStatus())) {
                holder.setBackgroundResource(R.id.button, R.drawable.task_bt_bg1);
                holder.setTextColor(R.id.button, getResources().getColor(R.color.bt_text_dark_color));
                textId = "41".equals(taskType) ? R.string.deposit : "42".equals(taskType) ? R.string.invite : R.string.play_game ;
            }
            // Status "0" rows claim the prize when tapped, as the click handler shows.
            if ("0".equals(bean.getStatus())) {
               textId = R.string.earn_reward;
                holder.setBackgroundResource(R.id.button, R.drawable.bt_eran_bg);
                holder.setTextColor(R.id.button, getResources().getColor(R.color.white));
            }
            // Status "2" is shown as complete with the button disabled, so it raises no click.
            if ("2".equals(bean.getStatus())) {
                textId = R.string.complete;
                holder.setBackgroundResource(R.id.button, R.drawable.bt_complete_bg);
                holder.setTextColor(R.id.button, getResources().getColor(R.color.color_999));
                holder.setEnabled(R.id.button, false);
            }
            holder.setText(R.id.button, textId);
            // Max is set before progress, so the progress value is clamped against this row's
            // quota rather than the previous row's.
            progressBar.setMax((int) bean.getTaskQuota());
            progressBar.setProgress((int)bean.getCurrentData());
            holder.getView(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens unless checkLoginOrRedirect returns true.
                    if (!AppState.checkLoginOrRedirect(v.getContext())) {
                        return;
                    }
                    if ("0".equals(bean.getStatus())) {
                        HttpHelper.getInstance()
                                .getTaskPrize(bean.getId(), bonusId)
                                .to(s.x(TaskFragment.this))
                                .e(result -> {
                                    showSnackbar(getString(R.string.success));
                                    // On success the bean is marked "2" locally and its row is
                                    // rebound, so it shows complete without reloading the list;
                                    // getAdapterPosition is read at callback time, after any shift
                                    // of the row.
                                    bean.setStatus("2");
                                    TaskDetailAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                                }, (OnError) error ->  {
                                    showMessageDialog(error.getMessage());
                                });
                    }else {
                        // Other statuses send the user to where the task is done, chosen by the
                        // current taskType: the invite or deposit screen for 42 and 41, main tab 1
                        // for type 3, and main tab 2 for types 1, 2, 4, 5 and 6.
                        if ("42".equals(taskType)) {
                            navigate(R.id.invite_friends_fragment);
                        }
                        if ("41".equals(taskType)) {
                            navigate(R.id.deposit_fragment);
                        }
                        if ("6".equals(taskType)) {
                            ((MainActivity)getActivity()).selectTab(2);
                        }
                        if ("5".equals(taskType)) {
                            ((MainActivity)getActivity()).selectTab(2);
                        }
                        if ("4".equals(taskType)) {
                            ((MainActivity)getActivity()).selectTab(2);
                        }
                        if ("3".equals(taskType)) {
                            ((MainActivity)getActivity()).selectTab(1);
                        }
                        if ("2".equals(taskType)) {
                            ((MainActivity)getActivity()).selectTab(2);
                        }
                        if ("1".equals(taskType)) {
                            ((MainActivity)getActivity()).selectTab(2);
                        }
                    }
                }
            });
        }
    }
}
