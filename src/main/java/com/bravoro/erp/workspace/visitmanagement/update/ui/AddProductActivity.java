/*
 * Lets the user fill in three choice fields for a product entry (type 1) or a competitor entry
 * (any other type), either as a new row (action 1) or as an edit of an existing one. initData
 * reads the jump extra, initRequests asks AddPlanLogic for the three option groups, and the
 * resulting ItemTypeEvent fills the titles, option lists and starting keys. Taps on the three
 * value views open a selection dialog that rewrites the matching key. The left button checks the
 * keys and posts an add or update event, the right button posts a delete event, and both then
 * close the screen.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.StoreDialog;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;
import com.bravoro.erp.workspace.visitmanagement.update.biz.AddPlanLogic;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.DeleteTypeEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.FromAddEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.FromUpdateEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.ItemTypeEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.extra.AddTypeExtra;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.ItemTypeResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddProductActivity extends TitleBarActivity {
    @Bind(R.id.tv_title_first)
    TextView tvTitleFirst;
    @Bind(R.id.tv_first)
    TextView tvFirst;
    @Bind(R.id.tv_title_second)
    TextView tvTitleSecond;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.tv_title_third)
    TextView tvTitleThird;
    @Bind(R.id.tv_third)
    TextView tvThird;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;


    //请求

    private AddPlanLogic mLogic;


    //参数

    private List<ItemTypeResponse.DataBean> dataBeanList;
    /**
     * Options for groups 0, 1 and 2 of the response, in that order; each starts empty and is
     * replaced once data arrives.
     */
    private List<ItemTypeResponse.DataBean.OptionsBean> firstList;
    private List<ItemTypeResponse.DataBean.OptionsBean> secondList;
    private List<ItemTypeResponse.DataBean.OptionsBean> thirdList;
    /**
     * Keys of the current choices, held as strings; save parses them as ints and treats any value
     * of zero or below as "nothing chosen".
     */
    private String firstKey;
    private String secondKey;
    private String thirdKey;
    /**
     * The first key the entry had when the screen opened, so an edit may keep its own first key
     * without tripping the duplicate check.
     */
    private String tempFirstKey;
    /**
     * First-group keys already used by other rows; save rejects a choice that is in this list.
     */
    private List<String> existSysNos;
    private int type;  //商品->1;其他->竞品
    private int action;  //1 新增  其他 修改
    /**
     * sysNo is sent with the option request, and position identifies the row in the update and
     * delete events.
     */
    private int sysNo;
    private int position;


    AddTypeExtra typeExtra;



    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_plan_product;
    }


    @Override
    protected void initData() {
        super.initData();
        typeExtra = getExtraFromJumpIntent(AddTypeExtra.getExtraName());
        type = typeExtra.getType();
        // Only a type of exactly 1 gets the product title; any other value gets the competitor
        // title.
        mTitleBar.setTitle(type==1?"添加商品信息":"添加竞品信息");
        action=typeExtra.getAction();
        sysNo=typeExtra.getSysNo();
        position=typeExtra.getPosition();
        // The lists start empty, so a tap before the response arrives opens an empty dialog
        // instead of failing.
        dataBeanList = new ArrayList<>();
        firstList= new ArrayList<>();
        secondList= new ArrayList<>();
        thirdList= new ArrayList<>();
        tempFirstKey=typeExtra.getFirstKey();
        existSysNos=typeExtra.getExistSysNos();

        mLogic=new AddPlanLogic(mActivity);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // In add mode the delete button is hidden and the first picker is usable; in edit mode the
        // first picker is disabled, so the first choice cannot be changed.
        tvRight.setVisibility(action==1?View.GONE:View.VISIBLE);
        tvFirst.setEnabled(action==1);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The answer comes back through the ItemTypeEvent subscriber below.
        mLogic.getTypeInfo(sysNo,type);
    }


    @Subscribe
    public void onEventMainThread(ItemTypeEvent event){
        if (event.isSuccess()){
            // A successful response with no groups changes nothing, and the pickers keep their
            // empty lists.
            if (!ListUtils.isEmpty(event.getResponse().getData())){
                dataBeanList.addAll(event.getResponse().getData());
                // The response must hold at least three groups, since indexes 0 to 2 are read
                // directly.
                firstList=dataBeanList.get(0).getOptions();
                secondList=dataBeanList.get(1).getOptions();
                thirdList=dataBeanList.get(2).getOptions();
                initResponseData();
            }
        }else {
            Toast.makeText(mActivity, "获取数据失败", Toast.LENGTH_SHORT).show();
        }
    }


    private void initResponseData(){
        if (action==1){
            // For a new row each key starts from the group's preset value, or "-999999" when that
            // is null; "-999999" parses to a negative number, so save asks the user to choose it.
            firstKey=dataBeanList.get(0).getValue()==null?"-999999":dataBeanList.get(0).getValue();
            secondKey=dataBeanList.get(1).getValue()==null?"-999999":dataBeanList.get(1).getValue();
            thirdKey=dataBeanList.get(2).getValue()==null?"-999999":dataBeanList.get(2).getValue();
        }else {
            // In edit mode the keys the row already had are restored from the extra.
            firstKey=typeExtra.getFirstKey();
            secondKey=typeExtra.getSecondKey();
            thirdKey=typeExtra.getThirdKey();
        }

        tvTitleFirst.setText(dataBeanList.get(0).getTitle());
        tvTitleSecond.setText(dataBeanList.get(1).getTitle());
        tvTitleThird.setText(dataBeanList.get(2).getTitle());

        // The placeholder text stays when no option key matches the current key.
        tvFirst.setText("--请选择--");
        tvSecond.setText("--请选择--");
        tvThird.setText("--请选择--");

        for (ItemTypeResponse.DataBean.OptionsBean optionsBean:firstList){
            // getKey is called on each option, so options must have non-null keys; the first
            // matching option supplies the label.
            if (optionsBean.getKey().equals(firstKey)){
                tvFirst.setText(optionsBean.getValue());
                break;
            }
        }
        for (ItemTypeResponse.DataBean.OptionsBean optionsBean:secondList){
            if (optionsBean.getKey().equals(secondKey)){
                tvSecond.setText(optionsBean.getValue());
                break;
            }
        }
        for (ItemTypeResponse.DataBean.OptionsBean optionsBean:thirdList){
            if (optionsBean.getKey().equals(thirdKey)){
                tvThird.setText(optionsBean.getValue());
                break;
            }
        }
    }





    @OnClick({R.id.tv_first, R.id.tv_second, R.id.tv_third, R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each picker turns its group's options into key/label dialog models and passes the
            // group number 1, 2 or 3.
            case R.id.tv_first:
                List<StoreDialogModel> modelList=new ArrayList<>();
                for (ItemTypeResponse.DataBean.OptionsBean optionsBean:firstList){
                    modelList.add(new StoreDialogModel(optionsBean.getKey(),optionsBean.getValue()));
                }
                showSelectDialog(modelList,1, tvFirst);
                break;
            case R.id.tv_second:
                List<StoreDialogModel> modelList2=new ArrayList<>();
                for (ItemTypeResponse.DataBean.OptionsBean optionsBean:secondList){
                    modelList2.add(new StoreDialogModel(optionsBean.getKey(),optionsBean.getValue()));
                }
                showSelectDialog(modelList2,2, tvSecond);
                break;
            case R.id.tv_third:
                List<StoreDialogModel> modelList3=new ArrayList<>();
                for (ItemTypeResponse.DataBean.OptionsBean optionsBean:thirdList){
                    modelList3.add(new StoreDialogModel(optionsBean.getKey(),optionsBean.getValue()));
                }
                showSelectDialog(modelList3,3, tvThird);
                break;
            case R.id.tv_left:
                save();
                break;
            case R.id.tv_right:
                delete();
                break;
        }
    }

    /**
     * This position parameter shadows the row-position field; it holds the group number, and any
     * value other than 1 or 2 writes thirdKey.
     */
    private void showSelectDialog(List<StoreDialogModel> modelList,final int position,final TextView tv) {

        StoreDialog.getInstance().showStore(mActivity, "", modelList, new StoreDialog.StoreConfirm() {
            @Override
            public void storeSelection(StoreDialogModel model) {
                if (position==1){
                    firstKey=model.getKey();
                }else if (position==2){
                    secondKey=model.getKey();
                }else {
                    thirdKey=model.getKey();
                }
                tv.setText(model.getValue());
            }
        });
    }



    private void save(){
        // The groups are checked in order, and only the first unchosen one is reported. Example:
        // firstKey "-999999" parses to -999999, which is at most 0, so the user is prompted with
        // the first title. A key that is not a whole number would throw here.
        if (Integer.parseInt(firstKey)<=0){
            Toast.makeText(mActivity, "请选择"+tvTitleFirst.getText(), Toast.LENGTH_SHORT).show();
        }else if (Integer.parseInt(secondKey)<=0){
            Toast.makeText(mActivity, "请选择"+tvTitleSecond.getText(), Toast.LENGTH_SHORT).show();
        }else if (Integer.parseInt(thirdKey)<=0){
            Toast.makeText(mActivity, "请选择"+tvTitleThird.getText(), Toast.LENGTH_SHORT).show();
        }else {

            if (action==1){
                // For a new row, any existing row using the same first key blocks the save.
                if (!ListUtils.isEmpty(existSysNos)){
                    for (String existSysNo:existSysNos){
                        if (existSysNo.equals(firstKey)){
                            Toast.makeText(mActivity, tvFirst.getText().toString()+"已存在", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }else {
                if (!ListUtils.isEmpty(existSysNos)){
                    for (String existSysNo:existSysNos){
                        // For an edit, a match is blocked only when the key differs from the row's
                        // original key. Example: with existSysNos ["12","15"] and tempFirstKey
                        // "12", a firstKey of "12" passes and "15" is rejected.
                        if (firstKey.equals(existSysNo)){
                            if (!firstKey.equals(tempFirstKey)){
                                Toast.makeText(mActivity, tvFirst.getText().toString()+"已存在", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }
            }



            // The event carries both the keys and the labels currently shown, and the update event
            // also carries the row position so the receiving screen can find the row.
            if (action==1){
                FromAddEvent addEvent=new FromAddEvent(type,firstKey,secondKey,thirdKey,tvFirst.getText().toString(),tvSecond.getText().toString(),tvThird.getText().toString());
                Log.d("devuser","FromAddEvent="+addEvent.toString());
                EventBus.getDefault().post(addEvent);
                finish();
            }else {
                FromUpdateEvent updateEvent=new FromUpdateEvent(position,type,firstKey,secondKey,thirdKey,tvFirst.getText().toString(),tvSecond.getText().toString(),tvThird.getText().toString());
                Log.d("devuser","FromUpdateEvent="+updateEvent.toString());
                EventBus.getDefault().post(updateEvent);
                finish();
            }
        }
    }

    private void delete(){
        // A row created in this session is removed by the form instead of being hidden.
        boolean created=typeExtra.isCreated();
        // The delete event carries the row position, the entry type and whether the row was
        // created in this session.
        DeleteTypeEvent deleteEvent=new DeleteTypeEvent(position,type,created);
        Log.d("devuser","DeleteTypeEvent="+deleteEvent.toString());
        EventBus.getDefault().post(deleteEvent);
        // The screen closes right after posting; the result is not waited for.
        finish();
    }
}
