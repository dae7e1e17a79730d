/*
 * Lists the messages of one type, taken from the "type" extra set by MessageFragment. Each resume
 * starts a refresh that calls MessageLogic.GetMsgCustomer with that type, and the MessageListEvent
 * reply replaces the list. Tapping a row sends a mark-read request and opens MessageDetailActivity
 * with the row's url. A successful MessageReadEvent then starts another refresh, so the new read
 * state shows.
 */
package com.bravoro.erp.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;
import com.bravoro.erp.entity.MessageListEvent;
import com.bravoro.erp.entity.MessageReadEvent;
import com.bravoro.erp.entity.MsgCustomerBean;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends TitleBarActivity {

    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.message_title_layout)
    RelativeLayout title_rl;
    @Bind(R.id.message_home_refresh)
    XRefreshView xRefreshView;

    /**
     * The message type from the intent, 0 when the extra is absent. It is sent as text in every
     * list request.
     */
    private int type;
    private List<MsgCustomerBean> mDataList = new ArrayList<MsgCustomerBean>();
    private ListAdapter mAdapter;
    private MessageLogic logic;


    @Override
    public int getLayoutResID() {
        // Reuses the fragment's layout. Its built-in title block is hidden in initViews because
        // the activity's title bar supplies the title.
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews() {
        super.initViews();

        title_rl.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMessage.setLayoutManager(linearLayoutManager);

        xRefreshView.setCustomHeaderView(new BlPullHeader(this));
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedTime(300);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The int type is sent as text, so type 12 becomes "12" in the Type parameter.
                logic.GetMsgCustomer(String.valueOf(type));
            }
        });
        mAdapter = new ListAdapter(R.layout.item_message, mDataList);
        rvMessage.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgCustomerBean bean = (MsgCustomerBean) adapter.getItem(position);
                // The mark-read request is sent before the detail screen opens and is not waited
                // for; its result arrives later as a MessageReadEvent.
                logic.SetMsgCustomer(String.valueOf(bean.getSysNo()));
                Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                intent.putExtra("url", bean.getUrl());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Reads the type that the list request sends.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        logic = new MessageLogic(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including each return from the detail screen.
        xRefreshView.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListEvent(MessageListEvent event) {
        // The refresh stops whatever the outcome. On success the list is replaced in place, the
        // same way MessageFragment handles its home list.
        xRefreshView.stopRefresh();
        if (event.isSuccess()) {
            mDataList.clear();
            mDataList.addAll(event.getResponse().getData());
            mAdapter.notifyDataSetChanged();
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        // Only a successful read starts a reload; a failed read changes nothing on screen.
        if (event.isSuccess()) {
            xRefreshView.startRefresh();
        }
    }

    @Override
    protected void initTitleBar() {
        // The title is set in the activity's title bar, since the layout's own title block is
        // hidden.
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title).setTitle("消息中心");
    }


    public class ListAdapter extends BaseQuickAdapter<MsgCustomerBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<MsgCustomerBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgCustomerBean item) {

            // An isRead of 0 shows the red dot and any other value hides it. Setting both cases
            // keeps recycled rows correct.
            if (item.getIsRead() == 0) {
                helper.getView(R.id.message_red).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.message_red).setVisibility(View.GONE);
            }
            // The left type label is hidden on every row; each row's title comes from the message
            // itself.
            helper.getView(R.id.message_left_type).setVisibility(View.GONE);
            helper.setText(R.id.message_type_title, item.getTitle());
            helper.setText(R.id.message_content, item.getContent());
            helper.setText(R.id.message_time, item.getDatetime());
        }
    }

}
