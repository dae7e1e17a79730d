/*
 * Builds a four-tab bottom bar from the tab_layout resource and reports which tab was tapped as an
 * index from 0 to 3. Each tap runs onClick, which highlights the tapped tab's icon and label and
 * greys the other three. onClick then passes the index through setSelectTab to the listener
 * registered with setOnCheckedChangeListener.
 */
package com.bravoro.erp.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoro.erp.R;

public class TabBarView extends LinearLayout implements View.OnClickListener {

    private OnCheckedChangeListener mChangeListener;
    private View view;
    private LinearLayout home, workspace, message, mine;
    private ImageView home_img, workspace_img, message_img, mine_img;
    private TextView home_tv, workspace_tv, message_tv, mine_tv;

    public TabBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the root attaches the layout to this LinearLayout, and inflate then
        // returns that root, so view is this same object.
        view = LayoutInflater.from(context).inflate(R.layout.tab_layout, this);
        home = (LinearLayout) view.findViewById(R.id.erp_home);
        workspace = (LinearLayout) view.findViewById(R.id.erp_workspace);
        message = (LinearLayout) view.findViewById(R.id.erp_msg);
        mine = (LinearLayout) view.findViewById(R.id.erp_mine);

        home_img = (ImageView) view.findViewById(R.id.home_img);
        workspace_img = (ImageView) view.findViewById(R.id.workspace_img);
        message_img = (ImageView) view.findViewById(R.id.msg_img);
        mine_img = (ImageView) view.findViewById(R.id.mine_img);

        home_tv = (TextView) view.findViewById(R.id.home_tv);
        workspace_tv = (TextView) view.findViewById(R.id.workspace_tv);
        message_tv = (TextView) view.findViewById(R.id.msg_tv);
        mine_tv = (TextView) view.findViewById(R.id.mine_tv);

        // Only the four tab containers get this listener, and each container's id chooses the
        // branch taken in onClick.
        home.setOnClickListener(this);
        workspace.setOnClickListener(this);
        message.setOnClickListener(this);
        mine.setOnClickListener(this);
    }

    /**
     * Only notifies the listener; it does not change any icons or colours, so calling it directly
     * leaves the highlighted tab as it was. With no listener registered, the call does nothing.
     */
    public void setSelectTab(int index) {
        if (mChangeListener != null)
            mChangeListener.onCheckedChanged(index);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id selects the case; any id other than the four tab containers
        // matches no case and changes nothing.
        int index = v.getId();
        switch (index) {
            case R.id.erp_home:
                // Each case sets all four icons and labels, not just the tapped one, so exactly
                // one tab is highlighted whatever was selected before.
                home_img.setBackgroundResource(R.mipmap.home_focus);
                workspace_img.setBackgroundResource(R.mipmap.workspace_unfocus);
                message_img.setBackgroundResource(R.mipmap.message_unfocus);
                mine_img.setBackgroundResource(R.mipmap.mine_unfocus);

                home_tv.setTextColor(getResources().getColor(R.color.global_orange));
                workspace_tv.setTextColor(getResources().getColor(R.color.grey));
                message_tv.setTextColor(getResources().getColor(R.color.grey));
                mine_tv.setTextColor(getResources().getColor(R.color.grey));

                // Index order is home 0, workspace 1, message 2, mine 3.
                setSelectTab(0);
                break;

            case R.id.erp_workspace:
                home_img.setBackgroundResource(R.mipmap.home_unfocus);
                workspace_img.setBackgroundResource(R.mipmap.workspace_focus);
                message_img.setBackgroundResource(R.mipmap.message_unfocus);
                mine_img.setBackgroundResource(R.mipmap.mine_unfocus);

                home_tv.setTextColor(getResources().getColor(R.color.grey));
                workspace_tv.setTextColor(getResources().getColor(R.color.global_orange));
                message_tv.setTextColor(getResources().getColor(R.color.grey));
                mine_tv.setTextColor(getResources().getColor(R.color.grey));

                setSelectTab(1);
                break;

            case R.id.erp_msg:
                home_img.setBackgroundResource(R.mipmap.home_unfocus);
                workspace_img.setBackgroundResource(R.mipmap.workspace_unfocus);
                message_img.setBackgroundResource(R.mipmap.message_focus);
                mine_img.setBackgroundResource(R.mipmap.mine_unfocus);

                home_tv.setTextColor(getResources().getColor(R.color.grey));
                workspace_tv.setTextColor(getResources().getColor(R.color.grey));
                message_tv.setTextColor(getResources().getColor(R.color.global_orange));
                mine_tv.setTextColor(getResources().getColor(R.color.grey));

                setSelectTab(2);
                break;

            case R.id.erp_mine:
                home_img.setBackgroundResource(R.mipmap.home_unfocus);
                workspace_img.setBackgroundResource(R.mipmap.workspace_unfocus);
                message_img.setBackgroundResource(R.mipmap.message_unfocus);
                mine_img.setBackgroundResource(R.mipmap.mine_focus);

                home_tv.setTextColor(getResources().getColor(R.color.grey));
                workspace_tv.setTextColor(getResources().getColor(R.color.grey));
                message_tv.setTextColor(getResources().getColor(R.color.grey));
                mine_tv.setTextColor(getResources().getColor(R.color.global_orange));

                setSelectTab(3);
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int index);
    }

    /**
     * Returns the inflated root, which is this view itself.
     */
    public View getTabView() {
        return view;
    }
}
