/*
 * Shows the message home list. Each resume starts a pull-to-refresh, whose listener calls
 * MessageLogic.GetMsgHome. The reply comes back as a MessageHomeEvent on the main thread, replaces
 * mDataList and redraws the adapter. Tapping a row opens MessageListActivity for that row's type.
 * logic and homeLogic are created in initRequests and used by the refresh listener and onResume,
 * so both must exist before the first refresh fires.
 */
package com.bravoro.erp.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;
import com.bravoro.erp.entity.MessageHomeBean;
import com.bravoro.erp.entity.MessageHomeEvent;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.home.HomeLogic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    @Bind(R.id.fragment_tv)
    TextView fragmentTv;
    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.message_home_refresh)
    XRefreshView xRefreshView;

    /**
     * The adapter is given this list object, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<MessageHomeBean.HomeMsgEntity> mDataList = new ArrayList<MessageHomeBean.HomeMsgEntity>();
    private ListAdapter mAdapter;

    private MessageLogic logic;
    private HomeLogic homeLogic;
    /**
     * Shared by getInstance(), so this fragment and its mDataList persist until it is destroyed.
     */
    private static MessageFragment mInstance;

    /**
     * Every call after the first returns the same fragment object until it is destroyed.
     */
    public static MessageFragment getInstance(){
        if (mInstance == null){
            mInstance = new MessageFragment();
        }
        return mInstance;
    }


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_message;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it points to this object, so destroying any other
        // instance leaves the shared one in place.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        fragmentTv.setText("消息中心");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvMessage.setLayoutManager(linearLayoutManager);

        // Uses the app's pull header, allows horizontal moves, and passes 300 as the pinned time.
        xRefreshView.setCustomHeaderView(new BlPullHeader(getActivity()));
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedTime(300);
        // Every refresh, whichever direction started it, sends the same home request. The reply is
        // handled in onMessageHomeEvent, not in this callback.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                logic.GetMsgHome();
            }
        });
        // The adapter reads straight from mDataList, so any change to the list needs a notify call
        // to show.
        mAdapter = new ListAdapter(R.layout.item_message, mDataList);
        rvMessage.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's type is passed as the "type" extra, which MessageListActivity reads as
                // an int with a default of 0.
                MessageHomeBean.HomeMsgEntity entity = (MessageHomeBean.HomeMsgEntity) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                intent.putExtra("type", entity.getType());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // logic serves the list refreshes. homeLogic is used here only for getMsgCount in
        // onResume.
        logic = new MessageLogic(getActivity());
        homeLogic = new HomeLogic(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // startRefresh fires the listener set in initViews, so each return to this fragment
        // reloads the home list.
        xRefreshView.startRefresh();
        homeLogic.getMsgCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageHomeEvent(MessageHomeEvent event) {
        // The refresh is stopped before the outcome is checked, so the header stops on success and
        // on failure alike.
        xRefreshView.stopRefresh();
        if (event.isSuccess()) {
            // The list is replaced, not appended to. A reply with 4 entries leaves exactly 4 rows,
            // however many there were before.
            mDataList.clear();
            mDataList.addAll(event.getResponse().getData().getHomeMsg());
            mAdapter.notifyDataSetChanged();
        } else {
            // A server error carries ErrorInfo and shows its message; String.valueOf turns a null
            // message into "null". A null ErrorInfo, which MessageLogic posts for failures other
            // than ABNORMAL_RESULT, shows the no-network string.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }

    /**
     * Binds one home entry per row of item_message: a title and short label chosen by type, the
     * content, the time and a red unread dot.
     */
    public class ListAdapter extends BaseQuickAdapter<MessageHomeBean.HomeMsgEntity, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<MessageHomeBean.HomeMsgEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageHomeBean.HomeMsgEntity item) {
            // Types 11 to 14 set both the title and the left label. Any other type leaves those
            // two views as the layout, or a recycled row, left them.
            switch (item.getType()) {
                case 11:
                    helper.setText(R.id.message_type_title, "系统通知");
                    helper.setText(R.id.message_left_type, "系统");
                    break;
                case 12:
                    helper.setText(R.id.message_type_title, "协同工作");
                    helper.setText(R.id.message_left_type, "协同");
                    break;
                case 13:
                    helper.setText(R.id.message_type_title, "商品资讯");
                    helper.setText(R.id.message_left_type, "商品");
                    break;
                case 14:
                    helper.setText(R.id.message_type_title, "公司公告");
                    helper.setText(R.id.message_left_type, "公告");
                    break;
                default:
                    break;
            }
            helper.setText(R.id.message_content, item.getContent());
            helper.setText(R.id.message_time, item.getDateTime());

            // An isRead of 0 shows the red dot and any other value hides it. Setting the dot in
            // both branches also resets a recycled row.
            if (item.getIsRead() == 0) {
                helper.setVisible(R.id.message_red, true);
            } else {
                helper.setVisible(R.id.message_red, false);
            }
        }
    }


}
