/*
 * Shows the paged product-info list with pull-to-refresh and scroll-to-end paging. Requests go out
 * through ProInfoLogic, and results come back only through the two event handlers. A ProInfoEvent
 * either replaces the list (first page) or appends to it (load more). A non-empty SearchEvent
 * replaces the list and adopts the searched keyword. mPageNo and mCurrentCount are shared by the
 * scroll listener, the request path and the handlers.
 */
package com.bravoro.erp.workspace.productinfo.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.workspace.productinfo.adapter.ProInfoAdapter;
import com.bravoro.erp.workspace.productinfo.biz.ProInfoLogic;
import com.bravoro.erp.workspace.productinfo.model.ProInfo;
import com.bravoro.erp.workspace.productinfo.model.event.ProInfoEvent;
import com.bravoro.erp.workspace.productinfo.model.event.SearchEvent;
import com.bravoro.erp.workspace.productinfo.model.extra.ProInfoDetailExtra;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ProInfoReleaseActivity extends TitleBarActivity implements ProInfoAdapter.OnInfoClickListener
{
    @Bind(R.id.rv_release)
    RecyclerView rvRelease;

    @Bind(R.id.release_ptr_frame)
    PtrClassicFrameLayout releasePtrFrame;

    private ProInfoLogic mLogic;

    /**
     * mPageNo is the page last requested and is rolled back by one when a load-more fails.
     * mCurrentCount is the item count of the last page received, not of the whole list, and is
     * zero after an empty page or a failed refresh.
     */
    private int mPageNo, mCurrentCount;

    private ProInfoAdapter mAdapter;

    /**
     * Sent as the keyword with every list request. It is replaced by the key of a non-empty
     * search, so later refreshes and pages stay filtered by it.
     */
    private String searchKey;

    @Override
    public int getLayoutResID()
    {
        return R.layout.activity_pro_info_release;
    }

    @Override
    protected void initTitleBar()
    {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage).setRightImageResource(R.mipmap.search)
.setTitle("销售信息");
    }

    @Override
    protected void onTitleBarRightClick()
    {
        simpleStartActivity(ProInfoSearchActivity.class);
    }

    @Override
    protected void initData()
    {
        super.initData();

        mLogic = new ProInfoLogic(mActivity);

        mAdapter = new ProInfoAdapter(mActivity);

        mAdapter.setOnInfoClickListener(this);

        searchKey = "";
    }

    @Override
    protected void initViews()
    {
        super.initViews();

        rvRelease.setLayoutManager(new LinearLayoutManager(mActivity));

        rvRelease.setHasFixedSize(true);

        rvRelease.setAdapter(mAdapter);

        rvRelease.addOnScrollListener(mOnScrollListener);

        // Pulling down reloads from page 0. Its success and failure paths both call
        // refreshComplete, which releases the refresh header.
        releasePtrFrame.setPtrHandler(new PtrHandler()
        {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            //除开始刷新，其余什么也不做
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                //开始刷新
                requestStoreList(false);
            }
        });
    }

    @Override
    protected void initRequests()
    {
        super.initRequests();

        requestStoreList(false);
    }


    //请求数据
    private void requestStoreList(boolean isLoadMore)
    {
        //创建request
        createRequest(isLoadMore);
    }

    private void createRequest(boolean isLoadMore)
    {
        // A refresh restarts at page 0. A load-more keeps the mPageNo the scroll listener already
        // advanced.
        if (!isLoadMore)
        {
            mPageNo = 0;
        }

        Log.d("alex","SearchKey=" + searchKey);
        mLogic.getProInfoList(mPageNo,searchKey,isLoadMore);

    }

    @Subscribe
    public void onEventMainThread(ProInfoEvent event)
    {
        if (event.isSuccess())
        {
            if (!event.isLoadMore())
            {
                //加载第一页
                handleRefreshStoreList(event.getResponse().getData());
            }
            else
            {
                //加载更多页
                handleLoadMoreStoreList(event.getResponse().getData());
            }
        }
        else
        {
            // On failure only paging state is restored: a failed load-more undoes the page
            // increment, and a failed refresh empties the list.
            if (event.isLoadMore())
            {
                handleLoadMoreStoreListFailure();
            }
            else
            {
                handleRefreshStoreListFailure();
            }

            // Null error info comes from a non-ABNORMAL_RESULT failure in ProInfoLogic and is
            // shown as a fixed network hint. Otherwise the server's message is shown.
            if (event.getErrorInfo() == null)
            {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(SearchEvent event)
    {
        // Only a successful, non-empty search changes this screen: the page resets to 0 and the
        // key is kept for later requests. Empty or failed searches leave the current list and
        // keyword untouched.
        if(event.isSuccess() && !ListUtils.isEmpty(event.getResponse().getData()))
        {
            mPageNo = 0;
            searchKey = event.getSearchKey();
            handleRefreshStoreList(event.getResponse().getData());
        }

    }




    /**
     * Replaces the list with a first page. Used for both refresh results and search results.
     */
    private void handleRefreshStoreList(List<ProInfo> storeList)
    {
        //清除所有item
        mAdapter.clear();

        releasePtrFrame.refreshComplete();

        if (ListUtils.isEmpty(storeList))
        {
            //第一页没有数据
            mCurrentCount = 0;
            Toast.makeText(mActivity, "暂无最新数据", Toast.LENGTH_SHORT).show();
        }
        else
        {
            //把数据显示在列表中
            mCurrentCount = storeList.size();
            mAdapter.setItem(storeList);
        }

    }

    /**
     * An empty page sets mCurrentCount to 0, which stops the scroll listener from requesting more
     * pages. mPageNo is left on the empty page.
     */
    private void handleLoadMoreStoreList(List<ProInfo> storeList)
    {
        //判断是否有数据回来
        if (ListUtils.isEmpty(storeList))
        {
            //没有item
            mCurrentCount = 0;

            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        }
        else
        {
            //加载出新数据
            mCurrentCount = storeList.size();
            mAdapter.appendItems(storeList);
        }
    }

    private void handleRefreshStoreListFailure()
    {
        //清空adapter中所有的元素
        mCurrentCount = 0;

        mAdapter.clear();

        releasePtrFrame.refreshComplete();
    }

    /**
     * Undoes the mPageNo++ made by the scroll listener, so the next scroll-to-end asks for the
     * same page again.
     */
    public void handleLoadMoreStoreListFailure()
    {
        mPageNo--;

    }



    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener()
    {
        @Override
        public void onLoadNextPage(View view)
        {
            // A page with fewer than 20 items is taken as the last one. Example: page 0 returns 20
            // items, so scrolling to the end raises mPageNo to 1 and requests it. Page 1 returns
            // 7, mCurrentCount becomes 7, and further scrolling only logs.
            super.onLoadNextPage(view);

            //上拉加载更多，mPageNo的值会加1


            if (mCurrentCount < 20)
            {
                //如果是已经达到最后一页，则不加载下一页
                Logger.d("don't Loading");
            }
            else
            {

                Logger.d("Loading", "the state is Loading, just wait..");
                mPageNo++;

                requestStoreList(true);

            }
        }
    };

    @Override
    public void onInfoClick(int position, ProInfo item)
    {
        simpleStartActivity(ProInfoDetailsActivity.class, new ProInfoDetailExtra(item.getRedirect()));
    }
}
