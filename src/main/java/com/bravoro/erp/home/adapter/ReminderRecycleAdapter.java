/*
 * Renders reminders as list rows and reports taps as ReminderClickEvent posts on the default
 * EventBus instead of calling the activity directly. The list is held by reference, so its owner
 * edits it in place and calls notifyDataSetChanged. Each row shows the content and update time,
 * and shows a clock icon only when a reminder time is set. The delete button posts type "1" with
 * sysNo and position, while a tap on the row posts type "2" with sysNo only.
 */
package com.bravoro.erp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.ReminderClickEvent;
import com.bravoro.erp.entity.ReminderDetail;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReminderRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held weakly; onCreateViewHolder reads it again on every inflate.
     */
    private WeakReference<Context> mCtx;
    private List<ReminderDetail> reminderDetailList;

    public ReminderRecycleAdapter(Context ctx, List<ReminderDetail> reminderDetailList) {
        mCtx = new WeakReference<>(ctx);
        this.reminderDetailList = reminderDetailList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReminderListHolder(LayoutInflater.from(mCtx.get()).inflate(R.layout.reminder_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReminderListHolder) holder).bind(reminderDetailList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return reminderDetailList.size();
    }

    /**
     * Looks up its child views once per inflated row, so later binds only set text, visibility and
     * listeners.
     */
    public class ReminderListHolder extends RecyclerView.ViewHolder {
        private TextView itemContent;
        private TextView itemDate;
        private Button itemDelete;
        private RelativeLayout item;
        private ImageView clock;

        public ReminderListHolder(View itemView) {
            super(itemView);
            itemContent = (TextView) itemView.findViewById(R.id.home_reminder_list_item_content);
            itemDate = (TextView) itemView.findViewById(R.id.home_reminder_list_item_date);
            itemDelete = (Button) itemView.findViewById(R.id.home_reminder_list_item_delete);
            item = (RelativeLayout) itemView.findViewById(R.id.home_reminder_list_item);
            clock = (ImageView) itemView.findViewById(R.id.home_reminder_list_item_clock);
        }

        public void bind(final ReminderDetail reminderDetail, final int position) {
            if (reminderDetail != null) {
                if (!TextUtils.isEmpty(reminderDetail.getReminderTime())) {
                    clock.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout when no
                    // reminder time is set.
                    clock.setVisibility(View.INVISIBLE);
                }
                itemContent.setText(reminderDetail.getContent());
                itemDate.setText(reminderDetail.getUpdateTime());
                // Listeners are set again on every bind because holders are recycled; each one
                // captures the reminder and position of the current bind, not of an earlier one.
                itemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ReminderClickEvent event = new ReminderClickEvent();
                        event.setParams(reminderDetail.getSysNo());
                        // The position stored here is the one from bind time, and the activity
                        // keeps it as deletePosition.
                        event.setPosition(position);
                        event.setType("1");
                        EventBus.getDefault().post(event);
                    }
                });
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ReminderClickEvent event = new ReminderClickEvent();
                        // No position is set for a row tap, because the activity needs only sysNo
                        // to open the editor.
                        event.setType("2");
                        event.setParams(reminderDetail.getSysNo());
                        EventBus.getDefault().post(event);
                    }
                });
            }
        }
    }
}
