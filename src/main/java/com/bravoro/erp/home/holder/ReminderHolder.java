/*
 * Shows the home-page memo card in one of two states, chosen on each bind by the bean's hasValue
 * flag: an add prompt when the flag is "0", otherwise the memo's content and creation time from
 * the detail object. Both states route taps through clickEvent, which posts a HomeFragClickEvent
 * of type "1" on the default EventBus.
 */
package com.bravoro.erp.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.HomeFragClickEvent;
import com.bravoro.erp.entity.HomePageBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Package Name: com.bravoro.erp.home.holder
 * Class Name: ReminderHolder
 * Description: 备忘录
 */
public class ReminderHolder extends RecyclerView.ViewHolder {
    private TextView content;
    private TextView date;
    private RelativeLayout reminderAdd;
    private LinearLayout reminder;
    private RelativeLayout reminderContent;

    public ReminderHolder(View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.home_reminder_content);
        date = itemView.findViewById(R.id.home_reminder_date);
        reminderAdd = itemView.findViewById(R.id.home_reminder_add_rl);
        reminder = itemView.findViewById(R.id.home_reminder);
        reminderContent = itemView.findViewById(R.id.home_reminder_rl);
    }

    public void bind(HomePageBean homePageBean) {
        if (homePageBean != null) {
            // Each branch sets both visibilities, so a recycled row never shows both panes. The
            // flag is compared by calling equals on it, so the bean must carry a non-null
            // hasValue.
            if (homePageBean.getHasValue().equals("0")) {
                reminderAdd.setVisibility(View.VISIBLE);
                reminderContent.setVisibility(View.GONE);

                reminderAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickEvent();
                    }
                });
            } else {
                reminderContent.setVisibility(View.VISIBLE);
                reminderAdd.setVisibility(View.GONE);
                content.setText(homePageBean.getDetails().getMemoContent());
                date.setText(homePageBean.getDetails().getCreateTime());
                // In this state the listener goes on the whole card, while the empty state listens
                // only on the add pane.
                reminder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickEvent();
                    }
                });
            }
        }
    }

    /**
     * Both states share this method, so the empty card and the filled card send the same event
     * type.
     */
    private void clickEvent() {
        HomeFragClickEvent event = new HomeFragClickEvent();
        event.setType("1");
        EventBus.getDefault().post(event);
    }
}
