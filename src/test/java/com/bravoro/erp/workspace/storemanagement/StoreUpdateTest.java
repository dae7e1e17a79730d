/*
 * Drives the store list, add and edit screens of module 20 under Robolectric against the test
 * server, using the steps inherited from StoreVisitTest. Every test starts the list. It then taps
 * the title bar's add button or a row, builds the next screen itself from the intent the previous
 * one started, and fills the form with pickers, dialogs and a photo answered by takePhoto. Finally
 * it saves and checks the toast, the list or the details. fill needs the add screen's status list
 * and departments in place, which openAdd waits for. The photo test also replaces the image
 * pipeline's native code with shadows.
 */
package com.bravoro.erp.workspace.storemanagement;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ShadowNativeBitmaps;
import com.bravoro.erp.ShadowNativeMemoryChunk;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.workspace.app.ImageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Module 20: adding a store (with the customer-account check) and editing one. */
public class StoreUpdateTest extends StoreVisitTest {

    /**
     * Returns only once the list adapter reports rows and MemoryData holds the province list, so
     * later steps don't act on a screen still loading.
     */
    private StoreManageActivity list() {
        StoreManageActivity activity = Robolectric.buildActivity(StoreManageActivity.class, moduleIntent(StoreManageActivity.class, 20)).setup().get();
        waitFor(() -> itemCount(activity.findViewById(R.id.rv_store)) > 0 && MemoryData.getStoreProvinceList() != null);
        return activity;
    }

    private StoreUpdateActivity openAdd(StoreManageActivity stores) {
        click(stores, R.id.iv_titlebar_add);
        Intent intent = shadowOf(stores).getNextStartedActivity();
        // Robolectric records started activities without launching them, so the add screen is
        // built from the captured intent, keeping the extras the list put in.
        StoreUpdateActivity add = Robolectric.buildActivity(StoreUpdateActivity.class, intent).setup().get();
        // Its pickers open on the attributes and departments it asks for at start, whose coming shows nowhere.
        waitFor(() -> ReflectionHelpers.getField(add, "storeStatusList") != null && !ReflectionHelpers.<List<?>>getField(add, "departmentList").isEmpty());
        return add;
    }

    /** Fills every field the add form requires, phone last. */
    private void fill(StoreUpdateActivity add, String name, String phone) throws Exception {
        // The photo goes first: takePhoto expects the camera request this tap starts, and answers
        // it and the crop request that follows.
        click(add, R.id.ll_take_photo);
        takePhoto(add);
        click(add, R.id.tv_status);
        pickInDialog("正常营业");
        ((EditText) add.findViewById(R.id.et_store_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_contact)).setText("张三");
        click(add, R.id.tv_type);
        pickInDialog("水果店");
        click(add, R.id.tv_area);
        pickInDialog("20至50平米");
        click(add, R.id.tv_sku);
        pickInDialog("30至50个");
        click(add, R.id.tv_grade);
        pickInDialog("中档");
        click(add, R.id.tv_district);
        // The district popup is confirmed without a choice, so it keeps whatever region it opens
        // on.
        click(latestPopup().getContentView().findViewById(R.id.area_btnSure));
        ((EditText) add.findViewById(R.id.et_address)).setText("科技园路1号");
        click(add, R.id.tv_department_name);
        pickDepartment(add);
        click(add, R.id.tv_manager_name);
        pickInDialog("李经理");
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
    }

    private void pickDepartment(StoreUpdateActivity add) {
        // Lets the picker's first entries be drawn before its confirm button is searched for.
        settle();
        // The picker opens on its first entries: 华南大区 / 南山业务部 / 南山业务部.
        clickText(add.getWindow().getDecorView(), "确定");
        // The field takes the last of the three levels the picker showed.
        assertEquals("南山业务部", ((TextView) add.findViewById(R.id.tv_department_name)).getText().toString());
    }

