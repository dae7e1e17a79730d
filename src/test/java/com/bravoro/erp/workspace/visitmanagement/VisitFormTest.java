/*
 * Exercises the visit form against the test server. open builds the plan screen of module 30, sets
 * the static extra name BaseExtra uses when none is set, and starts the form with an AddPlanExtra
 * for a visit number and store. It returns once a label that comes with the loaded data shows.
 * Tests take photos, pick the visit period, and add, edit or delete product and competitor rows on
 * AddProductActivity. They save through the title bar and reopen the same visit to see what the
 * server kept.
 */
package com.bravoro.erp.workspace.visitmanagement;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravoro.erp.R;
import com.bravoro.erp.base.BaseExtra;
import com.bravoro.erp.workspace.app.Image2DetailActivity;
import com.bravoro.erp.workspace.storemanagement.StoreVisitTest;
import com.bravoro.erp.workspace.visitmanagement.plan.model.extra.AddPlanExtra;
import com.bravoro.erp.workspace.visitmanagement.plan.ui.VisitPlanActivity;
import com.bravoro.erp.workspace.visitmanagement.update.ui.AddPlanActivity;
import com.bravoro.erp.workspace.visitmanagement.update.ui.AddProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The visit form (AddPlanActivity): its data, photos, product and competitor rows, and reference data. */
public class VisitFormTest extends StoreVisitTest {

    /** The form of a visit, started the way the plan list (module 30, which keeps the position) starts it. */
    private AddPlanActivity open(int visitSysNo, String store) {
        // The plan screen is built only for its side effect and then dropped.
        Robolectric.buildActivity(VisitPlanActivity.class, moduleIntent(VisitPlanActivity.class, 30)).setup();
        // The form reads its extra under BaseExtra's name, so the same key must be set before it
        // is used to build the intent.
        if (BaseExtra.getExtraName() == null) {
            BaseExtra.setExtraName("extra");
        }
        AddPlanExtra extra = new AddPlanExtra(visitSysNo, store);
        extra.setSave(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPlanActivity.class).putExtra(BaseExtra.getExtraName(), extra);
        AddPlanActivity form = Robolectric.buildActivity(AddPlanActivity.class, intent).setup().get();
        // This label appears only once the visit's data has loaded.
        waitFor(() -> visibleTexts(form).contains("商品质量"));
        return form;
    }

    private static void save(AddPlanActivity form) {
        // fl_titlebar_right saves; settle lets the request or a following dialog proceed.
        click(form, R.id.fl_titlebar_right);
        settle();
    }

    @Test
    public void fillInAndSaveTheVisitWithANewPhoto() throws Exception {
        // A position near the store, so saving asks for no confirmation, unlike
        // savingAwayFromTheStoreNeedsConfirmation.
        setPosition(22.546, 113.936);
        AddPlanActivity form = open(3007, "果多多");
        click(form, R.id.iv_take_photo);
        takePhoto(form);
        LinearLayout photos = form.findViewById(R.id.ll_photo_content);
        // Two children after one new photo: the new one and the photo the visit already had on the
        // server.
        assertEquals(2, photos.getChildCount());
        // The period currently shown is tapped to open its picker.
        clickText(form.findViewById(R.id.ll_visit_type), "上午");
        pickInDialog("晚上");
        ((EditText) form.findViewById(R.id.et_summary)).setText("本次补货三箱");

        click(photos.getChildAt(0).findViewById(R.id.sdv_photo));
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(Image2DetailActivity.class.getName(), gallery.getComponent().getClassName());
        Image2DetailActivity photo = Robolectric.buildActivity(Image2DetailActivity.class, gallery).setup().get();
        ImageView image = photo.findViewById(R.id.image);
        // The gallery loads its image asynchronously, so the drawable is awaited rather than
        // asserted at once.
        waitFor(() -> image.getDrawable() != null);
        tap(image);
        assertTrue(photo.isFinishing());

        save(form);
        waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reopening the same visit number reads back what the server saved.
        AddPlanActivity again = open(3007, "果多多");
        assertEquals("本次补货三箱", ((EditText) again.findViewById(R.id.et_summary)).getText().toString());
        assertTrue(visibleTexts(again).contains("晚上"));
        LinearLayout saved = again.findViewById(R.id.ll_photo_content);
        assertEquals(2, saved.getChildCount());
        // the server answers both photos, the new one (first) and the one it had, as pictures
        for (int i = 0; i < 2; i++) {
            // Each photo's view carries its address in its tag; ImageIO.read returns null for
            // bytes it can't decode, so the assertion checks the server sends back a picture.
            assertNotNull(ImageIO.read(new ByteArrayInputStream(fetch((String) saved.getChildAt(i).getTag()))));
        }
    }

    @Test
    public void savingAwayFromTheStoreNeedsConfirmation() {
        // Far from the store, saving raises a dialog that must be confirmed before the visit is
        // saved.
        setPosition(23.5, 114.5);
        AddPlanActivity form = open(3008, "好又鲜");
        save(form);
        pickInDialog("确定");
        waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    private AddProductActivity productScreen(AddPlanActivity form) {
        // Built from the intent the form just started; the price label shows the product screen is
        // ready.
        AddProductActivity screen = Robolectric.buildActivity(AddProductActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> visibleTexts(screen).contains("价格"));
        return screen;
    }

    @Test
    public void addEditAndDeleteProductAndCompetitorRows() {
        setPosition(22.548, 113.938);
        AddPlanActivity form = open(3009, "果然好");
        View visitType = form.findViewById(R.id.ll_visit_type);
        clickText(visitType, "添加商品");
        AddProductActivity add = productScreen(form);
        click(add, R.id.tv_first);
        pickInDialog("苹果");
        click(add, R.id.tv_second);
        pickInDialog("适中");
        click(add, R.id.tv_third);
        pickInDialog("好");
        // tv_left keeps the row on the form; tv_right, used below, deletes it.
        click(add, R.id.tv_left);
        settle();
        assertTrue(visibleTexts(form).contains("苹果"));

        // A row added in this session is removed outright.
        clickText(visitType, "苹果");
        AddProductActivity added = productScreen(form);
        click(added, R.id.tv_right);
        settle();
        assertFalse(visibleTexts(form).contains("苹果"));

        // A saved row is edited in place ...
        clickText(visitType, "香蕉");
        AddProductActivity edit = productScreen(form);
        click(edit, R.id.tv_second);
        pickInDialog("偏低");
        click(edit, R.id.tv_left);
        settle();
        assertTrue(visibleTexts(form).contains("偏低"));

        // ... and a deleted saved row is hidden, then deleted on the server when the visit is saved.
        clickText(visitType, "甲品牌");
        click(productScreen(form).findViewById(R.id.tv_right));
        settle();
        assertFalse(visibleTexts(form).contains("甲品牌"));
        save(form);
        waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reopening the visit shows whether the server deleted the row on save.
        assertFalse(visibleTexts(open(3009, "果然好")).contains("甲品牌"));
    }

    @Test
    public void referenceDataOfTheVisit() {
        AddPlanActivity form = open(3006, "四季鲜");
        // tv_title_right switches the form to the visit's reference data, which arrives from the
        // server.
        click(form, R.id.tv_title_right);
        waitFor(() -> visibleTexts(form).contains("销售额(元)"));
        String texts = visibleTexts(form);
        assertTrue(texts, texts.contains("四季鲜") && texts.contains("订单数") && texts.contains("上次拜访补货及时"));
    }
}
