/*
 * Binds a list of HomeModule entries to grid cells inflated from the module item layout and starts
 * a module's activity when its cell is tapped. setItems swaps in a new list and redraws every
 * cell. A null list shows no cells.
 */
package com.bravoro.erp.workspace.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.app.parameter.Constants;

import java.util.List;

/**
 * The workspace grid: a cell per module with its icon and name. A tap opens the module's screen
 * with the int extra "moduleCode" and the boolean extra "ht380k" (true on the scanner phone).
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ModuleHolder> {
    private Context mContext;
    private List<HomeModule> mItems;

    public HomeAdapter(Context context, List<HomeModule> items) {
        mContext = context;
        mItems = items;
    }

    /**
     * Keeps the given list reference as is, so the caller's later changes to that list show after
     * the next notify.
     */
    public void setItems(List<HomeModule> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public ModuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the RecyclerView adds the view itself while the parent
        // still supplies the layout params.
        return new ModuleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_workspace_module, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleHolder holder, int position) {
        // Declared final so the click listener can capture it. Each bind sets a new listener,
        // which replaces the one left from the view's previous position.
        final HomeModule module = mItems.get(position);
        holder.icon.setImageResource(module.getIconResId());
        // A null name shows as empty text, which also clears any text left in a recycled cell.
        holder.name.setText(module.getName() == null ? "" : module.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, module.getActivity());
                intent.putExtra("moduleCode", module.getModuleCode());
                // Compares the exact device model string with Constants.SCAN_PHONE_MODEL, checked
                // at the time of the tap.
                intent.putExtra("ht380k", Constants.SCAN_PHONE_MODEL.equals(Build.MODEL));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Finds the icon and name views once per inflated cell, so binding does not repeat
     * findViewById.
     */
    static class ModuleHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ModuleHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.workspace_module_icon);
            name = (TextView) itemView.findViewById(R.id.workspace_module_name);
        }
    }
}