    @Test
    public void addStoreWithSignboardPhotoAndSeeItInTheList() throws Exception {
        // Of the add tests, only this one grants location permissions, starts the location service
        // and gives the device a GPS fix before any screen starts.
        setPosition(22.5405, 113.9305);
        StoreManageActivity stores = list();
        StoreUpdateActivity add = openAdd(stores);
        fill(add, "新开果铺", "13700001111");

        clickText(add.getWindow().getDecorView(), "保存");
        waitFor(add::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The same list activity is checked, so the new row must come from the list reloading
        // after the add screen finished.
        waitFor(() -> visibleTexts(stores).contains("新开果铺"));
    }

    @Test
    public void addStoreWithAnExistingAccountAsksWhichCustomer() throws Exception {
        StoreUpdateActivity add = openAdd(list());
        // This phone number leads the save into a dialog of customers to choose from, followed by
        // a confirmation, before the store is created.
        fill(add, "联营果铺", "13800001002");
        clickText(add.getWindow().getDecorView(), "保存");
        pickInDialog("果之家");
        pickInDialog("确定");
        waitFor(add::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    // With the platform's real graphics the screen's window counts as shown, so the image view asks for its photo;
    // the image pipeline's native memory and bitmap copy, and the closing of the photo file to upload, are Java here.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {ShadowNativeMemoryChunk.class, ShadowNativeBitmaps.class},
            instrumentedPackages = {"com.facebook.imagepipeline.memory", "com.facebook.imagepipeline.nativecode"})
    public void signboardPhotoShowsFullScreenAndATapClosesIt() throws Exception {
        StoreManageActivity stores = list();
        StoreUpdateActivity add = openAdd(stores);
        fill(add, "招牌果铺", "13700002222");
        showPhotoAndClose(add);
        // Saved, the store's details show the photo the server keeps, and it opens full screen the same way.
        clickText(add.getWindow().getDecorView(), "保存");
        waitFor(add::isFinishing);
        waitFor(() -> visibleTexts(stores).contains("招牌果铺"));
        // Relies on the new store being the list's first row.
        click(((RecyclerView) stores.findViewById(R.id.rv_store)).findViewHolderForAdapterPosition(0).itemView);
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class, shadowOf(stores).getNextStartedActivity()).setup().get();
        waitFor(() -> visibleTexts(details).contains("招牌果铺"));
        showPhotoAndClose(details);
    }

    /** A tap opens the photo once the pipeline has handed it back (the camera and crop requests come out first). */
    private static void showPhotoAndClose(Activity screen) {
        // A one-element array lets the polling lambda hand the started intent out.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // The tap is repeated on each poll, because a tap before the pipeline has returned the
            // image opens nothing.
            click(screen, R.id.sdv_store_image);
            next[0] = shadowOf(screen).getNextStartedActivity();
            // Intents without a component, such as action-based ones, are passed over; only an
            // explicit intent ends the wait.
            return next[0] != null && next[0].getComponent() != null;
        });
        assertEquals(ImageDetailActivity.class.getName(), next[0].getComponent().getClassName());
        ImageDetailActivity photo = Robolectric.buildActivity(ImageDetailActivity.class, next[0]).setup().get();
        ImageView image = photo.findViewById(R.id.image);
        assertTrue(image.getDrawable() != null);
        tap(image);
        // A single tap on the full-screen image finishes that screen.
        assertTrue(photo.isFinishing());
    }

    @Test
    public void addStoreNeedsTheSignboardPhoto() {
        StoreUpdateActivity add = openAdd(list());
        click(add, R.id.tv_status);
        pickInDialog("正常营业");
        clickText(add.getWindow().getDecorView(), "保存");
        // Only the status is set; the toast shows the photo is checked before the empty name,
        // contact and other fields.
        assertEquals("请设置门店招牌", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editStoreAndSeeTheChangeInItsDetails() {
        StoreManageActivity stores = list();
        RecyclerView rows = stores.findViewById(R.id.rv_store);
        ((EditText) stores.findViewById(R.id.et_store_name)).setText("水果先生");
        // The name typed into the drawer's field is applied by drawer_right, which narrows the
        // list to the one matching store.
        click(stores, R.id.drawer_right);
        waitFor(() -> itemCount(rows) == 1);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class, shadowOf(stores).getNextStartedActivity()).setup().get();
        waitFor(() -> visibleTexts(details).contains("水果先生"));
        clickText(details.getWindow().getDecorView(), "编辑");
        StoreUpdateActivity edit = Robolectric.buildActivity(StoreUpdateActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        EditText contact = edit.findViewById(R.id.et_contact);
        // Editing waits for the server's saved contact to arrive, since a value typed earlier
        // could be overwritten when the loaded details fill the form.
        waitFor(() -> "联系人10".equals(contact.getText().toString()));
        contact.setText("陈店长");

        clickText(edit.getWindow().getDecorView(), "保存");
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The details screen already open must show the change, so it refreshes after the edit
        // screen finishes.
        waitFor(() -> visibleTexts(details).contains("陈店长"));
    }
}
