/*
 * Search screen for product info: the user types a title, the search runs through ProInfoLogic,
 * and the reply arrives as a SearchEvent. On a non-empty result this screen just finishes, because
 * ProInfoReleaseActivity's own SearchEvent handler puts the results into its list. An empty result
 * shows the no-result text instead, and failures show a toast.
 */
package com.bravoro.erp.workspace.productinfo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.productinfo.biz.ProInfoLogic;
import com.bravoro.erp.workspace.productinfo.model.event.SearchEvent;

import org.greenrobot.eventbus.Subscribe;

public class ProInfoSearchActivity extends TitleBarActivity
{

    @Bind(R.id.et_info_title) EditText etInfoTitle;
    @Bind(R.id.tv_search) TextView tvSearch;
    @Bind(R.id.tv_result) TextView tvResult;

    private ProInfoLogic mLogic;

    @Override
    public int getLayoutResID()
    {
        return R.layout.activity_pro_info_search;
    }

    @Override
    protected void initTitleBar()
    {
        mTitleBar.setTitle("销售信息");
    }

    @Override
    protected void initData()
    {
        mLogic = new ProInfoLogic(mActivity);
    }

    @OnClick(R.id.tv_search)
    public void onClick()
    {
        // Input that StringUtils judges empty is rejected with a toast, and no request is sent.
        if(StringUtils.isEmpty(LayoutUtils.getTextViewText(etInfoTitle)))
        {
            Toast.makeText(mActivity,"请输入搜索信息标题",Toast.LENGTH_SHORT).show();
        }
        else
        {
            mLogic.searchProInfoList(LayoutUtils.getTextViewText(etInfoTitle));
        }
    }

    @Subscribe
    public void onEventMainThread(SearchEvent event)
    {
        if(event.isSuccess())
        {
            // Success with an empty list keeps the screen open and reveals tvResult. The release
            // list is not touched, because its handler also skips empty searches.
            if(ListUtils.isEmpty(event.getResponse().getData()))
            {
                tvResult.setVisibility(View.VISIBLE);
            }
            else
            {
                finish();
            }
        }
        else
        {
            // Null error info means a non-ABNORMAL_RESULT failure in ProInfoLogic. Otherwise the
            // server's message is shown.
            if(event.getErrorInfo() == null)
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
